/*
 * Screen showing a message view under a toolbar titled "Validación de identidad", whose only
 * actions lead back. onCreate inflates the layout, binds the views, installs the toolbar as the
 * action bar with a white back arrow, and wires the cancel button. Both that button and the
 * toolbar's home item end in onBackPressed.
 */
package com.fenbevo.clientes.credencial.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class ErrorDNIActivity extends BaseActivity {

    public Toolbar toolbar;
    public Button cancelButton;
    public TextView mensajeError;

    public void goBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_dni_activity);
        // Assigns toolbar, cancelButton and mensajeError, so it must come before
        // setSupportActionBar and setOnClickListener, which would otherwise get null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        getSupportActionBar().setTitle("Validación de identidad");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here and consumed by returning true; any other item goes
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
