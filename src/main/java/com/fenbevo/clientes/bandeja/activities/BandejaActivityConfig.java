/*
 * Lets the user switch notifications on or off, both overall and per category, and persists every
 * change through PreferencesUtil. onCreate binds the views, sets up the toolbar, loads the saved
 * flags into the switches and only then attaches listeners. Every listener calls savePreferences,
 * which writes all six flags in one call. The master switch also shows or hides the per-category
 * container through refreshVisibility, so turning it off hides the categories but keeps their
 * saved states.
 */
package com.fenbevo.clientes.bandeja.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;

public class BandejaActivityConfig extends BaseActivity {



    public Toolbar toolbar;
    public Switch switchNotificaciones;
    public Switch switchTurnos;
    public Switch switchCartilla;
    public Switch switchEstudio;
    public Switch switchTramite;
    public Switch switchFactura;
    public LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandeja_config);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(R.string.configuracion_notificaciones_titulo);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Loading before the listeners exist keeps each setChecked from triggering a save of
        // half-loaded values.
        loadPreferences();



        switchNotificaciones.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only the master switch changes visibility; the category switches
                                // just save.
                                refreshVisibility();
                savePreferences();
            }
        });
        switchCartilla.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreferences();
            }
        });
        switchTurnos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreferences();
            }
        });
        switchEstudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreferences();
            }
        });
        switchTramite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreferences();
            }
        });
        switchFactura.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                savePreferences();
            }
        });


    }

    public final void loadPreferences() {
        switchNotificaciones.setChecked(PreferencesUtil.isNotificationsEnabled(this));
        switchTurnos.setChecked(PreferencesUtil.isTurnosEnabled(this));
        switchCartilla.setChecked(PreferencesUtil.isCartillaEnabled(this));
        switchEstudio.setChecked(PreferencesUtil.isEstudioEnabled(this));
        switchTramite.setChecked(PreferencesUtil.isTramiteEnabled(this));
        switchFactura.setChecked(PreferencesUtil.isFacturaEnabled(this));
        // Needed here because no listener is attached yet to react to the loaded master state.
        refreshVisibility();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's back arrow arrives as android.R.id.home, and other items fall through to
        // the base class.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void savePreferences() {
        // Arguments go in the order notifications, turnos, cartilla, estudio, tramite, factura,
        // which must match saveNotificationSettings. Each call writes the current state of all six
        // switches, not just the one that changed.
        PreferencesUtil.saveNotificationSettings(this, switchNotificaciones.isChecked(),switchTurnos.isChecked(),switchCartilla.isChecked(),
                switchEstudio.isChecked(), switchTramite.isChecked(),   switchFactura.isChecked());
    }

    public final void refreshVisibility() {
        // GONE, unlike INVISIBLE, also removes the container's space from the layout.
        if (switchNotificaciones.isChecked()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
