/*
 * Wraps a Google Play services client for location and Places, and supplies a device location with
 * a stored fallback. connect builds and connects the client and forwards its connection callbacks
 * to one listener. getLocation and resolveLocation query the client that connect built, so connect
 * must be called first. Each permitted location read is saved as latitude and longitude strings in
 * the default shared preferences, and getPreferenceLocation turns them back into a Location, using
 * fixed coordinates when nothing has been stored.
 */
package com.fenbevo.clientes.core.session;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.places.Places;

public class GoogleApiManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Receives the client's connection events and passes the error and suspension codes through
     * unchanged.
     */
    public interface GoogleApiClientListener {
        void onConnected();
        void onConnectionFailed(int errorCode);
        void onSuspended(int cause);
    }


    public Context context;
    public GoogleApiClient apiClient;
    public GoogleApiClientListener listener;

    public GoogleApiManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new client and replaces the listener, and the earlier client is not
     * disconnected here. It is synchronized so two callers cannot interleave building and
     * assigning apiClient.
     */
    synchronized public void connect(GoogleApiClientListener listener) {
        this.listener = listener;

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(Places.PLACE_DETECTION_API);

        apiClient = builder.build();
        apiClient.connect();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public void setListener(GoogleApiClientListener listener) {
        this.listener = listener;
    }

    /**
     * Each key falls back to its own default, so if only the longitude is missing, the stored
     * latitude is paired with the default longitude. Double.valueOf throws NumberFormatException
     * if a stored string is not a number.
     */
    public final Location getPreferenceLocation() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        String latitude = sharedPrefs.getString("location_latitude_preference_key", "-34.603771");
        String longitude = sharedPrefs.getString("location_longitude_preference_key", "-58.381582");

        Location lastLocation = new Location("preferences");
        lastLocation.setLatitude(Double.valueOf(latitude));
        lastLocation.setLongitude(Double.valueOf(longitude));

        return lastLocation;
    }

    /**
     * Starts from the stored location and replaces it with the fused last location only when
     * fine-location permission is granted. The fused value can be null; in that case null is
     * returned and saveLocation stores nothing.
     */
    public final Location getLocation() {
        Location lastLocation = getPreferenceLocation();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            saveLocation(LocationServices.FusedLocationApi.getLastLocation(apiClient));
        }

        return lastLocation;
    }

    /**
     * When GPS is off, it also starts an asynchronous location-settings check for a request with a
     * 30-second interval and a 5-second fastest interval. Either way, the returned value comes
     * from getLocation.
     */
    public Location resolveLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location lastLocation = getLocation();

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(100);
            mLocationRequest.setInterval(30000);
            mLocationRequest.setFastestInterval(5000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    // The status code is read but not acted upon
                    result.getStatus().getStatusCode();
                }
            });
        }

        // getLocation can return a null fused location, so this falls back to the stored or
        // default coordinates; the result is never null.
        return (lastLocation != null ) ? lastLocation : getPreferenceLocation();
    }

    /**
     * A null location leaves the stored coordinates untouched. apply writes the preferences
     * asynchronously.
     */
    public final void saveLocation(Location location) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor preferencesEditor = sharedPrefs.edit();

        if (location != null) {
            preferencesEditor.putString("location_latitude_preference_key", String.valueOf(location.getLatitude()));
            preferencesEditor.putString("location_longitude_preference_key", String.valueOf(location.getLongitude()));
        }

        preferencesEditor.apply();
    }

    /**
     * This and the other two callbacks are dropped while no listener is set.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (listener != null) {
            listener.onConnectionFailed(connectionResult.getErrorCode());
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (listener != null) {
            listener.onSuspended(cause);
        }
    }
}
