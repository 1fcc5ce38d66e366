/*
 * Map screen for the opticians category: it logs an analytics event on creation, titles the action
 * bar, answers false to isListFirst, and loads items from the opticas query for the session's
 * affiliate code and region. Each response is mapped through an OpticasDistanceMapper built with
 * the user's coordinates. computeDistances sets each item's distance from lat/lng and then sorts
 * the same list for display.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;

import unnamed.OpticasDistanceMapper;

public class OpticasMapActivity extends CartillaMapsActivity {

    /**
     * Mutates res in place: distances are set on every item first, then the list is sorted, and
     * the same object is returned.
     */
    public static CartillaItemsResponse computeDistances(double lat, double lng, CartillaItemsResponse res) throws Exception
    {
        // Antes de procesar busco las distancias
        for (CartillaItem cartillaItem : res.getCartillaItems()) {
            CartillaUtils.calculateDistance(cartillaItem, lat, lng);
        }

        // Para mostrar ordeno los items
        CartillaUtils.sortForDisplay(res.getCartillaItems(), lat, lng);
        return res;
    }

    @Override
    public void setActionBarTitle(ActionBar ab) {
        ab.setTitle(R.string.categoria_cartilla_opticas);
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double lat, double lng) {
        // No specialty filter here; only the affiliate code and region narrow the query.
        return CartillaQueries.queryOpticas(
                CartillaSession.getSession().getUser().codigoAfiliado,
                CartillaSession.getSettings().idRegion
        )
                .map(new OpticasDistanceMapper(lat, lng));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The event is sent before super.onCreate, so it is logged ahead of any setup done by the
        // base activity.
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_OPTICAS");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isListFirst() {
        return false;
    }
}
