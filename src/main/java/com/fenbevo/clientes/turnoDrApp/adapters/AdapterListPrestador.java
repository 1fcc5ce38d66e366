/*
 * Lists family-group members by name and, when one is tapped, starts the next booking step for
 * that member. The provider address list given to the constructor decides the step. With more than
 * one address, ElegirConsultorioActivity receives all of them under DIRECCIONES so the user can
 * pick one. Otherwise ElegirTurnoActivity receives the first address under DIRECCION. The cartilla
 * and the tapped member travel as CARTILLA and PACIENTE in both cases.
 */
package com.fenbevo.clientes.turnoDrApp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.fenbevo.clientes.turnoDrApp.activities.ElegirConsultorioActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterListPrestador extends BaseAdapter {
    public Activity activity;
    private View itemPaciente;
    private Context context;
    private List<MiembroGrupoFamiliar> items;
    private CartillaItem cartilla;

    private List<MiembroGrupoFamiliar> grupo;

    private ArrayList<DomicilioPrestador> domiciliosPrestador;

    public AdapterListPrestador(Activity activity, List<MiembroGrupoFamiliar> items, Context context, CartillaItem cartilla, ArrayList <DomicilioPrestador> domiciliosPrestador) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        this.cartilla = cartilla;
        // The empty list created here is replaced at once by the caller's list, so the adapter
        // holds the caller's own list rather than a copy.
        this.domiciliosPrestador = new ArrayList<DomicilioPrestador>();
        this.domiciliosPrestador = domiciliosPrestador;
        this.grupo = grupo;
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

    public void onPrestadorSelected( MiembroGrupoFamiliar paciente)
    {

        // Exactly one address skips the chooser; an empty list also falls to the else branch,
        // where get(0) throws IndexOutOfBoundsException.
        if (domiciliosPrestador.size() > 1) {
            Intent intent = new Intent(this.context, ElegirConsultorioActivity.class);
            intent.putExtra("CARTILLA", cartilla);
            intent.putExtra("DIRECCIONES", domiciliosPrestador);

            intent.putExtra("PACIENTE", paciente);
            this.activity.startActivity(intent);

        } else {
            Intent intent = new Intent(this.context, ElegirTurnoActivity.class);
            intent.putExtra("CARTILLA", cartilla);
            intent.putExtra("DIRECCION", domiciliosPrestador.get(0));
            intent.putExtra("PACIENTE", paciente);
            this.activity.startActivity(intent);

        }

    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.turno_dr_app_item_list_prestador, null);
        }

        final MiembroGrupoFamiliar paciente = items.get(i);

        String nombreApellido = paciente.getNombreApellido();

       TextView nameprestadortext = (TextView) view.findViewById(R.id.nameprestadortext);
        nameprestadortext.setText(nombreApellido);

        ImageView btnlist = (ImageView) view.findViewById(R.id.btnlist);

        // The field is overwritten on every getView call and so refers only to the last bound row;
        // the listener below does not depend on it.
        itemPaciente = view.findViewById(R.id.itemPaciente);

        itemPaciente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener uses i, which is legal because getView never reassigns it, and
                // looks the member up again at click time, so it sees the list's content as it is
                // then.
                onPrestadorSelected(items.get(i));
            }
        });

        return view;

    }

}
