package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.Observable;

/**
 * The searches of the internaciones, ópticas and vacunatorios maps over the area in
 * CartillaSession. The member and directory arguments name who searches; the repository sends the
 * plan of the logged-in member itself.
 */
public final class CartillaQueries {

    private CartillaQueries() {
    }

    public static Observable<CartillaItemsResponse> queryInternaciones(String especialidad, String codigoAfiliado, String idRegion) {
        CartillaSession.Settings settings = CartillaSession.getSettings();
        return settings.repository.getCartillaItemsByEspecialidad(especialidad, settings.area, settings.center);
    }

    public static Observable<CartillaItemsResponse> queryOpticas(String codigoAfiliado, String idRegion) {
        CartillaSession.Settings settings = CartillaSession.getSettings();
        return settings.repository.getItemsByCenter(settings.area, settings.center);
    }

    public static Observable<CartillaItemsResponse> queryVacunatorios(String codigoAfiliado, String idRegion) {
        CartillaSession.Settings settings = CartillaSession.getSettings();
        return settings.repository.getItemsGuardia(settings.area, settings.center);
    }
}
