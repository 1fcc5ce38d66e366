/*
 * Shows a reference passed by intent: the EXTRA_REFERENCIA text fills the referencias view and the
 * EXTRA_DESCRIPCION text is handed to the action bar. The toolbar gets the referencias title, an
 * up button and white subtitle text. Selecting any options item closes the screen.
 */
package com.fenbevo.clientes.plan.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class ReferenciaActivity extends BaseActivity {

    public static String EXTRA_REFERENCIA = "Referencia";
    public static String EXTRA_DESCRIPCION = "Descripcion";

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referencia_activity);

        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.referencias);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Either extra may be absent, which gives null; setText(null) then leaves the view empty.
        String descripcion = getIntent().getStringExtra(EXTRA_DESCRIPCION);
        String  referencia = getIntent().getStringExtra(EXTRA_REFERENCIA);

        // Only the subtitle color is set here.
        toolbar.setSubtitleTextColor((ContextCompat.getColor(this, R.color.white)));

        TextView textViewReferencia = findViewById(R.id.referencia_seleccionada);
        getSupportActionBar().setSubtitle(descripcion);
        TextView textViewReferenciaTitulo = findViewById(R.id.referencias);
        textViewReferenciaTitulo.setText(referencia);

    }

    /**
     * Every item, not only up, triggers back handling and is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onBackPressed();
        return true;
    }
}
