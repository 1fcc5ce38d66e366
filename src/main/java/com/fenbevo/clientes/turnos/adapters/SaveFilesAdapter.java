/*
 * Lists the files picked in SaveFilesDialog by name, each with a delete icon. Deleting edits the
 * shared files list in place, tells the RecyclerView which rows moved, and then calls
 * dialog.onFileRemoved so the dialog can react to the shorter list.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.dialogs.SaveFilesDialog;
import com.fenbevo.clientes.turnos.entities.CustomFileUri;

import java.util.List;

public class SaveFilesAdapter extends RecyclerView.Adapter<SaveFilesAdapter.SaveFilesViewHolder> {

    /**
     * The same list object the dialog passed in, so removals here change it for the dialog too.
     */
    public List<CustomFileUri> files;
    public SaveFilesDialog dialog;

    public SaveFilesAdapter(SaveFilesDialog dialog, List<CustomFileUri> files){
        this.files = files;
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull final SaveFilesViewHolder holder, final int position) {
        if (files != null){
            holder.nameText.setText(files.get(position).getFileName());

            // The handler keeps the position from this bind, so it removes whatever sits at that
            // index when tapped.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    files.remove(position);
                    notifyItemRemoved(position);
                    // Rows after the removed one shift up by one; marking them changed makes them
                    // rebind, which refreshes the position their delete handlers hold. For
                    // example, removing index 1 of 4 leaves 3 files and rebinds the rows now at 1
                    // and 2.
                    notifyItemRangeChanged(position, files.size());
                    dialog.updateNextButton();
                }
            });
        }
    }

    @NonNull
    @Override
    public SaveFilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SaveFilesAdapter.SaveFilesViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turno_file_laboratorio, parent, false));
    }

    @Override
    public int getItemCount() {
        return files.size();

    }

    public class SaveFilesViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public ImageView deleteButton;

        public SaveFilesViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.textview_nombre);
            deleteButton = itemView.findViewById(R.id.icon_button_delete);

        }
    }

}
