package com.fenbevo.clientes.core.util;

import android.location.Location;

/**
 * Distance helpers around android.location.Location.
 */
public class LocationUtils {

    /**
     * Fills results as Location.distanceBetween does (results[0] is the distance in metres) from
     * the given location to the point.
     */
    public static void distanceBetween(Location from, double latitud, double longitud, float[] results) {
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), latitud, longitud, results);
    }
}
