/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.UiSettings: keeps the flags it is given. Only the
 * members the app calls.
 */
package com.google.android.gms.maps;

/**
 * The setters only store flags in public fields and change no map controls; the real class keeps
 * these flags private behind isCompassEnabled-style getters.
 */
public final class UiSettings {
    public boolean compassEnabled = true, indoorLevelPickerEnabled = true, mapToolbarEnabled = true,
            myLocationButtonEnabled = true, rotateGesturesEnabled = true, scrollGesturesEnabled = true,
            tiltGesturesEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setIndoorLevelPickerEnabled(boolean enabled) {
        indoorLevelPickerEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }
}
