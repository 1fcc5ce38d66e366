/*
 * Pharmacy map screen that logs an analytics event on creation and loads the items inside the
 * visible map region. It computes distances for them and opens a provider detail screen for a
 * tapped item, with search turned off.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;

public class FarmaciasMapActivity extends CartillaMapsActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_FARMACIAS");
    }

    @Override
    public void setActionBarTitle(ActionBar actionBar) {
        actionBar.setTitle(R.string.categoria_cartilla_farmacias);
    }

    public CartillaItemsResponse computeDistances(double latitude, double longitude, CartillaItemsResponse response) throws Exception {
        // Distances are measured from the location reported by the app's GoogleApiManager, while
        // sorting uses the latitude and longitude passed in, so the two may refer to different
        // points.
        Location ubicacionActual = getSwissApplication().getGoogleApiManager().getLocation();
        for (CartillaItem cartillaItem : response.getCartillaItems()) {
            CartillaUtils.calculateDistance(cartillaItem, ubicacionActual.getLatitude(), ubicacionActual.getLongitude());
        }
        CartillaUtils.sortForDisplay(response.getCartillaItems(), latitude, longitude);

        return response;
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double latitude, double longitude) {
        // Pharmacy items are fetched with no specialty or term, using only the two map values.
        return repository.getItemsInBounds(googleMap.getProjection().getVisibleRegion().latLngBounds, googleMap.getCameraPosition().target)
                .map(response -> computeDistances(latitude, longitude, response));
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public void openDetails(CartillaItem cartillaItem) {
        // The tapped item travels to DetallePrestadorActivity as the param extra of the intent.
        Intent intent = new Intent(this, DetallePrestadorActivity.class);
        intent.putExtra("param", cartillaItem);
        startActivity(intent);
    }


}
