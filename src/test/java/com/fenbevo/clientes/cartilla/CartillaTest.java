package com.fenbevo.clientes.cartilla;

import static com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity.TIEMPO_ENTRE_BUSQUEDAS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.activities.FarmaciasMapActivity;
import com.fenbevo.clientes.cartilla.activities.FavoritosMapActivity;
import com.fenbevo.clientes.cartilla.activities.FiltrosActivity;
import com.fenbevo.clientes.cartilla.activities.SinFavoritosActivity;
import com.fenbevo.clientes.cartilla.adapters.CartillaRecyclerViewAdapter;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.home.entities.HomeCarrouselFavoritosCard;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;

public class CartillaTest extends AppTest {

    /** The side menu's directory entry and its category row at the given position (the header is row 0). */
    static Activity openCategory(SwissSideMenuActivity home, int row) {
        RecyclerView list = categories(home);
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next();
    }

    /** The side menu's directory entry: its list of categories. */
    static RecyclerView categories(SwissSideMenuActivity home) {
        if (home.currentFragment instanceof HomeFragment) {
            // the home's refresh rewrites the favourites table that the directory's maps read
            HomeFragment inicio = (HomeFragment) home.currentFragment;
            waitFor("the home's favourites", () -> inicio.homeAdapter.cards.stream().anyMatch(c -> c instanceof HomeCarrouselFavoritosCard));
        }
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_cartilla));
        waitFor("the categories", () -> home.findViewById(R.id.categorias_recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.categorias_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The map's list once a search has found items. */
    static RecyclerView mapList(CartillaMapsActivity map) {
        waitFor("the items", () -> map.adapter != null && !map.adapter.visibleItems.isEmpty());
        map.recyclerView.measure(0, 0);
        map.recyclerView.layout(0, 0, 1000, 5000);
        return map.recyclerView;
    }

    /** The member moves the map to a wider area and presses "buscar en esta zona". */
    static RecyclerView searchHere(CartillaMapsActivity map, double lat, double lng, float zoom) {
        waitFor("the first search", () -> map.adapter != null);
        CartillaRecyclerViewAdapter first = map.adapter;
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        map.findViewById(R.id.layout_searchBar).performClick();
        waitFor("the area's search", () -> map.adapter != first);
        return mapList(map);
    }

    /** The row of a list (nested lists first) that shows the text. */
    public static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            RecyclerView nested = nestedList(child);
            View found = nested != null ? row(nested, text) : null;
            if (found != null) {
                return found;
            }
            if (nested == null && String.join(" ", texts(child)).contains(text)) {
                return child;
            }
        }
        return null;
    }

    static RecyclerView nestedList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = nestedList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** A list's row once the list has loaded it. */
    static View rowWhenLoaded(RecyclerView list, String text) {
        waitFor(text, () -> list.getAdapter() != null && row(list, text) != null);
        return row(list, text);
    }

    static int favoritos(String user, String prestador) {
        int n = 0;
        for (JsonElement f : backend.data().getAsJsonArray("favoritos")) {
            if (user.equals(f.getAsJsonObject().get("id_user").getAsString())
                    && prestador.equals(f.getAsJsonObject().get("id_prest").getAsString())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void p1_p5_p9_pharmaciesNearMeAndDetail() {
        SwissSideMenuActivity home = loginHome();
        FarmaciasMapActivity map = (FarmaciasMapActivity) openCategory(home, 4);
        RecyclerView list = mapList(map);
        String shown = screen(map);
        assertTrue(shown, shown.contains("Farmacia Recoleta") && shown.contains("Leches medicamentosas"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
        String detail = screen(detalle);
        assertTrue(detail, detail.contains("Av. Santa Fe 1800") && detail.contains("011-4811-2222") && detail.contains("Leches medicamentosas"));
    }

    /** P1 and P5 for a pharmacy sent without its neighbourhood: its row and its detail still show it. */
    @Test
    public void p1_p5_pharmacyWithoutNeighbourhood() {
        JsonObject recoleta = null;
        for (JsonElement f : backend.data().getAsJsonArray("farmacias")) {
            if ("F2".equals(f.getAsJsonObject().get("id").getAsString())) {
                recoleta = f.getAsJsonObject();
            }
        }
        JsonElement barrio = recoleta.remove("Barr_deno");
        try {
            SwissSideMenuActivity home = loginHome();
            FarmaciasMapActivity map = (FarmaciasMapActivity) openCategory(home, 4);
            RecyclerView list = mapList(map);
            assertTrue(screen(map), screen(map).contains("Farmacia Recoleta"));
            row(list, "Farmacia Recoleta").performClick();
            DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
            assertTrue(screen(detalle), screen(detalle).contains("Av. Santa Fe 1800"));
        } finally {
            recoleta.add("Barr_deno", barrio);
        }
    }

    /** P2: a specialty's map, searched in a wider area that holds its clinics and professionals. */
    static CartillaMapsActivity specialtyMap() {
        Activity busqueda = openCategory(loginHome(), 1);
        rowWhenLoaded(busqueda.findViewById(R.id.busqueda_especialidades_recycler), "Clínica médica").performClick();
        CartillaMapsActivity map = (CartillaMapsActivity) next();
        searchHere(map, -34.595, -58.400, 13f);
        return map;
    }

    @Test
    public void p2_p12_specialtyNearMeAndFilter() {
        CartillaMapsActivity map = specialtyMap();
        String shown = screen(map);
        assertTrue(shown, shown.contains("Centro Médico Norte") && shown.contains("Rodríguez Ana"));

        // P12: professionals off → only the clinics; then everything again
        FiltrosActivity filtros = filter(map, false);
        assertFalse(filtros.filtroProfesioinales.isChecked());
        shown = screen(map);
        assertTrue(shown, shown.contains("Centro Médico Norte") && !shown.contains("Rodríguez Ana"));
        filter(map, true);
        shown = screen(map);
        assertTrue(shown, shown.contains("Centro Médico Norte") && shown.contains("Rodríguez Ana"));
    }

    /** P12: after a filter change, and after everything again, the map holds one marker per listed row. */
    @Test
    public void p12_filterLeavesOneMarkerPerListedRow() {
        CartillaMapsActivity map = specialtyMap();
        filter(map, false);
        assertEquals(map.adapter.visibleItems.size(), map.googleMap.markers.size());
        filter(map, true);
        assertEquals(map.adapter.visibleItems.size(), map.googleMap.markers.size());
    }

    /** The map's filter menu, the professionals box set as given, applied, and its result back on the map. */
    static FiltrosActivity filter(CartillaMapsActivity map, boolean profesionales) {
        shadowOf(map).clickMenuItem(R.id.action_filter);
        FiltrosActivity filtros = (FiltrosActivity) next();
        filtros.filtroProfesioinales.setChecked(profesionales);
        shadowOf(filtros).clickMenuItem(R.id.action_filter);
        assertTrue(filtros.isFinishing());
        map.onActivityResult(CartillaMapsActivity.REQUEST_FILTRO, shadowOf(filtros).getResultCode(), shadowOf(filtros).getResultIntent());
        mapList(map);
        return filtros;
    }

    @Test
    public void p3_p4_p6_p7_emergencyClinicsOpticiansVaccinationCentres() {
        SwissSideMenuActivity home = loginHome();
        // P3 and P4: a specialty of the category's list, then its map around the member
        Activity guardias = openCategory(home, 2);
        rowWhenLoaded(guardias.findViewById(R.id.busqueda_especialidades_recycler), "Pediatría").performClick();
        assertNull(row(guardias.findViewById(R.id.busqueda_especialidades_recycler), "Cardiología")); // no emergency room
        CartillaMapsActivity map = (CartillaMapsActivity) next();
        mapList(map);
        assertTrue(screen(map), screen(map).contains("Clínica Del Sur"));

        Activity clinicas = openCategory(home, 3);
        rowWhenLoaded(clinicas.findViewById(R.id.busqueda_internaciones_list), "Pediatría").performClick();
        assertNull(row(clinicas.findViewById(R.id.busqueda_internaciones_list), "Traumatología")); // no inpatient clinic
        map = (CartillaMapsActivity) next();
        mapList(map);
        assertTrue(screen(map), screen(map).contains("Clínica Del Sur"));

        // P6 and P7: the map straight away; nothing close to the member, so a wider area
        map = (CartillaMapsActivity) openCategory(home, 5);
        searchHere(map, -34.595, -58.400, 13f);
        assertTrue(screen(map), screen(map).contains("Óptica Visión Clara"));

        map = (CartillaMapsActivity) openCategory(home, 6);
        searchHere(map, -34.595, -58.400, 13f);
        assertTrue(screen(map), screen(map).contains("Centro Médico Norte"));
    }

    @Test
    public void p8_surnameSearchKeepsRecentSearches() {
        SwissSideMenuActivity home = loginHome();
        BusquedaPorApellidoRazonSocialActivity busqueda = (BusquedaPorApellidoRazonSocialActivity) openCategory(home, 8);
        assertEquals(View.VISIBLE, busqueda.mensajeSinBusqueda.getVisibility());
        waitFor("the search box", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return busqueda.searchMenuItem != null;
        });
        SearchView search = (SearchView) busqueda.searchMenuItem.getActionView();
        search.setQuery("ana rodr", false);
        waitFor("the results", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            return busqueda.recyclerView.getAdapter() != null && row(busqueda.recyclerView, "Rodríguez Ana") != null;
        });
        String shown = screen(busqueda);
        assertTrue(shown, shown.contains("Cardiología") && shown.contains("Clínica Médica"));
        row(busqueda.recyclerView, "Rodríguez Ana").performClick();
        DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
        waitFor("the detail", () -> screen(detalle).contains("Av. Córdoba"));
        assertEquals(View.VISIBLE, detalle.layoutCalificaciones.getVisibility()); // P9: its ratings
        // P9 for a provider listed without its ratings: the detail asks for them and draws their average
        detalle.cartillaItem.setCalificaciones(null);
        DetallePrestadorActivity asked = launch(DetallePrestadorActivity.class, new Intent(app(), DetallePrestadorActivity.class).putExtra("param", detalle.cartillaItem));
        waitFor("the ratings", () -> asked.layoutCalificaciones.getVisibility() == View.VISIBLE);
        assertEquals(String.format("%.01f", 4.5f), ((TextView) asked.findViewById(R.id.calificacion_item_calificacion)).getText().toString());

        // The box cleared: the recent searches keep the provider opened
        search.setQuery("", false);
        assertNotNull(row(busqueda.recyclerView, "Rodríguez Ana"));
        shown = screen(busqueda);
        assertTrue(shown, shown.contains("Búsquedas Recientes") && !shown.contains("Cardiología"));

        // Nothing found: the message names the search
        search.setQuery("zzz", false);
        waitFor("the no-results message", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            return busqueda.mensajeErrorBusquedaLayout.getVisibility() == View.VISIBLE;
        });
        assertEquals("No se encontraron resultados para zzz", busqueda.mensajeErrorBusquedaTextView.getText().toString());
    }

    /** P8: the box cleared while a search is on its way keeps the recent searches. */
    @Test
    public void p8_clearedBoxKeepsRecentSearchesOverALateResult() throws InterruptedException {
        SwissSideMenuActivity home = loginHome();
        BusquedaPorApellidoRazonSocialActivity busqueda = (BusquedaPorApellidoRazonSocialActivity) openCategory(home, 8);
        waitFor("the search box", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return busqueda.searchMenuItem != null;
        });
        SearchView search = (SearchView) busqueda.searchMenuItem.getActionView();
        search.setQuery("ana rodr", false);
        Thread.sleep(TIEMPO_ENTRE_BUSQUEDAS);
        // One task at a time, until the search is sent and before its answer is taken in
        for (int i = 0; i < 100 && busqueda.lastQuery == null; i++) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
        assertEquals("ana rodr", busqueda.lastQuery);
        search.setQuery("", false);
        waitForLateAnswer("the search's answer");
        assertEquals(View.VISIBLE, busqueda.mensajeSinBusqueda.getVisibility());
        assertNull(row(busqueda.recyclerView, "Rodríguez Ana"));
    }

    @Test
    public void p10_p11_favouritesAddRemoveAndNoFavouritesScreen() {
        SwissSideMenuActivity home = loginHome();
        FavoritosMapActivity favoritos = (FavoritosMapActivity) openCategory(home, 9);
        mapList(favoritos).findViewHolderForAdapterPosition(0).itemView.performClick();
        DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
        waitFor("the detail", () -> screen(detalle).contains("Av. Cabildo 2200"));
        assertTrue(detalle.favorito);

        // P10: the star removes it on the server; with none left the directory shows the empty screen
        detalle.fab.performClick();
        waitFor("the removal", () -> !detalle.favorito);
        assertEquals(0, favoritos("501", "1001"));

        // P11: favourites tapped and the directory left (back to the home) before the server answers: its answer crashes nothing
        RecyclerView categorias = categories(home);
        Fragment cartilla = home.currentFragment;
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        Throwable[] crash = {null};
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e); // where a device ends the app
        try {
            synchronized (backend.data()) { // the server answers once the directory is gone
                categorias.findViewHolderForAdapterPosition(9).itemView.performClick();
                home.onBackPressed();
                waitFor("the directory left", () -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return cartilla.getActivity() == null;
                });
            }
            waitForLateAnswer("the favourites' answer");
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertNull(String.valueOf(crash[0]), crash[0]);

        Activity sin = openCategory(home, 9);
        assertTrue(sin instanceof SinFavoritosActivity);
        assertTrue(screen(sin), screen(sin).contains("Todavía no tenés prestadores favoritos"));
        sin.findViewById(R.id.sin_favoritos_ir_cartilla).performClick();
        assertTrue(startedIntent().getBooleanExtra("go_to_cartilla", false));

        // The star again adds it; the favourites read from the local table show it
        detalle.fab.performClick();
        waitFor("the addition", () -> detalle.favorito);
        assertEquals(1, favoritos("501", "1001"));
        Activity again = openCategory(home, 9);
        assertTrue(again.getClass().getName(), again instanceof FavoritosMapActivity);
        assertTrue(screen(again), String.join(" ", texts(mapList((FavoritosMapActivity) again))).contains("Centro Médico Norte"));
    }
}
