/*
 * Shows an instruction screen for one step of the credential capture sequence (barcode scan,
 * document front, document back, selfie or selfie update), chosen by the "type" extra and adjusted
 * to the member's document type. onCreate reads the extras, picks the title, background, text and
 * button label for the step, then checks the camera permission. The button later launches the
 * matching capture activity and forwards the member and step to it. Capture starts only while the
 * camera permission is granted, and declining either permission dialog leaves the screen.
 */
package com.fenbevo.clientes.credencial.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

public class InstruccionesCredencialActivity extends BaseActivity{

    /**
     * The views below are assigned by the generated view binder when ButterKnife.bind runs in
     * onCreate.
     */
    public RelativeLayout activityLayout;
    public TextView instruccionesTV;
    public Button photoButton;
    public Toolbar toolbar;

    /**
     * Current step code, one of the constants below; it is read from the "type" extra with 0
     * (DNI_QR) as the default and may be moved forward in onCreate.
     */
    public Integer stepType;
    /**
     * Request code passed with the runtime camera permission request.
     */
    public final static int CAMERA_REQUEST = 11;
    public final static int DNI_QR = 0;
    public final static int DNI_FRONT = 1;
    public final static int DNI_BACK = 2;
    public final static int SELFIE = 3;
    public final static int EDIT_SELFIE = 4;
    public MiembroGrupoFamiliar miembro;
    /**
     * Read from the intent (false when absent) and forwarded only to the barcode and
     * document-photo screens.
     */
    public Boolean IsDiscapacidad;
    /**
     * Lower-cased document type code of the member; it drives step skipping in onCreate and the
     * branch taken in setDocumentInstructions.
     */
    public String documentTypeCode;
    public int edad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.instrucciones_credencial_activity);
        // Binding must happen before any use of activityLayout, instruccionesTV, photoButton or
        // toolbar below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        stepType = intent.getIntExtra("type",0);
        // The "miembro" extra is required, because it is dereferenced right away for age and
        // document type.
        miembro = (MiembroGrupoFamiliar) getIntent().getExtras().getSerializable("miembro");
        // Age arrives as a string; Integer.parseInt throws NumberFormatException for non-numeric
        // text.
        edad = Integer.parseInt(miembro.getEdad());
        IsDiscapacidad = intent.getBooleanExtra("IsDiscapacidad",false);
        documentTypeCode = miembro.getTipoDocumento().getCodigo().toLowerCase();

        setSupportActionBar(toolbar);
		
        //Si el documento no es DNI se saltean el código de barras y el dorso
        if(!documentTypeCode.equalsIgnoreCase("DU") && !documentTypeCode.equalsIgnoreCase("DNI")){
            // Example: a member with code "pa" opened with type 0 lands on step 1, the front
            // photo; opened with type 2, the member lands on step 3, the selfie.
            if(stepType == 0)
                stepType = 1;
            if(stepType == 2)
                stepType = 3;
        }
        switch (stepType){
            case DNI_QR:
                getSupportActionBar().setTitle(this.getString(R.string.instrucciones_credencial_title_dni_qr));
                activityLayout.setBackground(getDrawable(R.drawable.fondo_scan_dni_qr));
                instruccionesTV.setText(Html.fromHtml("Comencemos con el<br> código de barras de tu <b>DNI</b>"));
                photoButton.setText(this.getString(R.string.instrucciones_credencial_button_dni_qr));
                break;
            case DNI_FRONT:
                instruccionesTV.setText(Html.fromHtml("Sigamos con el<br> frente del <b>DNI.</b>"));
                getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_dni));
                activityLayout.setBackground(getDrawable(R.drawable.fondo_scan_dni));
                photoButton.setText(this.getString(R.string.instrucciones_credencial_button_dni));
                // Runs after the generic front-step setup, so its document-specific text, button
                // label, title and, for some types, background replace those just set.
                setDocumentInstructions();
                break;
            case DNI_BACK:
                getSupportActionBar().setTitle(this.getString(R.string.instrucciones_credencial_title_dni_dorso));
                activityLayout.setBackground(getDrawable(R.drawable.fondo_scan_dni_dorso));
                instruccionesTV.setText(this.getString(R.string.instrucciones_credencial_info1_dni_dorso));
                photoButton.setText(this.getString(R.string.instrucciones_credencial_button_dni_dorso));
                break;
            case SELFIE:
                // The analytics event is sent only for members older than 18; an 18-year-old sends
                // nothing.
                if(edad > 18) {
                    GoogleAnalytics.logEvent(this, "AND_ACTIVARCREDMAY_DORSODNIOK");
                }
                getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_selfie));
                activityLayout.setBackground(getDrawable(R.drawable.fondo_selfie));
                instruccionesTV.setText(Html.fromHtml("Y para terminar te pedimos una <b>SELFIE</b> <br>para incluir en tu credencial."));
                photoButton.setText(getString(R.string.instrucciones_credencial_button_selfie));
                break;
            case EDIT_SELFIE:
                getSupportActionBar().setTitle(getString(R.string.instrucciones_credencial_title_selfie));
                activityLayout.setBackground(getDrawable(R.drawable.fondo_selfie));
                instruccionesTV.setText(getString(R.string.instrucciones_credencial_info1_actualizar_selfie));
                photoButton.setText(getString(R.string.instrucciones_credencial_button_selfie));
                break;
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        // Runs each time the screen is created, so a missing permission raises a dialog before the
        // user can tap the button.
        checkCameraPermission();

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCredentialCapture();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home arrow behaves like the system back action.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No items are added; returning true tells the framework to show the options menu, which
        // stays empty.
        return true;
    }

    /**
     * Does nothing when the camera permission is already granted. Otherwise, if the platform says
     * a rationale should be shown, a dialog explains and offers to request the permission. If it
     * does not, the system prompt is shown directly, and a denial for good then offers the app's
     * system settings. Cancelling either dialog backs out of the screen.
     */
    public final void checkCameraPermission(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CAMERA)) {
                    new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(this.getString(R.string.permission_camera))
                        .setPositiveButton(R.string.aceptar, (dialog, which) -> {
                            requestCameraPermission(dialog, which);
                        })
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                            onPermissionDialogCancel(dialog, which);
                        }).show();
            } else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},CAMERA_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                    .setMessage(this.getString(R.string.permission_camera_settings))
                    .setPositiveButton(R.string.alert_settings, (dialog, which) -> {
                        openAppSettings(dialog, which);
                    })
                    .setNegativeButton(R.string.cancelar, (dialog, which) -> {
                        onSettingsDialogCancel(dialog, which);
                    }).show();
        }
    }

    private void requestCameraPermission(DialogInterface dialog, int which){
        // The outcome is not awaited here; openCredentialCapture checks the permission again on
        // each tap.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},CAMERA_REQUEST);
        dialog.dismiss();
    }

    private void onPermissionDialogCancel(DialogInterface dialog, int which){
        // Leaving the screen is the response to declining, since capture needs the camera.
        onBackPressed();
        dialog.dismiss();
    }

    private void openAppSettings(DialogInterface dialog, int which){
        // Targets this app's details page in system settings, identified by a "package:" URI built
        // from the package name.
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,Uri.parse("package:" + getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the settings screen in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }

    private void onSettingsDialogCancel(DialogInterface dialog, int which){
        onBackPressed();
        dialog.dismiss();
    }

    /**
     * Does nothing if the camera permission is not granted at the moment of the tap.
     */
    public void openCredentialCapture(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            switch (stepType){
                // The barcode step goes to ScanQrActivity with the member and the disability flag;
                // no step type is sent.
                case DNI_QR:
                    Intent intentDNIQR = new Intent(this, ScanQrActivity.class);
                    intentDNIQR.putExtra("miembro",miembro);
                    intentDNIQR.putExtra("IsDiscapacidad",IsDiscapacidad);
                    startActivity(intentDNIQR);
                    break;
                // Front and back share one photo activity, which tells them apart by the forwarded
                // type (1 or 2).
                case DNI_FRONT:
                case DNI_BACK:
                    Intent intentPhotoDNI = new Intent(this, PhotoDniCredencialActivity.class);
                    intentPhotoDNI.putExtra("miembro",miembro);
                    intentPhotoDNI.putExtra("type",stepType);
                    intentPhotoDNI.putExtra("IsDiscapacidad",IsDiscapacidad);
                    startActivity(intentPhotoDNI);
                    break;
                // Selfie and selfie update both open the selfie activity and differ only in the
                // type value (3 or 4); the disability flag is not forwarded.
                case SELFIE:
                    Intent intentPhotoSelfie = new Intent(this, PhotoSelfieCredencialActivity.class);
                    intentPhotoSelfie.putExtra("miembro",miembro);
                    intentPhotoSelfie.putExtra("type",stepType);
                    startActivity(intentPhotoSelfie);
                    break;
                case EDIT_SELFIE:
                    Intent intentEditPhotoSelfie = new Intent(this, PhotoSelfieCredencialActivity.class);
                    intentEditPhotoSelfie.putExtra("miembro",miembro);
                    intentEditPhotoSelfie.putExtra("type",stepType);
                    startActivity(intentEditPhotoSelfie);
                    break;
            }
        }
    }

    /**
     * Matches against the lower-cased code, so a member code of "DU" takes the "du" branch.
     */
    public final void setDocumentInstructions(){
        switch (documentTypeCode){
            case "du":
                instruccionesTV.setText(Html.fromHtml(this.getString(R.string.instrucciones_credencial_info1_du)));
                photoButton.setText(Html.fromHtml(this.getString((R.string.instrucciones_credencial_button_dni))));
                getSupportActionBar().setTitle(this.getString(R.string.instrucciones_credencial_title_dni));
                break;
            // The "lc", "le" and "pa" codes each get their own instruction text and background
            // image, plus a shared generic button label and title.
            case "lc":
                instruccionesTV.setText(Html.fromHtml(this.getString(R.string.instrucciones_credencial_info1_lc)));
                photoButton.setText(Html.fromHtml(this.getString((R.string.instrucciones_credencial_button_otros))));
                activityLayout.setBackgroundResource(R.drawable.libreta_civica_background);
                getSupportActionBar().setTitle(this.getString(R.string.photo_credencial_doc_title1));
                break;
            case "le":
                instruccionesTV.setText(Html.fromHtml(this.getString(R.string.instrucciones_credencial_info1_le)));
                photoButton.setText(Html.fromHtml(this.getString((R.string.instrucciones_credencial_button_otros))));
                activityLayout.setBackgroundResource(R.drawable.libreta_enrolamiento_background);
                getSupportActionBar().setTitle(this.getString(R.string.photo_credencial_doc_title1));
                break;
            case "pa":
                instruccionesTV.setText(Html.fromHtml(this.getString(R.string.instrucciones_credencial_info1_pa)));
                activityLayout.setBackgroundResource(R.drawable.pasaporte_background);
                photoButton.setText(Html.fromHtml(this.getString((R.string.instrucciones_credencial_button_otros))));
                getSupportActionBar().setTitle(this.getString(R.string.photo_credencial_doc_title1));
                break;
            // Any other code, including "dni", gets the same text, button and title as "du" and
            // keeps the front-step background set in onCreate.
            default:
                instruccionesTV.setText(Html.fromHtml(this.getString(R.string.instrucciones_credencial_info1_du)));
                photoButton.setText(Html.fromHtml(this.getString((R.string.instrucciones_credencial_button_dni))));
                getSupportActionBar().setTitle(this.getString(R.string.instrucciones_credencial_title_dni));
                break;
        }
    }

}
