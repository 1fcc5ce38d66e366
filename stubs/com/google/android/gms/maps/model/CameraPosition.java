/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.model.CameraPosition: where the camera points and its
 * zoom. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
