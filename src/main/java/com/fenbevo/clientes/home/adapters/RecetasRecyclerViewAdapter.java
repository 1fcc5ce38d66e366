/*
 * Lists up to five available digital prescriptions, followed by one footer row that opens the
 * prescriptions section. setAvailableItems keeps only items in DISPONIBLE state. getItemCount,
 * getItemViewType and onBindViewHolder share one position rule: a position below five and within
 * the list is an item row (type 1), and any other position is the footer (type 2). Tapping an item
 * opens its detail screen with the item and the current family member.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity;
import com.fenbevo.clientes.recetas.entities.EstadoReceta;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItem;

import java.util.ArrayList;
import java.util.List;

public class RecetasRecyclerViewAdapter extends RecyclerView.Adapter<RecetasRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until setAvailableItems runs; getItemCount and getItemViewType read it directly, so it
     * must be set before the list is attached.
     */
    public List<RecetaDigitalItem> items;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // se muestran hasta 5 recetas, el resto de posiciones es el footer
        if(position < items.size() && position < 5){
            RecetaDigitalItem item = items.get(position);
            holder.nameView.setText(StringUtils.toTitleCase(item.getNombreMedico()));
            holder.specialtyView.setText(item.getEspecialidad());
            holder.dateView.setText(item.getFechaPrescripcionFormateada());
            holder.itemView.setOnClickListener(view -> {
                BaseActivity activity = (BaseActivity) view.getContext();
                // The family member is read from the hosting activity's personal data when tapped,
                // not when bound.
                MiembroGrupoFamiliar integrante = activity.getDatosPersonales().getInte();
                Intent intent = new Intent(activity, RecetaDigitalDetalleActivity.class);
                intent.putExtra("receta_item", item);
                intent.putExtra("integrante", integrante);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            });
        }else{
            // Each branch sets its own click listener, so item rows and the footer never share
            // one.
            holder.itemView.setOnClickListener(v -> {
                ((SwissSideMenuActivity) v.getContext())
                        .navigateToItem(R.id.nav_recetas);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // View type 1 inflates a prescription card and anything else inflates the footer, matching
        // getItemViewType.
        if(viewType == 1){
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_receta_fragment, parent, false);

        }else{
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_receta_footer, parent, false);
        }
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    public void setAvailableItems(List<RecetaDigitalItem> items) {
        // A new list is built from the argument, and there is no notifyDataSetChanged here, so a
        // list already on screen changes only after a separate refresh.
        this.items = new ArrayList<>();
        for(RecetaDigitalItem item : items)
            if(item.getEstado() == EstadoReceta.DISPONIBLE)
                this.items.add(item);
    }

    @Override
    public int getItemCount() {
        // The count is capped at six, five items plus the footer; e.g. 0 items give 1 (footer
        // only), 3 give 4, 8 give 6.
        if(this.items.size() > 5){
            return 6;
        }
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position < this.items.size() && position < 5){
            return 1;
        }
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, specialtyView, dateView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.home_receta_nombre);
            this.specialtyView = itemView.findViewById(R.id.home_receta_especialidad);
            this.dateView = itemView.findViewById(R.id.home_receta_fecha);
        }
    }

}
