/*
 * Map screen for one specialty. It reads the specialty from the launching intent and asks the
 * repository for matching items inside the map's visible bounds. It then sets each item's distance
 * from the given point and sorts the items for display.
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

public class EspecialidadesMapActivity extends CartillaMapsActivity {


    public EspecialidadCartilla especialidad;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the ESPECIALIDAD extra, especialidad stays null, yet loadItems dereferences it.
        if (getIntent() != null && getIntent().hasExtra("ESPECIALIDAD")) {
            especialidad = (EspecialidadCartilla) getIntent().getSerializableExtra("ESPECIALIDAD");
        }

    }


    @Override
    public void setActionBarTitle(ActionBar actionBar) {
        actionBar.setTitle(R.string.especialidad);
    }

    /**
     * Changes the items of the given response in place and returns that same object, so it fits
     * directly into Observable.map.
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
        // The request is scoped by the visible region and the camera target, while distances use
        // the latitude and longitude passed in.
        return repository.getCartillaItemsByPrestador(especialidad.getEspecialidad(), googleMap.getProjection().getVisibleRegion().latLngBounds, googleMap.getCameraPosition().target)
                .map(response -> computeDistances(latitude, longitude, response));
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }
}
