/*
 * Shows family group members by name in an AdapterView, one row per entry in members. getCount
 * reads that list instead of the ArrayAdapter's own backing list, which the constructor leaves
 * empty. getView reuses a recycled row when one is passed in and inflates the item layout
 * otherwise, then writes the member's name into its text1 view.
 */
package com.fenbevo.clientes.admision.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class GrupoFamiliarAdapter extends ArrayAdapter<String> {

    public List<MiembroGrupoFamiliar> members;

    public GrupoFamiliarAdapter(Context context, List<MiembroGrupoFamiliar> members) {
        super(context, R.layout.admision_grupo_familiar_item);
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.admision_grupo_familiar_item, parent, false);
        }

        // The same lookup serves new and recycled rows, so a reused row always gets the name for
        // its current position.
        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(members.get(position).getNombre());
        return convertView;
    }
}
