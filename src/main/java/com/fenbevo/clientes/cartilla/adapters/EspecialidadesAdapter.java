/*
 * Shows a list of EspecialidadCartilla items, one text row each, and decides how a tap is handled
 * when the adapter is built. When openMapOnClick is true, the tapped item is passed to
 * InternacionesMapActivity. Otherwise it is pushed into clickSubject for whoever subscribed
 * through getClicks. The list is held by reference and read on every bind and count, so callers
 * that change it must also notify the adapter themselves.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.InternacionesMapActivity;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class EspecialidadesAdapter extends RecyclerView.Adapter<EspecialidadesAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers a tap only to observers subscribed at that moment and replays
     * nothing, so a listener attached after a tap misses it.
     */
    public final PublishSubject<EspecialidadCartilla> clickSubject = PublishSubject.create();

    /**
     * Read on each bind, so changing it later affects only rows bound afterwards; rows already on
     * screen keep the listener they were given.
     */
    public boolean openMapOnClick;
    public Context context;

    public final List<EspecialidadCartilla> especialidades;

    public EspecialidadesAdapter(List<EspecialidadCartilla> especialidades, boolean openMapOnClick, Context context) {
        this.especialidades = especialidades;
        this.openMapOnClick = openMapOnClick;
        this.context = context;
    }

    /**
     * Every position reports the same layout id as its view type, so all rows share one recycled
     * pool; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.busqueda_especialidades_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.busqueda_especialidades_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EspecialidadCartilla especialidad = especialidades.get(position);

        holder.textView.setText(especialidad.getEspecialidad());
        if (openMapOnClick) {
            // A new listener capturing this position's item is set on every bind, so a recycled
            // row never acts on the item it showed before.
            holder.itemView.setOnClickListener(v -> {
                openInternacionesMap(especialidad, v);
            });
        } else {
            holder.itemView.setOnClickListener(v -> emitClick(especialidad, v));
        }

    }

    private void openInternacionesMap(EspecialidadCartilla especialidadCartilla, View v) {
        Intent intent = new Intent(context, InternacionesMapActivity.class);
        // The item travels whole as an extra under this key, so the map screen must read it back
        // with the same key.
        intent.putExtra("especialidadTextView", especialidadCartilla);
        context.startActivity(intent);
    }

    private void emitClick(EspecialidadCartilla especialidad, View v) {
        clickSubject.onNext(especialidad);
    }

    public Observable<EspecialidadCartilla> getClicks() {
        return clickSubject;
    }

    @Override
    public int getItemCount() {
        return especialidades.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.busqueda_especialidades_item_text);
        }

    }

}
