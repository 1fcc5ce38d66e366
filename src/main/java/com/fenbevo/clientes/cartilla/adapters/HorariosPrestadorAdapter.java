/*
 * Lists HorarioCartilla entries as day and hours pairs in the cartilla_horario_item layout,
 * without click handling. The list is replaced through setHorarios, and each bind logs rather than
 * rethrows any error reading a row.
 */
package com.fenbevo.clientes.cartilla.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.HorarioCartilla;

import java.util.List;

public class HorariosPrestadorAdapter extends RecyclerView.Adapter<HorariosPrestadorAdapter.HorariosPrestadorAdapterViewHolder> {

    public List<HorarioCartilla> horarios;

    public HorariosPrestadorAdapter(List<HorarioCartilla> horarios, Context context) {
        setHorarios(horarios);
    }

    /**
     * Final so the constructor call cannot reach a subclass override; it stores the reference only
     * and does not notify, so callers changing the data after the first layout must call a notify
     * method.
     */
    public final void setHorarios(List<HorarioCartilla> horarios) {
        this.horarios = horarios;
    }

    @NonNull
    @Override
    public HorariosPrestadorAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cartilla_horario_item, parent, false);
        return new HorariosPrestadorAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HorariosPrestadorAdapterViewHolder holder, int position) {
        // If a getter or setText throws, the exception is logged under the class's toString and
        // the remaining views keep their previous texts. For example, if getHorario throws after
        // the day was set, a recycled row shows this entry's day beside an older entry's hours.
        try {
            HorarioCartilla horarioCartilla = horarios.get(position);
            holder.diaTextView.setText(horarioCartilla.getDia());
            holder.horarioTextView.setText(horarioCartilla.getHorario());
        } catch (Exception ex) {
            Log.e(HorariosPrestadorAdapter.class.toString(), ex.getMessage(), ex);
        }
    }

    @Override
    public int getItemCount() {
        return horarios.size();
    }

    /**
     * Inner class, so each holder also references the adapter that created it.
     */
    public class HorariosPrestadorAdapterViewHolder extends RecyclerView.ViewHolder {

        public TextView diaTextView;
        public TextView horarioTextView;

        private HorariosPrestadorAdapterViewHolder(View itemView) {
            super(itemView);
            diaTextView = itemView.findViewById(R.id.dia_textview);
            horarioTextView = itemView.findViewById(R.id.horario_textview);
        }

    }

}
