/*
 * Base screen for forms that update account data. It sets up a toolbar with back navigation and
 * receives a CuentaRepository through the app component in onCreate. It also adds a single update
 * action to the menu. The action icon starts grey, and subclasses switch it between grey and white
 * to show whether the form is ready. Choosing the action calls the subclass's performUpdate.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;

public abstract class ActualizarActivity extends BaseActivity {

    public Toolbar toolbar;
    public CuentaRepository repository;

    public MenuItem menuItem;

    /**
     * Both tint methods need menuItem, which is set only once onCreateOptionsMenu has run; calling
     * them earlier throws NullPointerException.
     */
    public void tintIconGrey() {
        menuItem.getIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.clear_grey_white), PorterDuff.Mode.MULTIPLY);
    }

    public void tintIconWhite() {
        menuItem.getIcon().setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
    }

    public void setupToolbar(String titulo, String subtitulo) {
        toolbar.setTitle(titulo);
        toolbar.setSubtitle(subtitulo);

        // The toolbar is installed as the action bar before the up arrow is enabled, so the arrow
        // applies to this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before the subclasses' own onCreate code, so
        // repository is ready when they use it.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actualizar, menu);
        menuItem = menu.findItem(R.id.action_actualizar);
        tintIconGrey();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_actualizar) {
            performUpdate();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called when the update action is tapped; implementations validate and send the form.
     */
    public abstract void performUpdate();
}
