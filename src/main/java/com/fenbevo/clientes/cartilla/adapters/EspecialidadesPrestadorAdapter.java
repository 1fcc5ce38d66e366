/*
 * Lists the names of EspecialidadCartilla items in the cartilla_especialidad_item layout, with no
 * click handling. The list can be swapped through setEspecialidades, and each bind logs a failing
 * row instead of crashing.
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
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;

import java.util.List;

public class EspecialidadesPrestadorAdapter extends RecyclerView.Adapter<EspecialidadesPrestadorAdapter.EspecialidadesAdapterAdapterViewHolder> {

    public List<EspecialidadCartilla> especialidades;

    public EspecialidadesPrestadorAdapter(List<EspecialidadCartilla> especialidades, Context contexto) {
        setEspecialidades(especialidades);
    }

    /**
     * Final so the constructor can call it without a subclass override running early; it only
     * swaps the reference and does not notify, so the caller must call a notify method for the
     * change to show.
     */
    public final void setEspecialidades(List<EspecialidadCartilla> especialidades) {
        this.especialidades = especialidades;
    }

    @NonNull
    @Override
    public EspecialidadesAdapterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cartilla_especialidad_item, parent, false);
        return new EspecialidadesAdapterAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EspecialidadesAdapterAdapterViewHolder holder, int position) {
        // Any exception while reading the item or its text is logged with the class's toString as
        // tag. The holder then keeps whatever text it showed before, which for a recycled row is
        // an earlier item's name.
        try {
            EspecialidadCartilla especialidadCartilla = especialidades.get(position);
            holder.textView.setText(especialidadCartilla.getEspecialidad());
        } catch (Exception ex) {
            Log.e(EspecialidadesPrestadorAdapter.class.toString(), ex.getMessage(), ex);
        }
    }

    @Override
    public int getItemCount() {
        return especialidades.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its enclosing adapter; the
     * private constructor is still reachable from onCreateViewHolder.
     */
    public class EspecialidadesAdapterAdapterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        private EspecialidadesAdapterAdapterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.especialidad);
        }

    }

}
