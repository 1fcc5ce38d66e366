/*
 * Stand-in for Play Services Location's com.google.android.gms.location.LocationServices (no Play Services on the
 * JVM). The device location is a setting: the system property "fenbevo.location" as "latitude,longitude"
 * (default: Buenos Aires, -34.603722,-58.381592), given to a connected client only (none before it connects, as
 * Play Services does); the location settings always answer success.
 * Only the members the app calls.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = StandInApiClient.api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = client -> {
        if (!client.isConnected()) {
            return null;
        }
        String[] latLng = System.getProperty("fenbevo.location", "-34.603722,-58.381592").split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(latLng[0].trim()));
        location.setLongitude(Double.parseDouble(latLng[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    };

    public static final SettingsApi SettingsApi = (client, request) ->
            PendingResults.immediatePendingResult(new LocationSettingsResult(Status.RESULT_SUCCESS));

    private LocationServices() {
    }
}
