/*
 * Tests digital-credential activation. The first test deletes any existing credential for the
 * second family member, registers a back camera and grants camera and storage permissions, then
 * opens his inactive card and confirms. It walks through the instruction screens and feeds the
 * barcode scanner hand-built camera frames: first with another person's number to reach the
 * mismatch screen, then with his. It takes both document photos and a selfie through DeviceCamera,
 * and checks the backend record and the final intent. The second test opens the document camera
 * directly with type 3 and checks that the confirmation screen keeps that type.
 */
package com.fenbevo.clientes.credencial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.activities.ActivarCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ConfirmarFotoCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ErrorDNIActivity;
import com.fenbevo.clientes.credencial.activities.InstruccionesCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoDniCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoSelfieCredencialActivity;
import com.fenbevo.clientes.credencial.activities.ScanQrActivity;
import com.fenbevo.clientes.credencial.activities.ValidacionCredencialActivity;
import com.fenbevo.clientes.credencial.adapters.CredencialesRecyclerViewAdapter;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

public class CredencialActivacionTest extends AppTest {
    /**
     * The preview size sets both the frame buffer's layout and the camera's configured preview
     * size; the two must match.
     */
    private static final int PREVIEW_WIDTH = 1280;
    private static final int PREVIEW_HEIGHT = 960;

