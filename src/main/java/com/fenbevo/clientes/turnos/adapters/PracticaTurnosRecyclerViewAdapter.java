/*
 * Lists practicas by their abbreviated name and hands the tapped one back to
 * ConfeccionTurnoActivity. Each row's click listener is set once, when the holder is created, and
 * it reads the item at the holder's current adapter position at click time, so holders recycled
 * onto other positions still select the right practica. After passing the choice to
 * selectPractica, it logs an analytics event.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.util.List;

public class PracticaTurnosRecyclerViewAdapter extends RecyclerView.Adapter<PracticaTurnosRecyclerViewAdapter.PracticaViewHolder> {

    /**
     * Shared with the caller; getItemCount and clicks read it directly, so any change to it needs
     * a notify call before the list shows it.
     */
    public List<PracticaTurnos> practicas;
    public ConfeccionTurnoActivity activity;

    public PracticaTurnosRecyclerViewAdapter(ConfeccionTurnoActivity activity, List<PracticaTurnos> practicas){
        this.practicas = practicas;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull PracticaViewHolder holder, int position) {
            holder.textoPractica.setText(practicas.get(position).getAbre());
    }

    @NonNull
    @Override
    public PracticaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticaViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.turnos_practica_item ,parent, false));
    }

    @Override
    public int getItemCount() {
        return practicas.size();
    }


    public class PracticaViewHolder extends RecyclerView.ViewHolder{

        public TextView textoPractica;

        public PracticaViewHolder(@NonNull final View itemView) {
            super(itemView);
            textoPractica = itemView.findViewById(R.id.texto_practica);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read on each click rather than stored, because one holder is
                    // bound to many positions over its life.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    activity.selectPractica(practicas.get(getAdapterPosition()));
                    GoogleAnalytics.logEvent2(activity,"AND_TURNOS_ELEGIRCENTR");
                }
            });

        }
    }
}
