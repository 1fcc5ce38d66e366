/*
 * Shows the minor members of the family group from SwissApplication.getMinorMembers in a checkbox
 * list so the user can tick some of them. The adapter reports each tick and untick through the
 * GrupoFamiliarCheckBoxCallBack methods, which add members to or remove them from
 * selectedFamiliares. The list gets an adapter only when there are at least two members; with one
 * or none, it stays empty.
 */
package com.fenbevo.clientes.tramites.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.adapters.GrupoFamiliarCheckboxAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterTramitesActivity extends BaseActivity implements GrupoFamiliarCheckboxAdapter.GrupoFamiliarCheckBoxCallBack  {
    public ListView grupoFamiliarListView;
    public Toolbar toolbar;

    /**
     * Holds members in the order they were ticked. Two reports for the same member add it twice,
     * and each remove drops one matching entry.
     */
    public List<MiembroGrupoFamiliar> selectedFamiliares = new ArrayList<>();

    @Override
    public void onMiembroDeselected(MiembroGrupoFamiliar miembro) {
        selectedFamiliares.remove(miembro);
    }

    @Override
    public void onMiembroSelected(MiembroGrupoFamiliar miembro) {
        selectedFamiliares.add(miembro);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tramite_filter_activity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));

        List<MiembroGrupoFamiliar> miembros = ((SwissApplication) getApplication()).getMinorMembers();
        // With a single member there is nothing to choose between, so no adapter is set and the
        // list shows nothing.
        if (miembros.size() > 1) {
            GrupoFamiliarCheckboxAdapter adapter = new GrupoFamiliarCheckboxAdapter(this, R.layout.turno_grupo_familiar_checkbox_item, miembros, this);
            grupoFamiliarListView.setAdapter(adapter);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar's back arrow, and menu_filter's item, which returns the ticked members
        // under "filtro". Every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter) {
            Intent data = new Intent();
            data.putExtra("filtro", new ArrayList<>(selectedFamiliares));
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
