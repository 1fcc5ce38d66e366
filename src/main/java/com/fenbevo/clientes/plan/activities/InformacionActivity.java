/*
 * Shows a fixed informational screen under a toolbar titled with the informacion string and an up
 * button. Any options item, up included, closes the screen through back handling.
 */
package com.fenbevo.clientes.plan.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class InformacionActivity extends BaseActivity {

    /**
     * Intent extra key read in onCreate as a Serializable and cast to String; the cast throws if
     * another type is stored under it.
     */
    public static String EXTRA_TEXTO = "texto";

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.informacion_activity);

        ButterKnife.bind(this);

        String informacion = (String) getIntent().getSerializableExtra(EXTRA_TEXTO);

        toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.informacion);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Returns true for every item, so no item selection reaches any other handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        return true;
    }
}
