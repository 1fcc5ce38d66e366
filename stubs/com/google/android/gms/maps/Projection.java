/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.Projection: the visible region around the camera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Unlike the real map, the visible region is a square of GoogleMap.spanAt(zoom) degrees centred on
 * the camera target, ignoring view size, bearing and tilt.
 */
public final class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        double half = GoogleMap.spanAt(camera.zoom) / 2;
        LatLng c = camera.target;
        return new VisibleRegion(new LatLngBounds(new LatLng(c.latitude - half, c.longitude - half),
                new LatLng(c.latitude + half, c.longitude + half)));
    }
}
