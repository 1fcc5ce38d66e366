/*
 * Shows available centros grouped by provincia in an expandable list and tracks which ones the
 * user has checked. provincias fixes the group order, and each group's children come from
 * centrosByProvincia under that provincia's name, so every provincia needs an entry there or the
 * lookups throw. Checking a box adds the centro to seleccionados and tells ElegirCentrosFragment
 * to enable its next step; unchecking removes it and disables that step only once nothing is left.
 * The caller reads the choices back through getSeleccionados.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.fragments.ElegirCentrosFragment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TurnosCentroExpandableListAdapter extends BaseExpandableListAdapter {

    public List<String> provincias;
    public Map<String, List<CentroDisponibleTurno>> centrosByProvincia;
    public Context context;
    /**
     * Starts empty and is kept only here; membership relies on CentroDisponibleTurno's equals and
     * hashCode.
     */
    public Set<CentroDisponibleTurno> seleccionados;
    public ElegirCentrosFragment fragment;

    public TurnosCentroExpandableListAdapter(Map<String, List<CentroDisponibleTurno>> centrosByProvincia, List<String> provincias, Context context, ElegirCentrosFragment fragment){
        this.context = context;
        this.fragment = fragment;
        this.centrosByProvincia = centrosByProvincia;
        this.provincias = provincias;
        this.seleccionados = new HashSet<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the provincia name for the group, then that name's centro list, then the child
        // within it.
        return this.centrosByProvincia.get(this.provincias.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions inside the group, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.turnos_centro_expandable_list_item, parent, false);
        }

        final CentroDisponibleTurno centro = (CentroDisponibleTurno) getChild(groupPosition, childPosition);

        TextView nombreCentro = v.findViewById(R.id.nombre_centro_turno);

        nombreCentro.setText(
                centro.getCentro()
        );

        CheckBox checkBoxCentroSelected = v.findViewById(R.id.checkbox_centro_seleccionado);

        // Row views are recycled, so the old listener would still refer to the centro the row
        // showed before. Clearing it first keeps the setChecked calls below from adding or
        // removing that earlier centro.
        checkBoxCentroSelected.setOnCheckedChangeListener(null);

        // The box state comes from seleccionados, not from the recycled view, so a centro checked
        // before scrolling still shows checked when it comes back.
        if (seleccionados.contains(centro)) {
            checkBoxCentroSelected.setChecked(true);
        } else {
            checkBoxCentroSelected.setChecked(false);
        }

        checkBoxCentroSelected.setOnCheckedChangeListener((buttonView, isChecked) -> onCentroChecked(centro, buttonView, isChecked));

        return v;
    }

    private void onCentroChecked(CentroDisponibleTurno centroDisponibleTurno, CompoundButton buttonView, boolean isChecked) {

        // habilitarSiguiente runs on every check, even when the set already had items;
        // deshabilitarSiguiente runs only when the last selection goes, such as going from one
        // checked centro to none.
        if (isChecked) {
            seleccionados.add(centroDisponibleTurno);
            fragment.habilitarSiguiente();
        } else {
            seleccionados.remove(centroDisponibleTurno);
            if (seleccionados.isEmpty()) {
                fragment.deshabilitarSiguiente();
            }
        }
    }

    /**
     * Returns the live set, not a copy, so later checks keep changing what the caller holds.
     */
    public Set getSeleccionados() {
        return seleccionados;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.centrosByProvincia.get(this.provincias.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.provincias.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.provincias.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.turnos_centro_expandable_list_header, parent, false);
        }

        TextView provinciasCentros = v.findViewById(R.id.provincias_centros);
        // The header fills one format string with the provincia name and another with its centro
        // count; a provincia with 4 centros passes 4 to numero_parentesis.
        provinciasCentros.setText(context.getString(R.string.en_provincia_string, this.provincias.get(groupPosition)));

        TextView cantidadCentros = v.findViewById(R.id.cantidad_centros);
        cantidadCentros.setText(context.getString(R.string.numero_parentesis, this.centrosByProvincia.get(this.provincias.get(groupPosition)).size()));

        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; the checkbox takes the user's input instead.
        return false;
    }
}
