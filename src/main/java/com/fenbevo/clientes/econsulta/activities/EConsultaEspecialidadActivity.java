/*
 * Hosts the specialty step of the e-consultation flow. It reads the family member from the
 * launching Intent's "miembro" extra and sets up a toolbar with a back arrow. It then places
 * EConsultaEspecialidadFragment in the container, passing that member as its argument. Injection
 * through the app component runs first in onCreate.
 */
package com.fenbevo.clientes.econsulta.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.econsulta.fragments.EConsultaEspecialidadFragment;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class EConsultaEspecialidadActivity extends BaseActivity {

    public MiembroGrupoFamiliar member;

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

        // This throws if the activity was started with no extras at all; a missing "miembro" key
        // instead gives null, which is passed on to the fragment.
        member = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("miembro");

        Bundle bun = new Bundle();
        // The fragment reads the member under the same key, so the two names must stay identical.
        bun.putSerializable("miembro", member);

        Fragment f = new EConsultaEspecialidadFragment();
        f.setArguments(bun);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in container_frame. The transaction is not added to
        // the back stack, so back leaves the activity rather than undoing this step.
        ft.replace(R.id.container_frame, f);
        ft.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the home arrow, triggers back navigation.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
