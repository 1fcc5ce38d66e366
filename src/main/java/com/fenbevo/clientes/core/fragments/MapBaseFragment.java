package com.fenbevo.clientes.core.fragments;

import android.Manifest.permission;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.core.activities.BaseActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public abstract class MapBaseFragment extends BaseFragment implements OnMapReadyCallback {

    public GoogleMap googleMap;
    public MapView mapView;
    public LatLng defaultLocation = new LatLng(0, 0);

    public abstract void onLocationUpdated(Location location, boolean default_location);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This fragment expects PERMISSIONS_REQUEST_LOCATIONS for the location permission request;
        // other codes go to the superclass.
        if (requestCode == BaseActivity.PERMISSIONS_REQUEST_LOCATIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, the permission is only rechecked; onLocationUpdated is not called on
                // this path, since the subclass's override delivers the location after this call.
                ContextCompat.checkSelfPermission(this.getActivity(), permission.ACCESS_FINE_LOCATION);
            } else {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // If the permission is denied, a stored fallback position is used, with hard-coded
                // defaults when no preference exists. The values are strings and must parse as
                // doubles, or valueOf throws.
                String latitude = prefs.getString("location_latitude_preference_key", "-34.603761");
                String longitude = prefs.getString("location_longitude_preference_key", "-58.381648");

                Location location = new Location("");
                location.setLatitude(Double.valueOf(latitude));
                location.setLongitude(Double.valueOf(longitude));
                location.setAccuracy(100.0f);

                // The true flag tells subclasses this is the default location, not a real fix.
                onLocationUpdated(location, true);

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return getSwissApplication().getGoogleApiManager().getApiClient();
    }

    public Location getLocation() {
        return getSwissApplication().getGoogleApiManager().getLocation();
    }

    public void initMap(final MapView mapV) {
        try {
            // The map view is kept so that subclasses can use it. Any exception during setup is
            // logged, and a failure leaves the map without a ready callback.
            mapView = mapV;
            mapView.onCreate(null);
            MapsInitializer.initialize(getActivity());
            mapView.onResume();
            mapView.getMapAsync(this);
        } catch (Exception e) {
            String msg = e.getMessage();
            Log.e("MapBaseFragment", "Map initialization failed: " + msg, e);
        }
    }
}
