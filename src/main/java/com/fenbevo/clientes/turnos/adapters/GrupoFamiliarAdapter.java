/*
 * Shows family members by name in a plain list and maps a chosen position back to its member. The
 * superclass gets no items, so the count and the row contents come only from miembros.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class GrupoFamiliarAdapter extends ArrayAdapter<String> {

    public List<MiembroGrupoFamiliar> miembros;


    public GrupoFamiliarAdapter(@NonNull Context context, int textViewId, List<MiembroGrupoFamiliar> miembros) {
        super(context, textViewId);
        this.miembros = miembros;
    }

    /**
     * Turns a clicked index into its member; the index must be within miembros.
     */
    public MiembroGrupoFamiliar getMiembro(int which){
        return this.miembros.get(which);
    }

    @Override
    public int getCount() {
        return miembros.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = convertView;

        // A recycled row is reused, and a new one is inflated only when none is offered; every
        // row's text1 gets the member's nombre.
        if(null == view) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.turnos_grupo_familiar_item, parent, false);
        }

        TextView miembroText = view.findViewById(R.id.text1);

        miembroText.setText(miembros.get(position).getNombre());

        return view;
    }
}
