/*
 * Spinner adapter over family group members. Both views show getNombre for the entry at the given
 * position. The closed view and the drop-down use separate layouts given to the constructor.
 * getMiembro maps a selected position back to the member.
 */
package com.fenbevo.clientes.tramites.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class GrupoFamiliarSpinnerAdapter extends ArrayAdapter<String> {

    public List<MiembroGrupoFamiliar> miembros;
    public Activity activity;
    public int layoutResId;
    public int dropDownResId;

    public GrupoFamiliarSpinnerAdapter(Activity activity, int resource, int dropDownResId, List<MiembroGrupoFamiliar> miembros) {
        // The superclass receives dropDownResId and no items. The closed view's layout is kept
        // separately in layoutResId.
        super(activity, dropDownResId);
        this.miembros = miembros;
        this.activity = activity;
        this.layoutResId = resource;
        this.dropDownResId = dropDownResId;
    }

    public MiembroGrupoFamiliar getMiembro(int position) {
        return miembros.get(position);
    }

    public int getCount(){
        return miembros.size();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The layout given as dropDownResId must have a TextView as its root, because of the
            // cast below.
            convertView = activity.getLayoutInflater().inflate(dropDownResId, parent, false);
        }
        ((TextView )convertView).setText(miembros.get(position).getNombre());
        // The white background and the 20dp side padding are applied on every call, so recycled
        // rows look the same as new ones.
        convertView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        convertView.setPadding((int)AndroidUtils.dpToPx(20, activity), 0, (int) AndroidUtils.dpToPx(20, activity), 0);

        return convertView;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The inflater comes from the parent's context, unlike the drop-down, which uses the
            // activity's inflater.
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResId, parent, false);
        }

        ((TextView )convertView).setText(miembros.get(position).getNombre());
        return convertView;
    }
}
