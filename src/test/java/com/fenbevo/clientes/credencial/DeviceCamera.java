/*
 * A test helper whose single static method, shoot, compresses a Bitmap to JPEG at quality 90 and
 * fills a PictureResult.Stub by reflection. It then passes the stub to the CameraView's internal
 * engine callback, so the view's listeners receive it the way a real capture would deliver it.
 */
package com.fenbevo.clientes.credencial;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** The device's camera: hands a JPEG picture to a CameraView the way its camera engine does when a shot is taken. */
final class DeviceCamera {
    /**
     * Only static use; no instances.
     */
    private DeviceCamera() {
    }

    static void shoot(CameraView view, Bitmap picture) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The stub's no-argument constructor is not public, so it is opened with setAccessible
        // before use.
        Constructor<PictureResult.Stub> make = PictureResult.Stub.class.getDeclaredConstructor();
        make.setAccessible(true);
        PictureResult.Stub shot = make.newInstance();
        shot.data = jpeg.toByteArray();
        shot.format = PictureFormat.JPEG;
        // The size comes from the bitmap, so it matches the encoded bytes.
        shot.size = new Size(picture.getWidth(), picture.getHeight());
        shot.facing = Facing.FRONT;
        // The callback object the engine calls is kept in this private field; if it is absent,
        // getDeclaredField throws, and the exception propagates through the method's throws
        // clause.
        Field engine = CameraView.class.getDeclaredField("mCameraCallbacks");
        engine.setAccessible(true);
        ((CameraEngine.Callback) engine.get(view)).dispatchOnPictureTaken(shot);
    }
}
