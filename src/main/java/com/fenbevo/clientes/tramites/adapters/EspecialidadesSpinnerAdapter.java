/*
 * Spinner adapter over a list of Especialidad. The count and both the closed and drop-down views
 * come from especialidades and show each entry's getDescripcion. getEspecialidad maps a selected
 * position back to the entity.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.tramites.entities.Especialidad;

import java.util.List;

public class EspecialidadesSpinnerAdapter extends ArrayAdapter<String> {

    public List<Especialidad> especialidades;
    public Activity activity;

    public EspecialidadesSpinnerAdapter(Activity activity, int resource, List<Especialidad> especialidades) {
        // No items are handed to the superclass, so its own array stays empty. The count and the
        // text both come from especialidades.
        super(activity, resource);
        this.especialidades = especialidades;
        this.activity = activity;
    }

    public Especialidad getEspecialidad(int position) {
        return especialidades.get(position);
    }

    public int getCount(){
        return especialidades.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. The cast to TextView below depends on
        // simple_dropdown_item_1line having a TextView as its root.
        if (convertView == null){
            convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView )convertView).setText(especialidades.get(position).getDescripcion());

        return convertView;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The closed spinner view uses simple_spinner_item, not the resource passed to the
            // constructor.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        ((TextView )convertView).setText(especialidades.get(position).getDescripcion());
        return convertView;
    }
}
