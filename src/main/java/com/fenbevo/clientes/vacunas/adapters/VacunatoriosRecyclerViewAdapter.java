/*
 * Lists CartillaItem entries as rows with the business name and a one-line address, and opens
 * DetallePrestadorActivity when a row is tapped. Like the records adapter, it keeps the caller's
 * list by reference plus a copy that addItems and clearItems update together. addItems appends
 * only unseen items and keeps insertion order. A click reads the item at the holder's current
 * adapter position and starts the detail screen through the owning VacunasFragment.
 */
package com.fenbevo.clientes.vacunas.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VacunatoriosRecyclerViewAdapter extends RecyclerView.Adapter<VacunatoriosRecyclerViewAdapter.VacunasViewHolder> {

    public List<CartillaItem> items;
    public List<CartillaItem> itemsCopy;

    public String[] monthNames = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic" };
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());

    public VacunasFragment fragment;

    public VacunatoriosRecyclerViewAdapter(List<CartillaItem> items, Fragment fragment, boolean isVacunatorio) {
        super();

        // The fragment must be a VacunasFragment; any other Fragment makes this cast throw
        // ClassCastException.
        this.fragment = (VacunasFragment)fragment;

        this.items = items;
        itemsCopy = new ArrayList<>(items);

        // Applies the same Spanish short month names to monthFormat as the records adapter does.
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();
        dfs.setShortMonths(monthNames);
        monthFormat.setDateFormatSymbols(dfs);
    }

    public void addItems(List<CartillaItem> nuevosCartillaItems) {

        for(CartillaItem item : nuevosCartillaItems) {
            // contains relies on CartillaItem.equals to drop items already shown.
            if(!items.contains(item)) {
                items.add(item);
                itemsCopy.add(item);
            }
        }

        notifyDataSetChanged();
    }

    public void clearItems() {

        items.clear();
        itemsCopy.clear();

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VacunasViewHolder vacunaViewHolder, int i) {
        try {
            vacunaViewHolder.razonText.setText(com.fenbevo.clientes.core.util.StringUtils.toTitleCase(items.get(i).getRazonSocial()));
            // Builds "calle numero, localidad, provincia"; numero is appended as is, without
            // toTitleCase.
            String direccion = com.fenbevo.clientes.core.util.StringUtils.toTitleCase(items.get(i).getCalle()) + " " +
                    items.get(i).getNumero() + ", " +
                    com.fenbevo.clientes.core.util.StringUtils.toTitleCase(items.get(i).getLocalidad()) + ", " +
                    com.fenbevo.clientes.core.util.StringUtils.toTitleCase(items.get(i).getProvincia());
            vacunaViewHolder.direccionText.setText(direccion);
        } catch (Exception e) {
            // Errors are only logged, and any field not yet set keeps what the recycled view
            // showed.
            Log.e(VacunatoriosRecyclerViewAdapter.class.toString(), e.getMessage(), e);
        }
    }

    @Override
    public VacunasViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vacunatorios_item, viewGroup, false);

        return new VacunasViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VacunasViewHolder extends RecyclerView.ViewHolder {

        public TextView razonText;
        public TextView direccionText;

        private VacunasViewHolder(View itemView) {
            super(itemView);

            razonText =  itemView.findViewById(R.id.razon_vacunatorio);
            direccionText = itemView.findViewById(R.id.direccion_vacunatorio);

            // The listener is set once per holder, so it must look up the item at click time
            // instead of capturing one.
            itemView.setOnClickListener((View v) -> openDetail(itemView, v));
        }

        private void openDetail(View itemView, View v) {
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(itemView.getContext(), DetallePrestadorActivity.class);
            // The whole item is passed under "param" as a Serializable; the cast requires
            // CartillaItem to implement it at run time.
            intent.putExtra("param", (Serializable) items.get(this.getAdapterPosition()));
            // Started from the fragment, so the launch goes through the fragment's host activity.
            fragment.startActivity(intent);
        }

    }
}
