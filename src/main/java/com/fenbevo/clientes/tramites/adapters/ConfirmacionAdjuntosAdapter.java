/*
 * Read-only list for the confirmation step. Each row shows only the name of one attached file, in
 * list order.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;

import java.io.File;
import java.util.List;

public class ConfirmacionAdjuntosAdapter extends RecyclerView.Adapter<ConfirmacionAdjuntosAdapter.ViewHolderAdjunto> {

    /**
     * Stored as given. Its size is the row count, so it must not be null once the list is shown.
     */
    public List<File> files;

    public ConfirmacionAdjuntosAdapter(List<File> files) {
        this.files = files;
    }

    @Override
    public void onBindViewHolder(ConfirmacionAdjuntosAdapter.ViewHolderAdjunto holder, int position) {
        // Only the file name is shown, not its path.
        holder.nameText.setText(files.get(position).getName());
    }

    @Override
    public ConfirmacionAdjuntosAdapter.ViewHolderAdjunto onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tramite_adjunto_confirmacion_item, parent, false);
        return new ViewHolderAdjunto(v);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class ViewHolderAdjunto extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolderAdjunto(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and then reused on every bind.
            nameText = (TextView)itemView.findViewById(R.id.texto_adjunto);
        }
    }
}
