/*
 * Stand-in for the old Places API's com.google.android.gms.location.places.Place. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface Place {
    LatLng getLatLng();

    LatLngBounds getViewport();
}
