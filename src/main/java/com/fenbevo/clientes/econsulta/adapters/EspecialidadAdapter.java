package com.fenbevo.clientes.econsulta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;

import java.util.List;

/**
 * Shows one row per specialty, using the same row layout as the member list, and holds the
 * caller's list by reference.
 */
public class EspecialidadAdapter extends BaseAdapter {

    public Context context;
    public List<EspecialidadesEConsulta> especialidades;

    public EspecialidadAdapter(Context context, List<EspecialidadesEConsulta> lista) {
        this.context = context;
        this.especialidades = lista;
    }

    @Override
    public int getCount() {
        return especialidades.size();
    }

    @Override
    public Object getItem(int position) {
        return especialidades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
/*
*itemadapter es el modelo de las CELDAS, del listview
*/
@Override
public View getView(int i, View view, ViewGroup viewgroup) {
    //Obtenemos la celda a partir del xml que definimos


    LayoutInflater vi = LayoutInflater.from(context);
    // Inflates a new row every time, ignoring the recycled view.
    view = vi.inflate(R.layout.econsulta_itemadapter, null);


    EspecialidadesEConsulta especialidad = especialidades.get(i);


    //Obtenemos el TextView de la celda
    // y el nombre de la especialidad al texto
    TextView tv = (TextView) view.findViewById(R.id.textView);
    // Reads the specialty field directly; a null name shows as an empty row.
    tv.setText(especialidad.especialidad);

    return view;
}



}
