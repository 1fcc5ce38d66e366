/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.model.LatLng (no Play Services on the JVM):
 * a latitude/longitude pair in degrees. Only the members the app calls.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
