/*
 * Feeds a list view one row per MiembroGrupoFamiliar, showing the member's name in the row's
 * textView.
 */
package com.fenbevo.clientes.econsulta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class AfiliadosAdapter extends BaseAdapter {

    public Context context;
    public List<MiembroGrupoFamiliar> miembros;

    public AfiliadosAdapter(Context context, List<MiembroGrupoFamiliar> lista) {
        this.context = context;
        this.miembros = lista;
    }

    @Override
    public int getCount() {
        return miembros.size();
    }

    @Override
    public Object getItem(int position) {
        return miembros.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a member if the list changes.
        return position;
    }

@Override
public View getView(int i, View view, ViewGroup viewgroup) {
    //Obtenemos la celda a partir del xml que definimos


    LayoutInflater vi = LayoutInflater.from(context);
    // Builds a new row on every call rather than reusing the view passed in, so the result never
    // depends on what that view held.
    view = vi.inflate(R.layout.econsulta_itemadapter, null);


    MiembroGrupoFamiliar miembro = miembros.get(i);


    //Obtenemos el TextView de la celda
    // y el nombre del miembro al texto
    TextView tv = (TextView) view.findViewById(R.id.textView);
    tv.setText(miembro.getNombre());
    return view;
}



}
