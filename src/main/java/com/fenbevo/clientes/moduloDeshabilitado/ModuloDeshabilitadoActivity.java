/*
 * Shows a fixed layout whose only wired interaction is the arrow_back view, which triggers the
 * same handling as the system back button.
 */
package com.fenbevo.clientes.moduloDeshabilitado;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbevo.clientes.R;

public class ModuloDeshabilitadoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modulo_deshabilitado);
        setupBackButton();
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is set
     * and the listener call would then throw.
     */
    public final void setupBackButton() {
        findViewById(R.id.arrow_back).setOnClickListener(this::onArrowBackClicked);
    }

    private void onArrowBackClicked(View view){
        onBackPressed();
    }

}
