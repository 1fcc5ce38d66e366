/*
 * Static helpers for ordering and labelling directory items. calculateDistance stores each item's
 * distance from a point, and the sort methods then read that stored value, so distances must be
 * set before sorting. Items never given a distance fall to the end of their group.
 */
package com.fenbevo.clientes.cartilla.utils;

import android.location.Location;

import com.fenbevo.clientes.cartilla.entities.CartillaItem;

import java.util.Collections;
import java.util.List;

public abstract class CartillaUtils {

    /**
     * Location.distanceBetween writes the distance in metres into distance[0]. An item with a zero
     * latitude or a zero longitude is skipped and keeps whatever distance it had.
     */
    public static void calculateDistance (CartillaItem item, double latFrom, double lngFrom) {
        if (item.getLatitud()!= 0 && item.getLongitud()!= 0) {
            float[] distance = {0, 0, 0};
            Location.distanceBetween(latFrom, lngFrom, item.getLatitud(), item.getLongitud(), distance);
            item.setDistanciaUsuario(distance[0]);
        }
    }

        /**
         * Orders by stored distance, ascending, with missing distances last: 500 against 1200
         * gives -1, and null against 300 gives 1.
         */
        public static int compareByScore(CartillaItem item1, CartillaItem item2) {
            if (item1.getDistanciaUsuario() == null && item2.getDistanciaUsuario() == null) {
                return 0;
            } else if (item1.getDistanciaUsuario() == null) {
                return 1;
            } else if (item2.getDistanciaUsuario() == null) {
                return -1;
            } else if (item1.getDistanciaUsuario().equals(item2.getDistanciaUsuario())) {
                return 0;
            } else
                return item1.getDistanciaUsuario() > item2.getDistanciaUsuario() ? 1 : -1;
    }

    /**
     * The provider's order factor ("factor_orden"), as text; a missing factor gives "null".
     */
    public static String getSortKey(CartillaItem item) {
        return String.valueOf(item.getFactorOrden());
    }

    public static String formatNameWithNumber(CartillaItem item){
        return item.getCalle().concat(" ").concat(String.valueOf(item.getNumero()));
    }

    public static String formatDisplayName (CartillaItem item){
        if (item.getTipoPrestador().equalsIgnoreCase("i")){
            return item.getRazonSocial();
        } else
            return item.getNombre().concat(" ").concat(item.getRazonSocial());

    }

    public static void sortForDisplay(List<CartillaItem> cartillaArrayList, final double latFrom, final double lngFrom ) {
        sortForDisplayWithOrder(cartillaArrayList,latFrom,lngFrom,true);
    }

    public static void sortForDisplayWithOrder(List<CartillaItem> cartillaArrayList, final double latFrom, final double lngFrom, boolean isScored) {
        // Collections.sort is stable, so with isScored false favourites move ahead of
        // non-favourites while each group keeps its input order. With isScored true, each group is
        // ordered by distance.
        Collections.sort(cartillaArrayList, (cartillaItem, t1) -> {
            if (cartillaItem.isFavorito() && t1.isFavorito()) {
                if (isScored)
                    return compareByScore(cartillaItem, t1);
                else
                    return 0;
            } else if (cartillaItem.isFavorito()) {
                return -1;
            } else if (t1.isFavorito()) {
                return 1;
            }  else {
                if (isScored)
                    return compareByScore(cartillaItem, t1);
                else
                    return 0;
            }
        });
    }




}
