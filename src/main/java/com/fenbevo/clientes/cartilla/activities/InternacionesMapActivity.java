/*
 * Map screen for the clinics category: it titles the action bar, answers false to isListFirst, and
 * loads items by running the internaciones query with the chosen specialty, the affiliate code and
 * the region from CartillaSession. Each emitted response is then mapped through an
 * InternacionesDistanceMapper built with the user's coordinates. computeDistances fills in each
 * item's distance from lat/lng and then sorts that same list for display.
 */
package com.fenbevo.clientes.cartilla.activities;

import androidx.appcompat.app.ActionBar;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;

import io.reactivex.Observable;

import unnamed.InternacionesDistanceMapper;

public class InternacionesMapActivity extends CartillaMapsActivity {

    /**
     * Works in place on res: every item gets its distance before the single sort runs, and the
     * same response object is returned, not a copy.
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
        ab.setTitle(R.string.categoria_cartilla_clinicas);
    }

    @Override
    public Observable<CartillaItemsResponse> loadItems(double lat, double lng) {
        // The extra "especialidadTextView" holds the EspecialidadCartilla chosen in
        // EspecialidadesAdapter; if it is absent, null is passed to the query.
        EspecialidadCartilla especialidad = (EspecialidadCartilla) this.getIntent().getSerializableExtra("especialidadTextView");
        // Unlike the opticas and vacunatorios screens, this query takes a specialty as its first
        // argument.
        return CartillaQueries.queryInternaciones(
                especialidad != null ? especialidad.getEspecialidad() : null,
                CartillaSession.getSession().getUser().codigoAfiliado,
                CartillaSession.getSettings().idRegion)
                .map(new InternacionesDistanceMapper(lat, lng));
    }

    @Override
    public boolean isListFirst() {
        // Returning false tells CartillaMapsActivity that this screen does not open on the list.
        return false;
    }
}
