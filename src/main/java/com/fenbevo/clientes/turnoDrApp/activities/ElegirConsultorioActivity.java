/*
 * Lists the consultorios of a prestador where a turno can be taken. onCreate reads CARTILLA,
 * DIRECCIONES and PACIENTE from the Intent extras and keeps only the qualifying addresses. It then
 * hands them, with the cartilla and paciente, to AdapterListConsultorios for the list view.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.adapters.AdapterListConsultorios;

import java.util.ArrayList;

public class ElegirConsultorioActivity extends AppCompatActivity {

    public CartillaItem cartilla ;
    /**
     * Holds every address received in the extras; consultorios holds the filtered subset shown in
     * the list, in the same order.
     */
    public ArrayList<DomicilioPrestador> direcciones;
    public ArrayList<DomicilioPrestador> consultorios;
    public MiembroGrupoFamiliar paciente;
    public Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elegir_consultorio);

        // SACA DE LA TRAMA LOS DATOS NECESAROS PARA VERIFICAR CONSULTORIOS
        extras = getIntent().getExtras();
        cartilla = (CartillaItem) extras.getSerializable("CARTILLA");
        direcciones = (ArrayList<DomicilioPrestador>) extras.getSerializable("DIRECCIONES");
        consultorios =  new ArrayList<DomicilioPrestador>();
        paciente = (MiembroGrupoFamiliar)extras.getSerializable("PACIENTE");

        // An address qualifies if both Drapp flags are enabled, and otherwise only if
        // habilitadoSmmp parses to 1. For example, flags true and false with "1" keep the address,
        // and with "0" drop it. When the first test fails, habilitadoSmmp must be an integer
        // string or parseInt throws.
        for(DomicilioPrestador c:direcciones ) //Verifica en que consultorios se puede tomar turnos con dr app
        {
            if((c.isTurnosDrappHabilitado()) && (c.isDrappHabilitado()))
            {
                consultorios.add(c);
            }
            else if(Integer.parseInt(c.getHabilitadoSmmp())==1)
            {
                consultorios.add(c);
            }
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle("Elegir Consultorio");
        // The subtitle names the patient the turno is for.
        toolbar.setSubtitle(paciente.getNombreApellido());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);


        ListView listView = (ListView)findViewById(R.id.listConsultorios);
        listView.setAdapter( new AdapterListConsultorios( this, consultorios, this, this.cartilla, this.paciente));

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
