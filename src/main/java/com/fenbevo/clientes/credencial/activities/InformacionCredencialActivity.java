/*
 * Information screen with a toolbar titled from a string resource and an up arrow; any menu
 * selection closes it.
 */
package com.fenbevo.clientes.credencial.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class InformacionCredencialActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.informacion_credencial_activity);

        ButterKnife.bind(this);

        // Looked up directly by id after binding; setSupportActionBar needs this toolbar before
        // getSupportActionBar returns non-null.
        toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.informacion);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles every item, not only home, by going back and consuming the event.
        super.onBackPressed();
        return true;
    }
}
