/*
 * Stand-in for Play Services Maps' com.google.android.gms.maps.model.BitmapDescriptor: holds the marker image.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
