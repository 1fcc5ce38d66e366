/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.CameraUpdateFactory. A bounds update centres on the
 * box at the zoom whose view span (GoogleMap.spanAt) covers it. Only the members the app calls.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        float zoom = span > 0 ? (float) GoogleMap.zoomFor(span) : GoogleMap.MAX_ZOOM;
        return new CameraUpdate(new CameraPosition(bounds.getCenter(), Math.min(zoom, GoogleMap.MAX_ZOOM)));
    }
}
