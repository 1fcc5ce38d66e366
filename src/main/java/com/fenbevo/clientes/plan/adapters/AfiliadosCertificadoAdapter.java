/*
 * Shows each family member of a list as one row that holds only the member's name, for an Android
 * list widget. The list is kept by reference, so changes made to it appear once the widget is told
 * to refresh.
 */
package com.fenbevo.clientes.plan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class AfiliadosCertificadoAdapter extends BaseAdapter {

    public List<MiembroGrupoFamiliar> familyMembers;
    public Context context;

    public AfiliadosCertificadoAdapter(Context context, List<MiembroGrupoFamiliar> familyMembers) {
        this.context = context;
        this.familyMembers = familyMembers;
    }

    @Override
    public int getCount() {
        return familyMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return familyMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so ids shift when members are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated on every call and the passed convertView is not reused;
        // inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        convertView = inflater.inflate(R.layout.econsulta_itemadapter, null);
        MiembroGrupoFamiliar familyMember = familyMembers.get(position);
        TextView familyMemberName = (TextView) convertView.findViewById(R.id.textView);
        familyMemberName.setText(familyMember.getNombre());
        return convertView;
    }
}
