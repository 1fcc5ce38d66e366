/*
 * Spinner adapter over a list of TipoEspecialidad, labelled with each entry's getTitulo. setTipos
 * swaps the list and refreshes the spinner, and treats null as an empty list. getTipoEspecialidad
 * maps a selected position back to the entity.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.tramites.entities.TipoEspecialidad;

import java.util.ArrayList;
import java.util.List;

public class TipoEspecialidadAdapter extends ArrayAdapter<String> {

    public List<TipoEspecialidad> tipos;
    public Activity activity;

    public TipoEspecialidadAdapter(Activity activity, int resource, List<TipoEspecialidad> tipos) {
        // No items are handed to the superclass. The count and the text come from tipos.
        super(activity, resource);
        this.tipos = tipos;
        this.activity = activity;
    }

    public TipoEspecialidad getTipoEspecialidad(int position) {
        return tipos.get(position);
    }

    public void setTipos(List<TipoEspecialidad> tipos) {
        // A null argument becomes an empty list, so getCount returns 0 instead of failing.
        // notifyDataSetChanged then redraws the spinner.
        this.tipos = tipos != null ? tipos : new ArrayList<TipoEspecialidad>();
        notifyDataSetChanged();
    }

    public int getCount(){
        return tipos.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused. The cast to TextView below depends on
        // simple_dropdown_item_1line having a TextView as its root.
        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView )convertView).setText(tipos.get(position).getTitulo());

        return convertView;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The closed view is inflated from the parent's context with simple_spinner_item. The
            // constructor's resource is not used here.
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        ((TextView )convertView).setText(tipos.get(position).getTitulo());
        return convertView;
    }
}
