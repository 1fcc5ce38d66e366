/*
 * Lists a provider's office addresses and opens a booking screen when one is tapped. getView puts
 * each DomicilioPrestador's full address into a row and wires the row's itemDireccion view to
 * onAddressSelected. That method checks the address's habilitadoSmmp flag: a value of 1 opens
 * ConfeccionTurnoActivity, and any other number opens ElegirTurnoActivity. Both branches pass
 * CARTILLA, DIRECCION and PACIENTE extras, built from the constructor's cartilla and paciente and
 * from the tapped address. The activity inflates rows and starts screens, while context only
 * builds the intents.
 */
package com.fenbevo.clientes.turnoDrApp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;

import java.util.ArrayList;

public class AdapterListConsultorios extends BaseAdapter {
    public Activity activity;
    private View itemDireccion;
    private Context context;
    private ArrayList<DomicilioPrestador> items;
    private CartillaItem cartilla;
    private MiembroGrupoFamiliar paciente;

    public AdapterListConsultorios(Activity activity, ArrayList<DomicilioPrestador> items, Context context, CartillaItem cartilla, MiembroGrupoFamiliar paciente) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.cartilla = cartilla;
        this.paciente = paciente;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * getHabilitadoSmmp must hold a numeric string; parseInt throws NumberFormatException on null
     * or non-numeric text before any screen opens.
     */
    public void onAddressSelected( DomicilioPrestador dir )
    {

        if ( Integer.parseInt(dir.getHabilitadoSmmp()) == 1 )
        {
            Intent intent = new Intent( this.context, ConfeccionTurnoActivity.class );
            Bundle bundle = new Bundle();
            intent.putExtra("CARTILLA", cartilla);
            intent.putExtra("DIRECCION", dir);
            intent.putExtra("PACIENTE", paciente);
            // Only the first entry of getTipoServicio is checked, and it must equal "Odontología"
            // exactly, accent included, to send ODO; any other value sends CMA, and an empty array
            // throws.
            if (cartilla.getTipoServicio()[0].equals("Odontología"))
                intent.putExtra("param_turno", "ODO");
            else
                intent.putExtra("param_turno", "CMA");
            this.activity.startActivity(intent);

        }
        else
        {

            Intent intent = new Intent( this.context, ElegirTurnoActivity.class );
            Bundle bundle = new Bundle();
            intent.putExtra( "CARTILLA", cartilla );
            intent.putExtra("DIRECCION", dir);
            intent.putExtra("PACIENTE", paciente);
            this.activity.startActivity( intent );

        }

    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup ) {

        // A row is inflated without a parent only when no recycled row is supplied; a recycled row
        // gets its text and click listener overwritten below.
        if ( view == null ) {
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            view = inflater.inflate( R.layout.turno_dr_app_item_list_consultorio, null );
        }

        final DomicilioPrestador dir = items.get( i );

        TextView addresstext = (TextView) view.findViewById(R.id.addresstext);
        addresstext.setText(dir.getDireccionCompleta());

        ImageView btnlist = (ImageView)view.findViewById(R.id.btnlist);

        // The field is overwritten on every getView call, so it only ever points at the last bound
        // row; each listener still captures its own row's final dir.
        itemDireccion = view.findViewById(R.id.itemDireccion);

        itemDireccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddressSelected(dir);
            }
        });



        return view;

    }

}
