/*
 * Hosts a fixed layout under a toolbar that shows an up button.
 */
package com.fenbevo.clientes.plan.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class ContenedorCertificadoCovidActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contenedor_certificado_covid);
        // Must follow setContentView and come before setSupportActionBar, because binding assigns
        // the toolbar field that the next line uses.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

}
