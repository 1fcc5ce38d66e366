/*
 * Backs a list of consultation reasons, each row showing the reason text and a radio button that
 * mirrors its selection flag. Selection lives in the MotivoEconsulta objects, not in the views:
 * toggleSeleccion flips the flag and getView copies it onto whichever row is being bound.
 */
package com.fenbevo.clientes.econsulta.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.econsulta.entity.MotivoEconsulta;

import java.util.List;

public class MotivosAdapter extends BaseAdapter {

    public Context context;
    public List<MotivoEconsulta> motivos;

    public MotivosAdapter(Context context, List<MotivoEconsulta> data) {
        this.context = context;
        this.motivos = data;
    }

    /**
     * Changes only the model; the row shows the new state once getView runs again, for example
     * after notifyDataSetChanged. Other items are not cleared, so several can be selected at once.
     */
    public void toggleSeleccion(int position) {
        if (motivos.get(position).isSelected()) {
            motivos.get(position).setSelected(false);
        } else {
            motivos.get(position).setSelected(true);
        }
    }

    @Override
    public int getCount() {
        return motivos.size();
    }

    @Override
    public Object getItem(int position) {
        return motivos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made only for a freshly inflated row; recycled rows already carry theirs in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.econsulta_itemmotivos, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.list_item_text);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButtonMotivos);
            convertView.setTag(holder);
        }
        MotivoEconsulta motivo = motivos.get(position);
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Text and checked state are set on every call, so a recycled row never keeps the previous
        // item's values.
        holder.textView.setText(motivo.getMotivo());
        holder.radioButton.setChecked(motivo.isSelected());

        return convertView;
    }

    public static class ViewHolder {
        public TextView textView;
        public RadioButton radioButton;
    }

}
