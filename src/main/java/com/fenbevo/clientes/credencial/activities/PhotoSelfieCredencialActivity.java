/*
 * Captures a photo for one credential step and then opens a confirmation screen. onCreate reads
 * the step type and the member from the intent, checks storage permission, titles the toolbar by
 * type, and wires the shutter button to the camera. When a picture arrives, the bitmap is scaled
 * to 20%, cropped to its center, and written as JPEG to a fixed file under the external cache;
 * after that the confirmation activity starts with the same type and member. Storage permission
 * works as a loop: each permission result sets a flag and runs the check again, which then chooses
 * between a rationale dialog, a direct request and a settings dialog.
 */
package com.fenbevo.clientes.credencial.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.credencial.util.CircleOverlayView;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoSelfieCredencialActivity extends BaseActivity {

    public TextView descriptionTV;
    public Button photoButton;
    public Toolbar toolbar;
    public CameraView camera;
    public FrameLayout cameraView;
    public Integer credentialType;
    public MiembroGrupoFamiliar member;

    public CircleOverlayView circleOverlayView;

    /**
     * Set when the first permission result arrives. After that, checkStoragePermission no longer
     * requests directly and shows the settings dialog when no rationale is due.
     */
    private boolean storagePermissionRequested = false;

    public PhotoSelfieCredencialActivity(){
        new Handler();

    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.photo_selfie_credencial_activity);
        // Needs the layout set above; binding fills descriptionTV, photoButton, toolbar,
        // cameraView and circleOverlayView.
        ButterKnife.bind(this);

        // Setear el toolbar
        setSupportActionBar(this.toolbar);

        //Recuparar info que vienen de otra actividad

        Intent i = getIntent();
        // A missing "type" yields 0. That value falls to the default case below and leaves both
        // the title and the description unchanged.
        this.credentialType = i.getIntExtra("type", 0);
        // Requires the intent to carry extras with a "miembro" entry, because getExtras returns
        // null when there are none. The member is forwarded unchanged to the confirmation screen.
        this.member = (MiembroGrupoFamiliar) i.getExtras().getSerializable("miembro");



        // Runs on every creation; on API 23 and later it may put a dialog or a system prompt over
        // the camera.
        checkStoragePermission();


        // Types 1 and 2 set both the title and the description. Types 3 and 4 share one title and
        // keep the layout's description text.
        switch(this.credentialType){
            case 1:
                getSupportActionBar().setTitle(getString(R.string.photo_credencial_dni_title1));
                this.descriptionTV.setText(getString(R.string.photo_credencial_info_du));

                break;
            case 2:
                getSupportActionBar().setTitle(getString(R.string.photo_credencial_dni_title1_dorso));
                this.descriptionTV.setText(getString(R.string.photo_credencial_dni_info_dorso));

                break;
            case 3:
            case 4:
                getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_selfie));
                break;
            default:
                break;


        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        // Binding the lifecycle owner lets the camera library open and close the camera together
        // with this activity.
        this.camera = findViewById(R.id.camera);
        this.camera.setLifecycleOwner(this);

        this.photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress indicator stays visible until openConfirmation dismisses it.
                showProgress();
                // The picture arrives asynchronously in onPictureTaken below.
                camera.takePicture();
            }
        });

        this.camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                result.toBitmap(new BitmapCallback() {
                    @SuppressLint("WrongThread")
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {

                        //redimensionamos el bitmap

                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int)((float)bitmap.getWidth()*.2f), (int)((float)bitmap.getHeight()*.2f), false);

                        // Example: a 4000x3000 picture is scaled to 800x600, then cropped to
                        // 640x360 starting at (80, 120).
                        Bitmap croppedImage = cropBitmap(scaled);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 100 is the maximum JPEG quality; the whole image is buffered in
                        // memory before it is written.
                        croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        //guardamos la imagen en memoria

                        File imagesFolder = new File(getExternalCacheDir() +"/Prueba");
                        // mkdirs returns false when the folder already exists, and its result is
                        // not checked; a folder that could not be created surfaces as
                        // FileNotFoundException below.
                        imagesFolder.mkdirs();

                        // The name is fixed, so each new picture overwrites the previous one.
                        File file = new File(imagesFolder.getAbsolutePath() + File.separator + "Selfieprueba" + ".jpg");

                        try {
                            FileOutputStream fo = new FileOutputStream(file);

                            try {
                                fo.write(bytes.toByteArray());
                            } finally {
                                // Closing in finally releases the stream even when write throws;
                                // the exception still reaches the catch blocks below.
                                fo.close();
                            }

                            // Reached only after a successful write, so the confirmation screen
                            // opens only for a saved image.
                            openConfirmation();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            showErrorMessage("Ocurrió un Error. Vuelva a intentar");

                        } catch (IOException e) {
                            showErrorMessage("Ocurrió un Error. Vuelva a intentar");
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow arrives as android.R.id.home and acts like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    /**
     * Asks for write and read together under PERMISSIONS_REQUEST_STORAGE; the result callback
     * checks the outcome again.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(PhotoSelfieCredencialActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
        // The outcome comes back through onRequestPermissionsResult.
        dialog.dismiss();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are handled only by the superclass.
        if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            this.storagePermissionRequested = true;
            // The flag is set before the check runs again. A permission that is still denied with
            // no rationale due therefore leads to the settings dialog rather than another request.
            checkStoragePermission();
        }
    }
    private void goBackFromRationale(DialogInterface dialogInterface, int i) {
        this.onBackPressed();
        dialogInterface.dismiss();
    }
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent i = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + this.getPackageName())
        );
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK opens the system settings screen in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }
    private void goBackFromSettings(DialogInterface dialog, int which) {
        this.onBackPressed();
        dialog.dismiss();
    }
    public final void checkStoragePermission(){

        // Below API 23 nothing is checked. Only the write permission decides the flow, although
        // read is requested together with it.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // Accept requests both permissions; cancel leaves this screen.
                    new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(getString(R.string.permission_storage))
                            .setPositiveButton(R.string.aceptar, (d, i) -> requestStoragePermission(d, i))
                            .setNegativeButton(R.string.cancelar, (d, i) -> goBackFromRationale(d, i))
                            .show();

                } else if (!this.storagePermissionRequested) {
                    // First pass with no rationale due: the system prompt is shown directly, with
                    // no dialog.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_STORAGE);
                } else {
                    // Reached once a request has already returned and no rationale is due. At that
                    // point the permission can only be granted from the app settings screen.
                    new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(getString(R.string.permission_storage_settings))
                            .setPositiveButton(R.string.alert_settings, (d, i) -> openAppSettings(d, i))
                            .setNegativeButton(R.string.cancelar, (d, i) -> goBackFromSettings(d, i))
                            .show();
                }
            }
        }
    }

    // Recorta la zona central: 80% del ancho y 60% del alto
    public final Bitmap cropBitmap(Bitmap bitmap){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        // Offsets of 10% and 20% center the cut: 10%+80%+10% of the width and 20%+60%+20% of the
        // height. For example, an 800x600 input gives a 640x360 bitmap taken from (80, 120).
        Bitmap croppedBmp = Bitmap.createBitmap(bitmap, (int)Math.round(bitmap.getWidth() *0.1), (int)Math.round(bitmap.getHeight() *0.2),  (int)Math.round(bitmap.getWidth() *0.8), (int)Math.round(bitmap.getHeight() *0.6));

        croppedBmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return croppedBmp;
    }

    public void openConfirmation(){
        // Closes the progress indicator shown when the shutter was pressed.
        this.dismissProgress();

        Intent i = new Intent(PhotoSelfieCredencialActivity.this, ConfirmarFotoCredencialActivity.class);
        // Type and member are forwarded unchanged.
        i.putExtra("type", this.credentialType);
        i.putExtra("miembro", this.member);
        startActivity(i);
    }


}
