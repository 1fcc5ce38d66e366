package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Who and where the open directory map searches: the member's code, the plan's directory and the
 * map area shown. CartillaMapsActivity sets the screen before each load; CartillaQueries reads it.
 */
public final class CartillaSession {

    public static final class User {
        public final String codigoAfiliado;

        User(String codigoAfiliado) {
            this.codigoAfiliado = codigoAfiliado;
        }
    }

    public static final class Session {
        private final User user;

        Session(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }

    public static final class Settings {
        public final String idRegion;
        public final CartillaRepository repository;
        public final LatLngBounds area;
        public final LatLng center;

        Settings(String idRegion, CartillaRepository repository, LatLngBounds area, LatLng center) {
            this.idRegion = idRegion;
            this.repository = repository;
            this.area = area;
            this.center = center;
        }
    }

    private static SwissApplication app;
    private static CartillaRepository repository;
    private static GoogleMap map;

    private CartillaSession() {
    }

    public static Session getSession() {
        return new Session(new User(app.getMemberCode()));
    }

    /**
     * The directory is the plan's cartilla, as the repository reads it; the area is the one the
     * map shows now.
     */
    public static Settings getSettings() {
        return new Settings(app.getDatosPersonales().getPlan().getCartilla().getId(), repository,
                map.getProjection().getVisibleRegion().latLngBounds, map.getCameraPosition().target);
    }

    static void update(SwissApplication app, CartillaRepository repository, GoogleMap map) {
        CartillaSession.app = app;
        CartillaSession.repository = repository;
        CartillaSession.map = map;
    }
}
