/*
 * Shows the user's favourites on the map with the search bar hidden. The list comes from
 * getFavoritosRemote whatever the map region, then is sorted against the given point and wrapped
 * in a new CartillaItemsResponse.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;

public class FavoritosMapActivity extends CartillaMapsActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set up the layout holding
        // layout_searchBar.
        findViewById(R.id.layout_searchBar).setVisibility(View.GONE);
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_FAV");
    }


    @Override
    public void setActionBarTitle(ActionBar actionBar) {
        actionBar.setTitle(R.string.favoritos);
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double latitude, double longitude) {

        // Only sortForDisplay runs before wrapping, and no per-item distance is calculated here.
        return repository.getFavoritosRemote(false).map((favoritos) -> {

            CartillaUtils.sortForDisplay(favoritos, latitude, longitude);

            CartillaItemsResponse response = new CartillaItemsResponse();
            response.setCartillaItems(favoritos);
            return response;
        });
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

}
