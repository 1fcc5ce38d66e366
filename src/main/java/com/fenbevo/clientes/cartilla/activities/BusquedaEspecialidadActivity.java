/*
 * Specialty search screen that loads its list from repository.getEspecialidadesGuardia and opens
 * EspecialidadesMapActivity for a selected item. Injection runs before super.onCreate because the
 * base onCreate calls fetchEspecialidades, which reads repository.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;

import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;

import java.util.List;

public class BusquedaEspecialidadActivity extends BusquedaCartillaActivity {

    @Override public Observable<List<EspecialidadCartilla>> fetchEspecialidades() {
        return this.repository.getEspecialidadesGuardia();
    }

    @Override public Class getMapActivityClass() {
        return EspecialidadesMapActivity.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        this.getSwissApplication().getAppComponent().inject(this);
        // Logged on every creation, including recreation after a configuration change.
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_ESPEYESTUD");
        super.onCreate(savedInstanceState);
    }
}
