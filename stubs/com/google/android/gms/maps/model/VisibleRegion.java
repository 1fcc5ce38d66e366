/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.model.VisibleRegion: the box the map shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
