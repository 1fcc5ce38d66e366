/*
 * Lets the user pick which family member a turno is for. onCreate reads CARTILLA and DIRECCIONES
 * from the Intent extras, takes the minor members from the application and sets up the toolbar.
 * loadAdapter then builds AdapterListPrestador from those members plus the cartilla and the
 * addresses.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.adapters.AdapterListPrestador;

import java.util.ArrayList;
import java.util.List;

public class ElegirPrestadorActivity extends AppCompatActivity  {


    public CartillaItem cartilla;
    public Bundle extras;
    public ArrayList<DomicilioPrestador> direcciones;
    /**
     * Filled from getMinorMembers in onCreate; loadAdapter shows this list, so it must be set
     * before loadAdapter runs.
     */
    public List<MiembroGrupoFamiliar> familiares;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_elegir_prestador_turno_drapp);

        extras = getIntent().getExtras();
        direcciones = new ArrayList<DomicilioPrestador>();
        cartilla = (CartillaItem) extras.getSerializable("CARTILLA");
        direcciones = (ArrayList<DomicilioPrestador>) extras.getSerializable("DIRECCIONES");
        familiares =  new ArrayList<MiembroGrupoFamiliar>();
        SwissApplication swissApplicationRef;
        // The application object is the source of the family group data shown in the list.
        swissApplicationRef = (SwissApplication) getApplication();
        familiares=swissApplicationRef.getMinorMembers();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle("Para quién");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);


        this.loadAdapter();
    }

    /**
     * Binds the list view to familiares, cartilla and direcciones as they stand, so it must run
     * after onCreate has set all three.
     */
    public void loadAdapter(){

        SwissApplication swissApplicationRef;

        swissApplicationRef = (SwissApplication) getApplication();
        swissApplicationRef.getMinorMembers();

        ListView listView = (ListView)findViewById(R.id.listprestadores);
        listView.setAdapter( new AdapterListPrestador( this, this.familiares, this, cartilla, direcciones));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
