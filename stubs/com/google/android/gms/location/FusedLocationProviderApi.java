/*
 * Stand-in for Play Services Location's com.google.android.gms.location.FusedLocationProviderApi.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    Location getLastLocation(GoogleApiClient client);
}
