/*
 * Shows care centers in a RecyclerView, each row with name, address, opening hours, distance from
 * the user, and the first service's queue length and wait. updateDistances uses the user's
 * location to store each center's distance and re-sort the shared list nearest first, and
 * onBindViewHolder only reads that list. updateDistances does not notify the RecyclerView after
 * sorting. Row taps are published through clickSubject, which callers observe via getItemClicks.
 */
package com.fenbevo.clientes.admision.adapters;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.ServicioCentro;
import com.fenbevo.clientes.core.util.LocationUtils;
import com.fenbevo.clientes.core.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.List;

public class CentrosAdapter extends RecyclerView.Adapter<CentrosAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only the clicks that happen after a subscriber attaches, so
     * earlier taps are not replayed.
     */
    public final PublishSubject<Centro> clickSubject = PublishSubject.create();
    public List<Centro> centros;
    public Context context;
    /**
     * Last location that distances were computed from; it stays null until the first non-null
     * location arrives.
     */
    public Location userLocation;

    public CentrosAdapter(List<Centro> centros, Location location, Context context) {
        this.centros = centros;
        this.context = context;
        // A null location leaves distances unset and the list in its given order, because
        // updateDistances returns before sorting.
        updateDistances(location);
    }

    public void updateDistances(Location newLocation) {
        if (newLocation == null) return;
        //evitamos muchas actualizaciones de un lado a otro,
        // para eso solo se actualiza si la dist. al ultimo lugar es mayor a 200 m
        if (userLocation != null && userLocation.distanceTo(newLocation) < 200) return;
        // Example: a new fix 150 m from the stored one is rejected above, while one 250 m away
        // replaces userLocation and every distance is recomputed.
        userLocation = newLocation;
        if (centros != null) {
            for (Centro centro : centros) {
                try {
                    float[] distancia = new float[3];
                    // Only index 0 of the result array is read, and it is stored as the distance
                    // in meters.
                    LocationUtils.distanceBetween(userLocation, centro.getLatitud(), centro.getLongitud(), distancia);
                    centro.setDistanciaMetros(distancia[0]);
                } catch (Exception e) {
                    // A center whose distance fails keeps its previous value, and the loop
                    // continues with the rest.
                    Log.e("CentrosAdapter", "No se pudo calcular la distancia al centro de atención: " + e);
                }
            }
        }
        // Sorts nearest first; equal distances keep their relative order. This runs outside the
        // null check, so a null list would fail here.
        Collections.sort(centros, (centro1, centro2) -> Double.compare(centro1.getDistanciaMetros(), centro2.getDistanciaMetros()));
    }

    public Observable<Centro> getItemClicks() {
        return clickSubject;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nombre;
        public TextView direccion;
        public TextView horario;
        public TextView distancia;
        public TextView fila;
        public TextView demora;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.admision_centro_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return centros.size();
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Centro centro = centros.get(position);
        holder.nombre.setText(centro.getNombre());
        holder.direccion.setText(centro.getDireccion());
        // Hours are printed as whole numbers. Opening 0 with closing 0 or 23 shows the 24-hour
        // text, so 0 to 23 is shown as open all day, while 0 to 18 or 8 to 20 use the from-to
        // text.
        if (centro.getAbierto() == 0) {
            if (centro.getCerrado() == 0 || centro.getCerrado() == 23) {
                holder.horario.setText(R.string.admision_abierto_24_hs);
            } else {
                holder.horario.setText(context.getString(R.string.admision_abierto_de_a, (int) centro.getAbierto(), (int) centro.getCerrado()));
            }
        } else {
            holder.horario.setText(context.getString(R.string.admision_abierto_de_a, (int) centro.getAbierto(), (int) centro.getCerrado()));
        }
        // Zero means no distance was stored, so the field is blanked; otherwise meters are shown
        // as kilometers, e.g. 1500 becomes 1.5.
        if (centro.getDistanciaMetros() != 0) {
            holder.distancia.setText(context.getString(R.string.admision_distancia, centro.getDistanciaMetros() / 1000.0));
        } else {
            holder.distancia.setText("");
        }

        // Only the first service's queue status is shown; an empty service list leaves the fields
        // blank.
        if (!centro.getServices().isEmpty() && centro.getServices().get(0) != null && centro.getServices().get(0).getCurrentStatus() != null) {
            holder.fila.setText(String.valueOf(centro.getServices().get(0).getCurrentStatus().getCount()));
            // The wait time is truncated to whole minutes before StringUtils.formatMinutes formats
            // it.
            holder.demora.setText(holder.itemView.getContext().getString(R.string.admision_min_aprox, StringUtils.formatMinutes((int) centro.getServices().get(0).getCurrentStatus().getWaitTime())));
        } else {
            holder.fila.setText("");
            holder.demora.setText("");
        }
        
        // The listener is replaced on every bind, so a recycled row reports the center now at its
        // position.
        holder.itemView.setOnClickListener(v -> onItemClick(centro, v));
    }

    private void onItemClick(Centro centro, View view) {
        clickSubject.onNext(centro);
    }
}
