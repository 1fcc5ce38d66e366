/*
 * Map screen that reads an optional specialty from the intent and loads the items for it inside
 * the visible map region. It sets each item's distance from the given point and sorts the items,
 * with search disabled.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;

import io.reactivex.Observable;

public class GuardiasMapActivity extends CartillaMapsActivity {

    public EspecialidadCartilla especialidad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the ESPECIALIDAD extra, especialidad stays null, yet loadItems calls getNroespe
        // on it, so launchers must supply it.
        if (getIntent() != null && getIntent().hasExtra("ESPECIALIDAD")) {
            especialidad = (EspecialidadCartilla) getIntent().getSerializableExtra("ESPECIALIDAD");
        }

    }


    @Override
    public void setActionBarTitle(ActionBar actionBar) {
        actionBar.setTitle(R.string.categoria_cartilla_guardias);
    }

    /**
     * Static, with the same steps as the specialty screen's version: a distance for each item from
     * the given point, then sortForDisplay, returning the same changed response.
     */
    public static CartillaItemsResponse computeDistances(double latitude, double longitude, CartillaItemsResponse response) throws Exception {
        for (CartillaItem cartillaItem : response.getCartillaItems()) {
            CartillaUtils.calculateDistance(cartillaItem, latitude, longitude);
        }
        CartillaUtils.sortForDisplay(response.getCartillaItems(), latitude, longitude);
        return response;
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double latitude, double longitude) {
        // Queries by the specialty number getNroespe() together with the two map values.
        return repository.getCartillaItems(especialidad.getNroespe(), googleMap.getProjection().getVisibleRegion().latLngBounds, googleMap.getCameraPosition().target)
                .map(response -> computeDistances(latitude, longitude, response));
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

}
