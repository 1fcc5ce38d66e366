/*
 * Shows an empty-favourites screen whose button goes back to the side menu with the go_to_cartilla
 * extra set, and whose up arrow acts as back.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

/**
 * Shown when the member has no favourite providers: says so and offers to search the directory.
 */
public class SinFavoritosActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartilla_sin_favoritos_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_sin_favoritos));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.favoritos);

        // CLEAR_TOP brings back a running SwissSideMenuActivity and drops the screens above it;
        // finish also closes this screen.
        findViewById(R.id.sin_favoritos_ir_cartilla).setOnClickListener(v -> {
            Intent intent = new Intent(this, SwissSideMenuActivity.class);
            intent.putExtra("go_to_cartilla", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
