/*
 * Applies each of three distance mappers to the same four providers and checks that all of them
 * order favourites first, then by distance from the search point, with unlocated ones last, and
 * that they fill in distances in metres. item builds a provider with a name, coordinates and
 * favourite flag, and here coordinates 0, 0 mark the provider without a location.
 */
package com.fenbevo.clientes.cartilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;

import io.reactivex.functions.Function;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.InternacionesDistanceMapper;
import unnamed.OpticasDistanceMapper;
import unnamed.VacunatoriosDistanceMapper;

public class CartillaRulesTest extends AppTest {

    static CartillaItem item(String name, double lat, double lng, boolean favorito) {
        CartillaItem item = new CartillaItem();
        item.setRazonSocial(name);
        item.setLatitud(lat);
        item.setLongitud(lng);
        item.setFavorito(favorito);
        return item;
    }

    /** The clinics, opticians and vaccination maps: distances from the search point, favourites first, then nearest, unlocated last. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void distanceMappersSortFavouritesThenNearestThenUnlocated() throws Exception {
        double lat = -34.6037, lng = -58.3816;
        // A raw Function array lets three mapper types be applied through one call, hence the
        // suppressed warnings.
        for (Function mapper : new Function[]{new InternacionesDistanceMapper(lat, lng),
                new OpticasDistanceMapper(lat, lng), new VacunatoriosDistanceMapper(lat, lng)}) {
            CartillaItemsResponse response = new CartillaItemsResponse();
            // A fresh list per mapper, so one mapper's sorting and distances never reach the next.
            List<CartillaItem> items = new ArrayList<>(Arrays.asList(
                    item("sin ubicación", 0, 0, false),
                    item("lejos", -34.6237, -58.3816, false),
                    item("favorito lejano", -34.9214, -57.9545, true),
                    item("cerca", -34.6037, -58.3906, false)));
            response.setCartillaItems(items);

            CartillaItemsResponse mapped = (CartillaItemsResponse) mapper.apply(response);
            List<String> order = new ArrayList<>();
            for (CartillaItem i : mapped.getCartillaItems()) {
                order.add(i.getRazonSocial());
            }
            String which = mapper.getClass().getSimpleName();
            assertEquals(which, Arrays.asList("favorito lejano", "cerca", "lejos", "sin ubicación"), order);
            // 0.009° of longitude at 34.6° S is about 825 m; 0.02° of latitude about 2.2 km
            assertEquals(which, 825, items.get(1).getDistanciaUsuario(), 15);
            assertEquals(which, 2218, items.get(2).getDistanciaUsuario(), 15);
            assertNull(which, items.get(3).getDistanciaUsuario());
        }
    }
}
