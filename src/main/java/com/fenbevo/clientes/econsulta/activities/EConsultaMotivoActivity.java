/*
 * Hosts the reason step of the e-consultation flow. It reads the chosen family member and
 * specialty from the launching Intent's extras and shows a toolbar with a back arrow. It then
 * loads EConsultaMotivosFragment into the container, passing both values as arguments. Injection
 * through the app component runs first in onCreate.
 */
package com.fenbevo.clientes.econsulta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.econsulta.entity.EspecialidadesEConsulta;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMotivosFragment;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class EConsultaMotivoActivity extends BaseActivity {

    public MiembroGrupoFamiliar member;
    public EspecialidadesEConsulta especialidad;

    public EconsultaRepository repository;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.activity_container_consulta);
        // Setup view
        Toolbar toolbar = findViewById(R.id.econsulta_toolbar_id);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

        Intent intent = getIntent();

        // A missing extras Bundle throws here. A missing key yields null, and that null is passed
        // on to the fragment unchanged.
        member = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        especialidad = (EspecialidadesEConsulta) intent.getExtras().getSerializable("especialidad");

        Bundle bun = new Bundle();
        // The keys match the Intent's, so the fragment reads the same names "especialidad" and
        // "miembro".
        bun.putSerializable("especialidad", especialidad);
        bun.putSerializable("miembro", member);

        Fragment f = new EConsultaMotivosFragment();
        f.setArguments(bun);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replacing without a back-stack entry means back closes this activity instead of
        // restoring an earlier fragment.
        ft.replace(R.id.container_frame, f);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, navigates back; the superclass result is then
        // returned.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
