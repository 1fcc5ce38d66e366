/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory. Only the members the
 * app calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
