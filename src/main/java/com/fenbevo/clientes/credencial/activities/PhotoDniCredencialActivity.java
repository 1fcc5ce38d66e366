/*
 * Runs one step of a photo capture flow; the "type" extra selects a QR code, the front or back of
 * an identity document, or a selfie. onCreate binds the views, sets the title and help text for
 * that type, moves the framing guidelines for QR, and asks for storage permission. A button press
 * shows progress and takes a picture. The picture listener decodes it, scales it to 20%, crops it,
 * and writes a JPEG named for the type into a folder in the external cache. goToNextStep then
 * opens either the instructions screen or the confirmation screen. The camera is opened, closed
 * and destroyed from the activity lifecycle.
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
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoDniCredencialActivity extends BaseActivity{
    /**
     * These codes are the values of the "type" extra and are reused when choosing the file name of
     * the saved picture.
     */
    private static final int QR_TYPE = 0;
    private static final int DNI_TYPE = 1;
    private static final int DNI_BACK_TYPE = 2;
    private static final int SELFIE_TYPE = 3;

    public TextView descriptionTV;
    public Button photoButton;
    public Toolbar toolbar;
    public FrameLayout cameraView;
    public View lineaQR;
    public RelativeLayout bottomBlurRL;
    public RelativeLayout leftBlurRL;
    public RelativeLayout rightBlurRL;
    public Guideline topGuideLine;
    public Guideline bottomGuideLine;
    public CameraView camera;
    public MiembroGrupoFamiliar miembro;

    /**
     * Read in onCreate with a default of 0, so an intent without "type" is handled as a QR
     * capture.
     */
    public Integer photoType;// 0 = QR | 1 = DNI FRONTAL | 2 = DNI DORSO | 3 = SELFIE
    public Boolean isDiscapacidad;

    /**
     * These static accessors let the anonymous camera callbacks reach the activity's camera,
     * photoType and crop helper.
     */
    public static CameraView getCamera(PhotoDniCredencialActivity activity){
        return activity.camera;
    }

    public static Integer getPhotoType(PhotoDniCredencialActivity activity){
        return activity.photoType;
    }

    public static Bitmap cropBitmapFor(PhotoDniCredencialActivity activity, Bitmap file){
        return activity.cropBitmap(file);
    }

    //Permiso de acceso al almacenamiento externo
    public final void checkStoragePermission() {
        int readExternalStoragePermision;
        // Before API 23 no runtime check is made, since those versions grant manifest permissions
        // at install time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            readExternalStoragePermision = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (readExternalStoragePermision != PackageManager.PERMISSION_GRANTED) {
                // If a rationale is due, the user is asked again. Otherwise the system prompt is
                // shown directly, and a denial for good offers the app settings afterwards.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(PhotoDniCredencialActivity.this, R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(this.getString(R.string.permission_storage))
                            .setPositiveButton(R.string.aceptar, (dialog, which) -> requestStoragePermission(dialog, which))
                            .setNegativeButton(R.string.cancelar, (dialog, which) -> exitOnPermissionDenied(dialog, which))
                            .show();
                } else {
                    // Write and read access are requested in one prompt; the answer comes back to
                    // onRequestPermissionsResult under the same request code.
                    ActivityCompat.requestPermissions(PhotoDniCredencialActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_STORAGE);
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the write permission, is checked. A denial with no rationale due
        // means the system will not prompt again, so the only route left is the settings screen.
        if (requestCode == PERMISSIONS_REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(PhotoDniCredencialActivity.this, R.style.Theme_Holo_Light_Dialog_Alert)
                    .setMessage(getString(R.string.permission_storage_settings))
                    .setPositiveButton(R.string.alert_settings, (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(R.string.cancelar, (dialog, which) -> exitOnSettingsCancel(dialog, which))
                    .show();
        }
    }
    /**
     * The positive button of the rationale dialog sends the same two-permission request as the
     * direct path.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(PhotoDniCredencialActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSIONS_REQUEST_STORAGE);
        dialog.dismiss();
    }

    /**
     * Declining the rationale leaves this screen instead of opening the camera without storage
     * access.
     */
    private void exitOnPermissionDenied(DialogInterface dialog, int which) {
        this.onBackPressed();
        dialog.dismiss();
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        // The package URI opens this app's own details page, and the new-task flag starts the
        // settings screen in its own task.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        dialog.dismiss();
    }

    private void exitOnSettingsCancel(DialogInterface dialog, int which) {
        this.onBackPressed();
        dialog.dismiss();
    }



    /**
     * Keeps a window that starts 10% from the left and 5% from the top, and is 80% wide and 45%
     * high. For an 800x600 input the window is left 80, top 30, width 640, height 270, so it ends
     * at x 720 and y 300, inside the source. An input less than 2 pixels high rounds the height to
     * 0, and createBitmap throws for a zero size.
     */
    public final Bitmap cropBitmap(Bitmap originalBitmap){
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        Bitmap bitmapCropped = null;
            int dt = 5;
            int la = 10;
            int an = 80;
            int al = 45;
            int topP = (int) Math.round(originalBitmap.getHeight()*( (double) dt/100));
            int leftP = (int)  Math.round(originalBitmap.getWidth()*( (double)la/100));
            int width = (int)  Math.round(originalBitmap.getWidth()*( (double)an/100));
            int height = (int)  Math.round(originalBitmap.getHeight()*( (double)al/100));
             bitmapCropped = Bitmap.createBitmap(originalBitmap, leftP, topP, width, height);
           bitmapCropped.compress(Bitmap.CompressFormat.JPEG, 50, bs);
        return bitmapCropped;
    }
    /**
     * Closes the progress shown by the photo button. A QR capture goes to the instructions screen
     * with type + 1, which is the document front code. Every other type goes to the confirmation
     * screen with its own code. Both paths forward miembro and the disability flag.
     */
    public void goToNextStep(){
        dismissProgress();
        if (photoType==QR_TYPE){
            Intent intent = new Intent(this,InstruccionesCredencialActivity.class);
            intent.putExtra("type",photoType+1);
            intent.putExtra("miembro",miembro);
            intent.putExtra("IsDiscapacidad",isDiscapacidad);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this,ConfirmarFotoCredencialActivity.class);
            intent.putExtra("type",photoType);
            intent.putExtra("miembro",miembro);
            intent.putExtra("IsDiscapacidad",isDiscapacidad);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.photo_dni_credencial_activity);
        // The bind must come before setSupportActionBar, because toolbar is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        photoType = intent.getIntExtra("type",0);
        // miembro is needed later by showDocumentDescription for the document front step.
        miembro = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        isDiscapacidad = intent.getBooleanExtra("IsDiscapacidad",false);
        // The casts rely on both guidelines sitting in a ConstraintLayout; only the QR case
        // changes their positions.
        ConstraintLayout.LayoutParams topLayoutParams = (ConstraintLayout.LayoutParams) topGuideLine.getLayoutParams();
        ConstraintLayout.LayoutParams bottomLayoutParams =  (ConstraintLayout.LayoutParams) bottomGuideLine.getLayoutParams();
       // photoType is unboxed for the switch. A value outside 0 to 3 matches no case and keeps the
       // layout's default title, text and guidelines.
       switch (photoType){
           case QR_TYPE:
               lineaQR.setVisibility(View.VISIBLE);
               getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_dni_qr));
               descriptionTV.setText(getString(R.string.photo_credencial_dni_info_qr));
               // For QR the framing band spans 30% to 55% of the parent's height.
               topLayoutParams.guidePercent = 0.30f;
               topGuideLine.setLayoutParams(topLayoutParams);
               bottomLayoutParams.guidePercent = 0.55f;
               bottomGuideLine.setLayoutParams(bottomLayoutParams);
               break;

            case DNI_TYPE:
                lineaQR.setVisibility(View.GONE);
                getSupportActionBar().setTitle(getString(R.string.photo_credencial_dni_title1));
                descriptionTV.setText(getString(R.string.photo_credencial_info_du));
                // Runs after the generic text is set, and replaces it (and for some document kinds
                // the title) according to the member's document code.
                showDocumentDescription();
                break;

            case DNI_BACK_TYPE:
                lineaQR.setVisibility(View.GONE);
                getSupportActionBar().setTitle(getString(R.string.photo_credencial_dni_title1_dorso));
                descriptionTV.setText(getString(R.string.photo_credencial_dni_info_dorso));
                break;

            case SELFIE_TYPE:
                lineaQR.setVisibility(View.GONE);
                getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_selfie));
                descriptionTV.setText(getString(R.string.instrucciones_credencial_info1_selfie));
                break;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        // The permission check does not wait for an answer; camera setup below continues while any
        // dialog or prompt is open.
        checkStoragePermission();

        // This is the same view as cameraView, since both come from R.id.camera. Registering the
        // activity as lifecycle owner lets the camera library follow the activity's state.
        camera = findViewById(R.id.camera);
        camera.setLifecycleOwner(this);
        photoButton.setVisibility(View.VISIBLE);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress shown here is dismissed in goToNextStep after the file is written.
                showProgress();
                camera.takePicture();
            }
        });
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // toBitmap decodes the captured picture and hands the Bitmap to onBitmapReady; all
                // saving happens inside that callback.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    @SuppressLint("WrongThread")
                    public void onBitmapReady(Bitmap bitmap) {

                      // Each photo type gets its own file name inside the directory.
                      String fileName ="";
                        // Each type has a fixed name, so taking a new picture of the same type
                        // overwrites the earlier file.
                        if (getPhotoType(PhotoDniCredencialActivity.this) == QR_TYPE){
                            fileName = "QRprueba.jpg";
                        }
                        if (getPhotoType(PhotoDniCredencialActivity.this) == DNI_TYPE){
                            fileName = "DNI1prueba.jpg";
                        }
                        if(getPhotoType(PhotoDniCredencialActivity.this) == DNI_BACK_TYPE){
                            fileName = "DNI2prueba.jpg";
                        }
                        if (getPhotoType(PhotoDniCredencialActivity.this) == SELFIE_TYPE){
                            fileName = "Selfieprueba.jpg";
                        }
                        // The float product is truncated by the cast: a 4000x3000 capture becomes
                        // 800x600, and cropBitmap then cuts it to 640x270.
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth()*0.20f), (int) (bitmap.getHeight()* 0.20f), false);
                        Bitmap croppedBitmap = cropBitmapFor(PhotoDniCredencialActivity.this, resizedBitmap);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The cropped image is encoded as JPEG at full quality in memory first,
                        // and then written to disk in one call.
                        croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // mkdirs returns false when the folder already exists, and the write below
                        // still works in that case.
                        File storageDir = new File(getExternalCacheDir() + "/" + "Prueba");
                        storageDir.mkdirs();
                        File photo = new File(storageDir.getAbsolutePath()+ File.separator + fileName);
                        try {
                            FileOutputStream fos = new FileOutputStream(photo);
                            try {
                                fos.write(stream.toByteArray());
                            } finally {
                                // The stream is closed even when write throws, and that
                                // IOException then reaches the catch below.
                                fos.close();
                            }
                            // The next screen opens only after the whole file has been written and
                            // closed.
                            goToNextStep();
                        } catch (FileNotFoundException e) {
                            showErrorMessage("Ocurrió un Error. Vuelva a intentar");
                            e.printStackTrace();
                        }catch (IOException e) {
                            showErrorMessage("Ocurrió un Error. Vuelva a intentar");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened each time the activity comes to the foreground and closed in
        // onPause, so it never stays open in the background.
        camera.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        camera.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy is called after close, and releases the camera's resources when the activity
        // ends.
        camera.destroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves the same as the system back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated shows an empty options menu while keeping the up
        // arrow.
        return true;
    }

    public final void showDocumentDescription(){
        // The code is lowercased and then compared ignoring case, so for example "LC" and "lc"
        // both select the LC text. A DU code or an unknown code keeps the title set in onCreate
        // and shows the DU text. Html.fromHtml renders the markup held in these string resources.
        String type = miembro.getTipoDocumento().getCodigo().toLowerCase();
        if (type.equalsIgnoreCase("du")){
            descriptionTV.setText(Html.fromHtml(getString(R.string.photo_credencial_info_du)));
        }else if (type.equalsIgnoreCase("lc")){
            descriptionTV.setText(Html.fromHtml(getString(R.string.photo_credencial_info_lc)));
            getSupportActionBar().setTitle(Html.fromHtml(getString(R.string.photo_credencial_doc_title1)));
        }else if (type.equalsIgnoreCase("le")){
            descriptionTV.setText(Html.fromHtml(getString(R.string.photo_credencial_info_le)));
            getSupportActionBar().setTitle(Html.fromHtml(getString(R.string.photo_credencial_doc_title1)));
        }else if (type.equalsIgnoreCase("pa")){
            descriptionTV.setText(Html.fromHtml(getString(R.string.photo_credencial_info_pa)));
            getSupportActionBar().setTitle(Html.fromHtml(getString(R.string.photo_credencial_doc_title1)));
        }else{
            descriptionTV.setText(Html.fromHtml(getString(R.string.photo_credencial_info_du)));
        }
    }
}
