/*
 * Backs a spinner of prestadores. The open drop-down always lists each prestador as its aperazon,
 * a space and its nombre, while the closed spinner shows placeholderText at every position until
 * setShowPrestador(true) switches it to the selected prestador's name in the same form.
 */
package com.fenbevo.clientes.turnos.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.entities.PrestadorListado;

import java.util.List;

public class SpinnerFilterAdapter extends BaseAdapter {


    public List<PrestadorListado> prestadores;
    public String placeholderText;
    /**
     * Overwritten by every getView and getDropDownView call, so it only refers to the row built
     * last.
     */
    public TextView spinnerText;
    public LayoutInflater inflater;
    public boolean showPrestador = false;


    public SpinnerFilterAdapter( LayoutInflater inflater,List<PrestadorListado> prestadores, String placeholderText) {
        this.inflater = inflater;
        this.prestadores = prestadores;
        this.placeholderText = placeholderText;
    }

    /**
     * Affects only rows built after the call; the spinner has to redraw before the change shows.
     */
    public void setShowPrestador(boolean showPrestador) {
        this.showPrestador = showPrestador;
    }

    @Override
    public int getCount() {
        return prestadores.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so layout params from the parent are not applied to the
        // row's root view.
        if (convertView == null) convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
        spinnerText = (TextView) convertView.findViewById(android.R.id.text1);
        spinnerText.setText("");
        try {
            // Any exception here, such as a null aperazon, is dropped silently and the row is
            // left empty.
            spinnerText.setText(prestadores.get(position).getAperazon().concat(" ").concat(prestadores.get(position).getNombre()));
        } catch (Exception e) {
        }
        return convertView;
    }
    @Override
    public Object getItem(int position) {
        return prestadores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just list positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflater.inflate(R.layout.row_spinner, null);

        spinnerText = (TextView) convertView.findViewById(R.id.spinnerTarget);
        try {
           if(!showPrestador)
               spinnerText.setText(placeholderText);
            else
               spinnerText.setText(prestadores.get(position).getAperazon().concat(" ").concat(prestadores.get(position).getNombre()));
        } catch (Exception e) {
            // Unlike the drop-down rows, failures here are logged.
            Log.e(SpinnerFilterAdapter.class.toString(),e.getMessage(),e);
        }

        return convertView;
    }

}
