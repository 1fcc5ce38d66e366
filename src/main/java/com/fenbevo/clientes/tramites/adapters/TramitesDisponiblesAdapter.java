/*
 * Lists available procedure types in a RecyclerView and opens the form for a new one when a row is
 * tapped. The adapter keeps the list it is given, and onCreateViewHolder inflates one row per
 * holder. onBindViewHolder copies the title and description of the item at that position into the
 * row. Each holder's click listener finds the tapped item in the same list and hands it to
 * NuevoTramiteActivity for a result. Because the holder is an inner class, it reads the adapter's
 * list as it is at click time.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.tramites.activities.NuevoTramiteActivity;
import com.fenbevo.clientes.tramites.activities.TramitesDisponiblesActivity;
import com.fenbevo.clientes.tramites.entities.TramitesDisponibles;

import java.io.Serializable;
import java.util.List;

public class TramitesDisponiblesAdapter extends RecyclerView.Adapter<TramitesDisponiblesAdapter.TramiteDisponibleViewHolder> {
    /**
     * Held by reference, and getItemCount reads its size on every call, so changes show only once
     * the adapter is notified.
     */
    public List<TramitesDisponibles> tramites;

    public TramitesDisponiblesAdapter(List<TramitesDisponibles> tramites) {
        this.tramites = tramites;
    }


    @Override
    public void onBindViewHolder(@NonNull TramitesDisponiblesAdapter.TramiteDisponibleViewHolder holder, int position) {
        holder.nombre.setText(tramites.get(position).getTitulo());
        holder.descripcion.setText(tramites.get(position).getDescripcion());
    }

    @NonNull
    @Override
    public TramitesDisponiblesAdapter.TramiteDisponibleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View vistaItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.tramite_disponible_item, parent, false);
        TramiteDisponibleViewHolder tramiteDisponibleViewHolder = new TramitesDisponiblesAdapter.TramiteDisponibleViewHolder(vistaItem);
        return tramiteDisponibleViewHolder;
    }

    @Override
    public int getItemCount() {
        return tramites.size();
    }

    public class TramiteDisponibleViewHolder extends RecyclerView.ViewHolder {
        public TextView nombre;
        public TextView descripcion;

        public TramiteDisponibleViewHolder(@NonNull View itemView) {
            super(itemView);

            nombre = itemView.findViewById(R.id.nombre_tramite);
            descripcion = itemView.findViewById(R.id.descripcion_tramite);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is -1 while a row is being removed; such a tap is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent i = new Intent(view.getContext(), NuevoTramiteActivity.class);
                    // The cast throws ClassCastException at click time if the item type does not
                    // implement Serializable.
                    i.putExtra("tipo_tramite", (Serializable) tramites.get(getAdapterPosition()));
                    ((Activity) view.getContext()).startActivityForResult(i, TramitesDisponiblesActivity.REQUEST_TRAMITE_NUEVO);
                }
            });
        }
    }
}
