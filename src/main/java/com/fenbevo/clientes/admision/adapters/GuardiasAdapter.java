/*
 * Shows guard services by description in an AdapterView, one row per entry in guardias, using the
 * same item layout as the family group list. getCount reads guardias instead of the ArrayAdapter's
 * own backing list, which the constructor leaves empty. getView reuses a recycled row when one is
 * passed in and inflates the layout otherwise, then writes the description into its text1 view.
 */
package com.fenbevo.clientes.admision.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;

import java.util.List;

public class GuardiasAdapter extends ArrayAdapter<String> {

    public List<ServicioGuardia> guardias;

    public GuardiasAdapter(Context context, List<ServicioGuardia> guardias) {
        super(context, R.layout.admision_grupo_familiar_item);
        this.guardias = guardias;
    }

    @Override
    public int getCount() {
        return guardias.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.admision_grupo_familiar_item, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text1);
        // The same lookup serves new and recycled rows, so a reused row always shows its current
        // entry.
        textView.setText(guardias.get(position).getDescription());
        return convertView;
    }
}
