/*
 * Backs the row of attachment slots. In files, a null entry is an empty slot and a CustomFile is
 * an attached one. An empty slot draws a dashed "add" tile; tapping it records the tile's size and
 * asks the fragment to open a file chooser for that position. A filled slot shows a document tile
 * with the file name and a close icon. The close icon sets the slot back to null and calls
 * fragment.updateNextButtonState. setFileAt fills a slot by position. containsFile lets callers
 * reject a file already attached, matched by name or by Base64 content.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.tramites.entities.CustomFile;
import com.fenbevo.clientes.tramites.fragments.AdjuntosFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdjuntoRecyclerViewAdapter extends RecyclerView.Adapter<AdjuntoRecyclerViewAdapter.AdjuntoViewHolder> {

    /**
     * Measured size of the last tapped empty tile. Each filled tile uses it as its minimum size so
     * the tile keeps the same footprint. Both stay 0 until an empty tile has been tapped.
     */
    public int itemWidth;
    public int itemHeight;

    public class AdjuntoViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView text;
        public ImageView closeIcon;

        public AdjuntoViewHolder(View v) {
            super(v);
            container = (FrameLayout)v.findViewById(R.id.item_adjunto);
            text = (TextView) v.findViewById(R.id.texto_adjunto);
            closeIcon = (ImageView) v.findViewById(R.id.icono_cerrar);
        }
    }
    /**
     * The constructor stores the caller's list reference, so the caller and this adapter change
     * the same list.
     */
    public List<CustomFile> files;
    public AdjuntosFragment fragment;

    public AdjuntoRecyclerViewAdapter(List<CustomFile> files, AdjuntosFragment fragment) {
        this.files = files;
        this.fragment = fragment;
    }

    // Three empty attachment slots
    public void resetSlots() {
        // This changes only the list, leaving three slots; the caller is responsible for
        // refreshing the view.
        files.clear();
        files.add(null);
        files.add(null);
        files.add(null);
    }

    /**
     * Returns a new list in slot order with the empty slots dropped. For example, [a, null, b]
     * gives [a, b].
     */
    public List<CustomFile > getNonNullFiles() {
        ArrayList<CustomFile> aux = new ArrayList<>();

        for (CustomFile f : files) {
            if (f != null) {
                aux.add(f);
            }
        }

        return aux;
    }

    /**
     * Reads the whole file into one array sized by file.length() cast to int. Base64.DEFAULT
     * breaks the output into lines. Any IOException leaves the empty string as the result.
     */
    public String encodeFileToBase64(File file) {
        String base64String = "";

        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
            base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            // an unreadable file yields an empty string
        }

        return base64String;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public boolean hasFiles() {
        boolean rta = false;
        for (CustomFile f : files) {
            if (f != null) {
                rta = true;
            }
        }

        return rta;
    }

    // A file counts as already attached if its name or its content matches
    public boolean containsFile(File file) {

        // The candidate is encoded once, before the loop. An existing file is only encoded when
        // the names differ. Name comparison ignores case, so "Scan.PDF" matches "scan.pdf".
        String base64 = encodeFileToBase64(file);
        boolean rta = false;
        for (CustomFile f : files) {
            if (f != null) {
                if(file.getName().toLowerCase().equals(f.getFile().getName().toLowerCase())) {
                    return true;
                } else {
                    String base64B = encodeFileToBase64(f.getFile());
                    if (base64.equals(base64B)) {
                        return true;
                    }
                }

            }
        }

        return rta;
    }


    @Override
    public void onBindViewHolder(final AdjuntoViewHolder holder, int position) {
        // 10dp converted to pixels. Filled tiles use a quarter of it, with integer division, for
        // the text's side padding. For example, 30 px gives 7 px.
        int offset15 = (int) AndroidUtils.dpToPx(10f, holder.text.getContext());
        if (files.get(position) != null) {
            holder.container.setMinimumWidth(itemWidth);
            holder.container.setMinimumHeight(itemHeight);
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.ic_document_landscape));
            holder.text.setText(files.get(position).getFile().getName());
            holder.closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder can have no position while a change is still being laid out, so
                    // that tap is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The slot is set to null, not removed, so the slot count stays the same and
                    // the tile redraws as an empty slot.
                    files.set(holder.getAdapterPosition(), null);
                    notifyItemChanged(holder.getAdapterPosition());
                    fragment.updateNextButtonState();
                }
            });
            // Holders are recycled. This clears the "add" icon and the click listener that an
            // earlier empty-slot bind may have left.
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.closeIcon.setVisibility(View.VISIBLE);
            holder.text.setPadding(offset15/4, 0, offset15/4, 0);
            holder.container.setOnClickListener(null);
            holder.container.setPadding(0, 0, 0, offset15);
        } else {
            // Each empty-slot bind resets padding, background, text, icon and visibility, because
            // the holder may last have shown a file.
            holder.text.setPadding(offset15, 0, offset15, offset15);
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.borde_linea_punteada));
            holder.text.setText(holder.text.getContext().getString(R.string.max_megas));
            holder.text.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(holder.text.getContext(), R.drawable.ic_add_grey), null, null );
            holder.closeIcon.setVisibility(View.GONE);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        // The size is captured before the chooser opens, so the file placed in
                        // this slot can be drawn at the same size.
                        itemWidth = holder.container.getMeasuredWidth();
                        itemHeight = holder.container.getMeasuredHeight();
                        fragment.launchFileChooser(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public AdjuntoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tramite_adjunto_item,
                parent,false);
        return new AdjuntoViewHolder(v);
    }

    /**
     * List.set requires 0 <= position < files.size(), otherwise it throws
     * IndexOutOfBoundsException. Only this row is redrawn.
     */
    public void setFileAt(int position, CustomFile file) {
        files.set(position, file);
        notifyItemChanged(position);
    }
}
