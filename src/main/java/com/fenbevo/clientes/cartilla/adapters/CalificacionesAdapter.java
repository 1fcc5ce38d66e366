/*
 * Lists survey ratings, one row each, showing the score with one decimal and the survey item's
 * description. The list is given once in the constructor and read directly by getItemCount and
 * onBindViewHolder.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.Calificacion;

import java.util.List;

public class CalificacionesAdapter extends RecyclerView.Adapter<CalificacionesAdapter.CalificacionesViewHolder> {

	public List<Calificacion> calificaciones;

    /**
     * Clase ViewHolder del Adapter.
     */
    public class CalificacionesViewHolder extends RecyclerView.ViewHolder {
        public TextView scoreText;
        public TextView descriptionText;

        public CalificacionesViewHolder(View itemView) {
            super(itemView);
            scoreText = (TextView) itemView.findViewById(R.id.calificacion_item_calificacion);
            descriptionText = (TextView) itemView.findViewById(R.id.calificacion_item_descripcion);
        }

    }

    /**
     * Constructor que genera el adapter con la lista de calificaciones.
     *
     * @param calificaciones
     *            la lista de calificaciones.
     */
    public CalificacionesAdapter(List<Calificacion> calificaciones) {
        // Keeps the caller's list by reference and does not notify; later changes to that list
        // need an explicit notify from the caller.
        this.calificaciones = calificaciones;
    }

    @Override
    public void onBindViewHolder(CalificacionesViewHolder viewHolder, int i) {
        Calificacion calificacion = calificaciones.get(i);
        // Formats with one decimal in the default locale, for example 3.75 gives "3.8", or "3,8"
        // where the locale uses a comma.
        viewHolder.scoreText.setText(String.format("%.01f", calificacion.getPuntuacion()));
        // There is no try/catch here, unlike the search adapters, so a missing itemEncuesta makes
        // the exception propagate out of the bind.
        viewHolder.descriptionText.setText(calificacion.getItemEncuesta().getDescripcion());
    }

    @Override
    public CalificacionesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CalificacionesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calificacion_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return calificaciones.size();
    }
}
