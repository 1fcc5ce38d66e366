/*
 * Feeds a grid of time buttons from a list of available slots. Each cell shows the HH:mm slice of
 * the slot's date string and, when tapped, passes that time and the slot's DrApp record to the
 * hosting ElegirTurnoActivity through goToConfirmarTurno. The constructor's context must be that
 * activity, because the click handler casts it to that type.
 */
package com.fenbevo.clientes.turnoDrApp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;

import java.util.List;

public class AdapterGridHorario extends BaseAdapter {

    private Context context;
    private List<ResponseTurnosDisponibles> items;
    private String horas[] = new String[50];

    public AdapterGridHorario(Context context, List<ResponseTurnosDisponibles> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell slots apart and position is the only key.
        return 0;
    }

    @Override
    public View getView (final int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused; only a missing cell is inflated, with the grid as parent for
        // layout params but not attached to it.
        if (view ==  null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.btn_grid_turno_dr_app, viewGroup, false);
        }

        Button btn_hora = (Button) view.findViewById(R.id.btn_hora);
        // characters 11..16 of the date hold the HH:mm part
        btn_hora.setText(items.get(i).getFecha().substring(11,16));
        // The handler captures position i and re-reads the slot at click time; a fecha shorter
        // than 16 characters makes substring throw StringIndexOutOfBoundsException, both here and
        // when binding.
        btn_hora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ElegirTurnoActivity) context).goToConfirmarTurno(items.get(i).getFecha().substring(11,16),items.get(i).getDr());
            }
        });
        return view;

    }
}
