/*
 * Shows one checkbox per family-group member and reports each check or uncheck to a callback, so
 * the caller can build the set of members to filter by. The row count comes from miembros rather
 * than the ArrayAdapter's own item list, which stays empty because the super constructor gets no
 * items. When a FilterTurnos is supplied, a box starts checked only if that member's inte, read as
 * an Integer, is in the filter's family-group list; without a filter every box starts checked.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.entities.FilterTurnos;

import java.util.List;

public class GrupoFamiliarCheckboxAdapter extends ArrayAdapter<String> {

    public List<MiembroGrupoFamiliar> miembros;
    public GrupoFamiliarCheckBoxCallBack callBack;
    public FilterTurnos filter;
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();

    /**
     * Without a filter, getView starts every member checked.
     */
    public GrupoFamiliarCheckboxAdapter(@NonNull Context context, int resource, List<MiembroGrupoFamiliar> miembros, GrupoFamiliarCheckBoxCallBack callBack) {
        super(context, resource);
        this.miembros = miembros;
        this.callBack = callBack;
    }

    public GrupoFamiliarCheckboxAdapter(@NonNull Context context, int resource, List<MiembroGrupoFamiliar> miembros, GrupoFamiliarCheckBoxCallBack callBack, FilterTurnos filter) {
        super(context, resource);
        this.miembros = miembros;
        this.callBack = callBack;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        return miembros.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.turno_grupo_familiar_checkbox_item, parent, false);
        }

        CheckBox checkBox = v.findViewById(R.id.checkbox_miembro_grupo_familiar);

        // A new listener replaces the one left on a recycled row at each bind, and the captured
        // position makes the callback get the member this row now shows. Because it is attached
        // before setChecked below, that call also reaches the callback whenever it changes the
        // box's state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put(position, isChecked);
                if (isChecked)
                    callBack.onMiembroSelected(miembros.get(position));
                else
                    callBack.onMiembroDeselected(miembros.get(position));
            }
        });

        checkBox.setText(miembros.get(position).getNombre());
        if (checkedStates.indexOfKey(position) >= 0) {
            checkBox.setChecked(checkedStates.get(position));
        } else if (filter != null) {
            // Integer.valueOf throws NumberFormatException when inte is not numeric text; for
            // example "3" becomes 3 and the box is checked if the filter list holds 3.
            checkBox.setChecked(
                    filter.getFiltroGrupoFamiliar().contains(Integer.valueOf(
                            miembros.get(position).getInte()
                    ))
            );
        } else {
            checkBox.setChecked(true);
        }

        return v;
    }

    /**
     * Called once for each change of a box's checked state, with the member shown on that row.
     */
    public interface GrupoFamiliarCheckBoxCallBack {
        void onMiembroSelected(MiembroGrupoFamiliar miembro);
        void onMiembroDeselected(MiembroGrupoFamiliar miembro);
    }
}
