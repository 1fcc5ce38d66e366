/*
 * Shows a credential full-screen with the status bar hidden. It builds the credential view through
 * SVGHelper from the intent's string extras plus a fixed color, then adds it to the layout's
 * container, and closes the screen if any of that throws.
 */
package com.fenbevo.clientes.credencial.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.credencial.util.SVGHelper;

public class CredencialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();
        final int flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // The fullscreen flag is applied to the window's decor view, so the status bar is hidden
        // while this activity is in front.
        decorView.setSystemUiVisibility(flags);

        setContentView(R.layout.credencial_activity);
        final ViewGroup credencialLayout = findViewById(R.id.credencial_fullscreen_layout);

        Intent intent = getIntent();
        try {
            // Each extra is read under a key written in braces, and a missing extra arrives as
            // null; what SVGHelper does with a null value decides whether the catch below runs.
            View credencial = SVGHelper.createCredencialView(
                    this,
                    intent.getStringExtra("{credencial}"),
                    intent.getStringExtra("{nombre}"),
                    intent.getStringExtra("{fechaIngreso}"),
                    intent.getStringExtra("{fechaNacimiento}"),
                    intent.getStringExtra("{plan}"),
                    intent.getStringExtra("{obraSocial}"),
                    intent.getStringExtra("{validoDesde}"),
                    intent.getStringExtra("{validoHasta}"),
                    "#363636"
            );
            credencialLayout.addView(credencial);
        } catch (Exception e) {
           // Any exception while building or adding the view, including a missing container, ends
           // the activity rather than leaving it blank.
           finish();
        }
    }
}
