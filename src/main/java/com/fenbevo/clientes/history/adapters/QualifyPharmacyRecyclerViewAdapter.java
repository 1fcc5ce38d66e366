/*
 * Lists the items of a pharmacy prescription with their quantities and lets the user mark each
 * item as not known by tapping its button. The mark lives in each ItemPharmacy's desconocido flag,
 * which sets the row's look on bind and is flipped on click. Because the adapter keeps the
 * caller's list rather than a copy, the caller reads the user's marks back from the same items.
 */
package com.fenbevo.clientes.history.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.history.entities.ItemPharmacy;

import java.util.ArrayList;

public class QualifyPharmacyRecyclerViewAdapter extends RecyclerView.Adapter<QualifyPharmacyRecyclerViewAdapter.PrescriptionItemViewHolder> {

    private final Context context;
    /**
     * Stored as given, so the flags toggled by the rows are visible through the caller's own
     * reference.
     */
    private final ArrayList<ItemPharmacy> items;

    public QualifyPharmacyRecyclerViewAdapter(Context context, ArrayList<ItemPharmacy> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PrescriptionItemViewHolder holder, int position) {
        holder.showItem(items.get(position));
    }

    @NonNull
    @Override
    public PrescriptionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrescriptionItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pharmacy_detail, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PrescriptionItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView description;
        private final TextView quantity;
        private final AppCompatImageView markButton;

        private PrescriptionItemViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.txt_description);
            quantity = itemView.findViewById(R.id.txt_quantity);
            markButton = itemView.findViewById(R.id.btn_mark);
        }

        /**
         * The text colour and icon are set on bind from the item's unknown flag, so a recycled row
         * always shows the look of the item it now holds.
         */
        private void showItem(final ItemPharmacy item) {
            description.setText(item.getPrestacion().getDenominacion());
            quantity.setText(String.valueOf(item.getCantidad()));
            // Marked items use the stable colour and the undo icon; unmarked ones use gray_74 and
            // the delete icon. Description and quantity always share the colour.
            int color = ContextCompat.getColor(context, item.getDesconocido() ? R.color.stable : R.color.gray_74);
            markButton.setImageResource(item.getDesconocido() ? R.drawable.ic_undo : R.drawable.ic_delete);
            description.setTextColor(color);
            quantity.setTextColor(color);

            // The click flips the flag on the item itself and restyles the row in place without
            // notifying the adapter. Example: an unmarked item turns marked with the undo icon and
            // stable colour, and a second tap restores the delete icon and gray_74.
            markButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setDesconocido(!item.getDesconocido());
                    if (item.getDesconocido()) {
                        markButton.setImageResource(R.drawable.ic_undo);
                        description.setTextColor(ContextCompat.getColor(context, R.color.stable));
                        quantity.setTextColor(ContextCompat.getColor(context, R.color.stable));
                    } else {
                        markButton.setImageResource(R.drawable.ic_delete);
                        description.setTextColor(ContextCompat.getColor(context, R.color.gray_74));
                        quantity.setTextColor(ContextCompat.getColor(context, R.color.gray_74));
                    }
                }
            });
        }


    }
}
