/*
 * Shows the notifications inbox screen: a toolbar with back navigation and a menu, a list set to a
 * vertical linear layout, and an empty-state layout. On create the list is always hidden and the
 * empty-state layout shown. The menu's config item opens BandejaActivityConfig, and every other
 * item goes back.
 */
package com.fenbevo.clientes.bandeja.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;

public class BandejaActivity extends BaseActivity {

    public LinearLayout sinNotificacionesLayout;

    public RecyclerView recyclerViewBandejaMensajes;
    public Toolbar toolbarBandejaDeMensajes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandeja);
        // Fills the view fields from the layout, so it must follow setContentView and precede any
        // use of those fields.
        ButterKnife.bind(this);

        toolbarBandejaDeMensajes.setTitle(R.string.notificaciones);
        toolbarBandejaDeMensajes.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbarBandejaDeMensajes.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Makes this toolbar the action bar, which is where the bandeja_menu items appear.
        setSupportActionBar(toolbarBandejaDeMensajes);

                recyclerViewBandejaMensajes.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBandejaMensajes.setVisibility(View.GONE);

        sinNotificacionesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.bandeja_menu, menu);
        return true;
    }

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
                int id = item.getItemId();

        if (id == R.id.action_bandeja_config) {
            startActivity(new Intent(this,BandejaActivityConfig.class));
            return true;
        }

        // Any other item, including the toolbar's home item, leaves the screen and still reports
        // the item as handled.
        onBackPressed();
        return true;
    }
}