    /**
     * A camera preview frame (NV21) showing the PDF417 on the back of an Argentine DNI with this number, placed
     * inside the scanner's viewfinder, handed to the scanner as the camera does.
     */
    private static void showDocument(ScanQrActivity scan, Camera device, String dni) throws Exception {
        // The framing rectangle is computed in preview coordinates, so its pixel positions index
        // the frame buffer directly.
        Rect finder = scan.scanner.getFramingRectInPreview(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        // Fields are separated by "@", and the document number sits at index 4, which the mismatch
        // check below reads back.
        String payload = "00512345678@GOMEZ@MARTIN@M@" + dni + "@B@21/11/1978@15/06/2016@239";
        // The code is drawn 40 px smaller than the finder in each direction, which leaves a 20 px
        // white margin on every side when placed at offset 20.
        BitMatrix code = new PDF417Writer().encode(payload, BarcodeFormat.PDF_417, finder.width() - 40, finder.height() - 40);
        // NV21 holds a full-size luma plane followed by half as many chroma bytes: 1280 * 960 * 3
        // / 2 = 1,843,200 bytes.
        byte[] frame = new byte[PREVIEW_WIDTH * PREVIEW_HEIGHT * 3 / 2];
        // Filling with 0xFF makes the luma plane white; only luma bytes are written below, since
        // the decoder reads brightness.
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Each dark module sets the luma byte at row (top + 20 + y) and column (left +
                    // 20 + x) to black.
                    frame[(finder.top + 20 + y) * PREVIEW_WIDTH + finder.left + 20 + x] = 0;
                }
            }
        }
        // The frame is handed to the scanner's preview callback, which decodes it and reports the
        // result.
        scan.scanner.onPreviewFrame(frame, device);
    }

    /**
     * C5: the husband activates his digital credential: the instructions, the scan of his document's barcode (another
     * person's document opens the mismatch screen), both sides of the document and a selfie from the camera; the
     * backend creates the credential and the validation screen leads to the credentials.
     */
    @Test
    public void c5_activateDigitalCredential() throws Exception {
        // The loop walks backwards so that removing an element does not shift the ones not yet
        // visited; every match is removed, so the card starts out inactive.
        JsonArray digital = backend.data().getAsJsonArray("credencialesDigitales");
        for (int i = digital.size() - 1; i >= 0; i--) {
            JsonObject c = digital.get(i).getAsJsonObject();
            if (c.get("contra").getAsString().equals("1234567") && c.get("inte").getAsString().equals("02")) {
                digital.remove(i);
            }
        }
        // The back camera is registered with id 0 so that the scan and photo screens, and
        // Camera.open() below, find a camera.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        SwissSideMenuActivity home = loginHome();
        waitForFamilyCredentials();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_credenciales_provisorias));
        waitFor("the credentials", () -> home.currentFragment instanceof Credencial2Fragment
                && ((Credencial2Fragment) home.currentFragment).recyclerView != null);
        RecyclerView list = ((Credencial2Fragment) home.currentFragment).recyclerView;
        // Without a measured and laid-out list, findViewHolderForAdapterPosition returns null; the
        // 8000 px height makes room for every card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        ((CredencialesRecyclerViewAdapter.ViewHolderCredencialInactiva) list.findViewHolderForAdapterPosition(1)).activateButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((ActivarCredencialActivity) next()).startButton.performClick();
        ((InstruccionesCredencialActivity) next()).photoButton.performClick();

        ScanQrActivity scan = (ScanQrActivity) next();
        // The scanner adds its preview child once the camera starts, and the framing rectangle
        // needs that preview.
        waitFor("the camera preview", () -> scan.scanner.getChildCount() > 0);
        View screen = scan.getWindow().getDecorView();
        // The window is measured and laid out at 1080 x 1920 so that the scanner has real
        // dimensions for the framing rectangle.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // The opened camera gets the same preview size as the frames, because the scanner reads
        // the frame dimensions from the camera.
        Camera device = Camera.open();
        Camera.Parameters size = device.getParameters();
        size.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        device.setParameters(size);

        // A frame carrying the LAURA number, which is not his, must start the mismatch screen,
        // with the raw barcode text in "dniRead".
        showDocument(scan, device, LAURA);
        Intent mismatch = startedIntent();
        assertEquals(ErrorDNIActivity.class.getName(), mismatch.getComponent().getClassName());
        assertEquals(LAURA, mismatch.getStringExtra("dniRead").split("@")[4]);
        // The scan activity is set again as the scanner's result handler before the second frame
        // is shown.
        scan.scanner.setResultHandler(scan);
        // This number is his, so the flow continues to the instructions for photographing the
        // document.
        showDocument(scan, device, "27987654");

        // Two passes, one for each side of the document; each goes instructions → camera →
        // confirm.
        for (int side = 1; side <= 2; side++) {
            ((InstruccionesCredencialActivity) next()).photoButton.performClick();
            PhotoDniCredencialActivity photo = (PhotoDniCredencialActivity) next();
            DeviceCamera.shoot(photo.camera, Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888));
            ((ConfirmarFotoCredencialActivity) next()).okButton.performClick();
        }
        ((InstruccionesCredencialActivity) next()).photoButton.performClick();
        PhotoSelfieCredencialActivity selfie = (PhotoSelfieCredencialActivity) next();
        DeviceCamera.shoot(selfie.camera, Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
        ((ConfirmarFotoCredencialActivity) next()).okButton.performClick();

        ValidacionCredencialActivity done = (ValidacionCredencialActivity) next();
        // If several records matched, the last one wins; a null here means the backend created
        // none, and the next line throws.
        JsonObject his = null;
        for (JsonElement e : backend.data().getAsJsonArray("credencialesDigitales")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("contra").getAsString().equals("1234567") && c.get("inte").getAsString().equals("02")) {
                his = c;
            }
        }
        assertTrue(his.get("credencialDigital").getAsBoolean());
        // Both the selfie and the document at index 1 must have arrived with a non-zero size.
        assertTrue(his.getAsJsonObject("selfie").get("sizeInBytes").getAsInt() > 0 && his.getAsJsonArray("documentos").get(1).getAsJsonObject().get("sizeInBytes").getAsInt() > 0);
        done.okButton.performClick();
        Intent credentials = startedIntent();
        // The validation screen's button must request the credentials view through
        // "goToCredential".
        assertTrue(credentials.getBooleanExtra("goToCredential", false));
    }

    /** C5: the document camera opened for the selfie (type 3) takes the picture and goes on to its confirmation. */
    @Test
    public void c5_selfieOnTheDocumentCameraGoesToConfirmation() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        loginHome();
        // Type 3 selects the selfie on the document camera; the member is the second in the family
        // group.
        Intent open = new Intent(app(), PhotoDniCredencialActivity.class).putExtra("miembro", app().getFamilyGroup().get(1)).putExtra("type", 3);
        PhotoDniCredencialActivity photo = launch(PhotoDniCredencialActivity.class, open);
        DeviceCamera.shoot(photo.camera, Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
        // The confirmation screen must receive the same type, 3, that the camera was opened with.
        assertEquals(3, (int) ((ConfirmarFotoCredencialActivity) next()).type);
    }
}
