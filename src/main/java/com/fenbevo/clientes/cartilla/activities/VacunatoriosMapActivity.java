/*
 * Map screen for the vaccination-centre category: it logs an analytics event on creation, titles
 * the action bar, answers false to isListFirst, and loads items from the vacunatorios query for
 * the session's affiliate code and region. Each response is mapped through a
 * VacunatoriosDistanceMapper built with the user's coordinates. computeDistances sets each item's
 * distance from lat/lng and then sorts the same list for display.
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

import unnamed.VacunatoriosDistanceMapper;

public class VacunatoriosMapActivity extends CartillaMapsActivity {

    /**
     * Mutates res in place: distances are computed for all items before the one sort, and the same
     * response is returned.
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
        ab.setTitle(R.string.categoria_cartilla_vacunatorios);
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double lat, double lng) {
        // Takes no specialty, only affiliate code and region, like the opticas query.
        return CartillaQueries.queryVacunatorios(
                CartillaSession.getSession().getUser().codigoAfiliado,
                CartillaSession.getSettings().idRegion
        ).map(new VacunatoriosDistanceMapper(lat, lng));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logged before super.onCreate, so the event precedes the base activity's setup.
        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_VACUNAT");
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isListFirst() {
        return false;
    }
}
