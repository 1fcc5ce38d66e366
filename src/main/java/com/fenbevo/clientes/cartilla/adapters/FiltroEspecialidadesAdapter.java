/*
 * Shows EspecialidadCartilla names in the same row layout as the specialty search list and reports
 * every tap through clickSubject, exposed as an Observable by getClicks. updateEspecialidades
 * replaces the whole list and redraws it, which suits results that are recomputed as a filter
 * changes.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class FiltroEspecialidadesAdapter extends RecyclerView.Adapter<FiltroEspecialidadesAdapter.ViewHolder> {

    public final PublishSubject<EspecialidadCartilla> clickSubject = PublishSubject.create();

    public List<EspecialidadCartilla> especialidades;

    public FiltroEspecialidadesAdapter(List<EspecialidadCartilla> especialidades) {
        this.especialidades = especialidades;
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
        // The listener captures this row's item, so it is set again on each bind to keep recycled
        // rows from reporting a former item.
        holder.itemView.setOnClickListener(v -> onItemClicked(especialidad, v));
    }

    private void onItemClicked(EspecialidadCartilla especialidad, View v) {
        // Only subscribers present at the tap receive it; a PublishSubject keeps no earlier
        // values.
        clickSubject.onNext(especialidad);
    }

    public Observable<EspecialidadCartilla> getClicks() {
        return clickSubject;
    }

    public void updateEspecialidades(List<EspecialidadCartilla> especialidades) {
        // After the swap, notifyDataSetChanged rebinds every visible row. With an empty list
        // getItemCount returns 0 and nothing shows, while a null list makes getItemCount throw.
        this.especialidades = especialidades;
        notifyDataSetChanged();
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
