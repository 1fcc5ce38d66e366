/*
 * Search screen that loads its list from repository.getEspecialidades and opens
 * GuardiasMapActivity for a selected item. Injection runs before super.onCreate, since the base
 * onCreate immediately calls fetchEspecialidades, which uses repository.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;

import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;

import java.util.List;

public class BusquedaGuardiasActivity extends BusquedaCartillaActivity {

    @Override public Observable<List<EspecialidadCartilla>> fetchEspecialidades() {
        return this.repository.getEspecialidades();
    }

    @Override public Class getMapActivityClass() {
        return GuardiasMapActivity.class;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        this.getSwissApplication().getAppComponent().inject(this);
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_CLINGUARDIA");
        super.onCreate(savedInstanceState);
    }
}
