/*
 * Shows the credential validation result for one family member passed in the launching intent. For
 * members under one year old it also gets storage permission and submits a digital credential
 * request. onCreate binds views, reads the member and the afilmed flag, then calls
 * checkStoragePermission; that path, onRequestPermissionsResult and the retry dialog all lead to
 * checkAgeAndGenerate or generateCredential. generateCredential encodes three bundled drawables
 * into an upload body and sends it through the injected repository, whose callbacks update the
 * message. Back, the home text and the dialogs' cancel buttons all leave through goToSideMenu,
 * while the OK button opens the credential screen.
 */
package com.fenbevo.clientes.credencial.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalImage;
import com.fenbevo.clientes.credencial.entities.CredencialResponseConafilmed;
import com.fenbevo.clientes.credencial.entities.DocumentosCredencialDigital;
import com.fenbevo.clientes.credencial.entities.GenerarCredencialDigitalBody;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ValidacionCredencialActivity extends BaseActivity {

    /**
     * Request code used when generateCredential asks for WRITE_EXTERNAL_STORAGE;
     * onRequestPermissionsResult routes it back to generateCredential, while
     * PERMISSIONS_REQUEST_STORAGE from the dialog path routes to checkAgeAndGenerate.
     */
    public static final int ACTIVACION_CREDENCIAL_MENOR = 5;

    /**
     * Set by ValidacionCredencialActivity_MembersInjector through the inject call in onCreate;
     * generateCredential is its only user here.
     */
    public CredencialRepository repository;

    /**
     * The four fields below are assigned by ValidacionCredencialActivity$$ViewBinder when
     * ButterKnife.bind runs in onCreate, and are null before that.
     */
    @BindView(R.id.validacion_credencial_button)
    public Button okButton;
    @BindView(R.id.toolbar_elegir_consultorio)
    public Toolbar toolbar;
    @BindView(R.id.validacion_credencial_mensaje)
    public TextView mensaje;
    @BindView(R.id.textViewInicio)
    public TextView textViewInicio;

    /**
     * Read from the afilmed extra and later replaced by the server's isSolicitudValid answer; when
     * true, the message is switched to the afilmed text.
     */
    public Boolean isAfilmed;

    /**
     * Deserialized from the miembro extra. Its age string picks the analytics event and decides
     * whether a credential is generated. Its prepaga, contra and inte values key the request, and
     * inte also feeds the side-menu notification.
     */
    public MiembroGrupoFamiliar familyMember;

    /**
     * Static entry used by the error dialog's retry button to restart the permission flow from
     * checkStoragePermission.
     */
    public static void retryPermissionCheck(ValidacionCredencialActivity activity) {
        activity.checkStoragePermission();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it clears the stack to the side menu and
        // finishes this activity.
        goToSideMenu();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything touches repository.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.validacion_credencial_activity);
        // Binding must come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.validacion_credencial_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));

        Intent intent = getIntent();
        familyMember = (MiembroGrupoFamiliar) intent.getExtras().getSerializable("miembro");
        // Integer.parseInt throws NumberFormatException if the age is not a plain integer, so a
        // bad extra stops onCreate here.
        int edad = Integer.parseInt(familyMember.getEdad());

        // The cast and the unboxing in the if below assume the extra is present as a Boolean.
        isAfilmed = (Boolean) intent.getExtras().get("afilmed");
        if (isAfilmed) {
            mensaje.setText(R.string.validacion_credencial_afilmed);
        }
        // Runs before the click listeners are set. For a member under one year whose permission is
        // already granted, the request is sent right away.
        checkStoragePermission();

        setupOkButton();

        setupInicioClick();

        // Age buckets for the event: 0 logs the baby event, 1 to 17 (for example 10) the minor
        // event, and 18 or more the adult event.
        if (edad < 1) {
            GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDBB_CREDACTIVAOK");
        } else {
            if (edad < 18 && edad >= 1) {
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMEN_CREDACTIVADAOK");
            } else {
                GoogleAnalytics.logEvent2(this, "AND_ACTIVARCREDMAY_CREDACTIVADAOK");
            }
        }
    }

    /**
     * Below API 23 nothing happens, since the version check guards the whole body.
     */
    public final void checkStoragePermission() {// De API 23 (Marshmallow) en adelante se requiere autorización para algunas cosas (como leer/escribir en memoria externa).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // The rationale dialog is shown only after an earlier denial; otherwise the system
                // prompt is shown directly, and a denial for good offers the app settings afterwards.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(getString(R.string.permission_storage))
                            .setPositiveButton(R.string.aceptar, (dialog, which) -> requestStoragePermission(dialog, which))
                            .setNegativeButton(R.string.cancelar, (dialog, which) -> exitOnPositiveDialog(dialog, which))
                            .show();
                } else {
                    // Asks for both write and read storage under PERMISSIONS_REQUEST_STORAGE; the
                    // answer arrives in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(ValidacionCredencialActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            PERMISSIONS_REQUEST_STORAGE);
                }
            } else {
                checkAgeAndGenerate();
            }
        }
    }

    /**
     * Generates only for members whose age is under one: for "0" it calls generateCredential, for
     * "5" it does nothing. Integer.valueOf throws NumberFormatException on a non-numeric age.
     */
    public final void checkAgeAndGenerate() {
        if (Integer.valueOf(familyMember.getEdad()) < 1) {
            generateCredential();
        }
    }

    /**
     * Bound to the rationale dialog's accept button.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        // PERMISSIONS_REQUEST_STORAGE is handled in onRequestPermissionsResult, which re-checks the
        // age before generating.
        ActivityCompat.requestPermissions(ValidacionCredencialActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSIONS_REQUEST_STORAGE);
        dialog.dismiss();
    }

    /**
     * Bound to the rationale dialog's cancel button; leaving goes through onBackPressed, so it
     * ends on the side menu.
     */
    private void exitOnPositiveDialog(DialogInterface dialog, int which) {
        onBackPressed();
        dialog.dismiss();
    }

    /**
     * Opens this app's system details screen so a permission denied for good can be granted by
     * hand; this activity is not finished here.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        final Intent i = new Intent();
        i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // The package scheme with the app's own package name selects which app's details screen
        // opens.
        i.setData(Uri.parse("package:" + getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * Cancel on the settings dialog; like the rationale cancel, it ends on the side menu.
     */
    private void exitOnNegativeDialog(DialogInterface dialog, int which) {
        onBackPressed();
        dialog.dismiss();
    }

    /**
     * Routes results by request code: ACTIVACION_CREDENCIAL_MENOR goes back into
     * generateCredential, PERMISSIONS_REQUEST_STORAGE into the age check, and any other code to
     * the base class. Only grantResults[0] is checked, which is the write permission in both
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case ACTIVACION_CREDENCIAL_MENOR:
                // Si el pedido fue cancelado, el arreglo va a estar vacío.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    generateCredential();
                } else {
                    showErrorDialog();
                }
                break;
            case PERMISSIONS_REQUEST_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAgeAndGenerate();
                } else if (grantResults.length > 0
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                            .setMessage(getString(R.string.permission_storage_settings))
                            .setPositiveButton(R.string.alert_settings, (dialog, which) -> openAppSettings(dialog, which))
                            .setNegativeButton(R.string.cancelar, (dialog, which) -> exitOnNegativeDialog(dialog, which))
                            .show();
                } else {
                    showErrorDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Re-checks the write permission because several paths reach it. Without the permission, it
     * requests only WRITE_EXTERNAL_STORAGE under ACTIVACION_CREDENCIAL_MENOR and returns.
     */
    public void generateCredential() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ArrayList<CredencialDigitalImage> images = new ArrayList<>();

            // Each of the three blocks below decodes a bundled drawable and writes it as JPEG at
            // quality 100 to the same cache file. It then reads the file back as Base64 and stores
            // the byte length as a string. Encoding and size must be taken before the next block
            // writes, because all three share that file name and overwrite it.
            CredencialDigitalImage selfie = new CredencialDigitalImage();
            selfie.setFileName("placeholder.jpg");
            Bitmap bitmapSelfie = BitmapFactory.decodeResource(getResources(), R.drawable.no_selfie_icon);
            File file2Selfie = new File(getExternalCacheDir() + "/Prueba/");
            if (!file2Selfie.exists()) {
                file2Selfie.mkdirs();
            }

            File selfieFile = new File(file2Selfie, "selfie_icon");

            // Any write failure shows the generic error and returns before the body is built, so
            // no request is sent.
            try (FileOutputStream fosSelfie = new FileOutputStream(selfieFile)) {
                bitmapSelfie.compress(Bitmap.CompressFormat.JPEG, 100, fosSelfie);
                fosSelfie.flush();
            } catch (IOException e) {
                e.printStackTrace();
                showGenericError(false);
                return;
            }
            // encodeFileToBase64 yields an empty string if reading fails, so empty content can
            // reach the body without an error here.
            selfie.setBase64Content(encodeFileToBase64(selfieFile));
            selfie.setSizeInBytes(String.valueOf(selfieFile.length()));
            if (file2Selfie.exists()) {
                file2Selfie.delete();
            }

            CredencialDigitalImage dni = new CredencialDigitalImage();
            dni.setFileName("dniPlaceholder.jpg");
            Bitmap bitmapDni = BitmapFactory.decodeResource(getResources(), R.drawable.asset1);
            File file2Dni = new File(getExternalCacheDir() + "/Prueba/");
            if (!file2Dni.exists()) {
                file2Dni.mkdirs();
            }

            File dniFile = new File(file2Dni, "selfie_icon");

            try (FileOutputStream fosDni = new FileOutputStream(dniFile)) {
                bitmapDni.compress(Bitmap.CompressFormat.JPEG, 100, fosDni);
                fosDni.flush();
            } catch (IOException e) {
                e.printStackTrace();
                showGenericError(false);
                return;
            }
            dni.setBase64Content(encodeFileToBase64(dniFile));
            dni.setSizeInBytes(String.valueOf(dniFile.length()));
            if (file2Dni.exists()) {
                file2Dni.delete();
            }

            CredencialDigitalImage dniDorso = new CredencialDigitalImage();
            dniDorso.setFileName("dniDorsoPlaceholder.jpg");
            Bitmap bitmapDniBack = BitmapFactory.decodeResource(getResources(), R.drawable.dni_icon);
            File file2DniBack = new File(getExternalCacheDir() + "/Prueba/");
            if (!file2DniBack.exists()) {
                file2DniBack.mkdirs();
            }

            File dniBackFile = new File(file2DniBack, "selfie_icon");

            try (FileOutputStream fosDniBack = new FileOutputStream(dniBackFile)) {
                bitmapDniBack.compress(Bitmap.CompressFormat.JPEG, 100, fosDniBack);
                fosDniBack.flush();
            } catch (IOException e) {
                e.printStackTrace();
                showGenericError(false);
                return;
            }
            dniDorso.setBase64Content(encodeFileToBase64(dniBackFile));
            dniDorso.setSizeInBytes(String.valueOf(dniBackFile.length()));
            if (file2DniBack.exists()) {
                file2DniBack.delete();
            }

            // Only the two document images go into the documents list, front first then back; the
            // selfie travels in its own field of the body.
            images.add(dni);
            images.add(dniDorso);

            GenerarCredencialDigitalBody generarCredencialDigitalBody = new GenerarCredencialDigitalBody();

            DocumentosCredencialDigital docs = new DocumentosCredencialDigital();
            docs.setItems(images);
            generarCredencialDigitalBody.setDocumentos(docs);
            generarCredencialDigitalBody.setSelfie(selfie);

            // The progress shown here is dismissed in both onCredencialResponse and
            // onCredencialError, so either outcome of the call clears it.
            showProgress();
            // The member's prepaga, contra and inte values are passed alongside the body.
            repository.generateCredencialConafilmed(generarCredencialDigitalBody,
                    familyMember.getPrepaga(), familyMember.getContra(), familyMember.getInte())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onCredencialResponse, this::onCredencialError);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    ACTIVACION_CREDENCIAL_MENOR);
        }
    }

    /**
     * Reads the file into a buffer sized from File.length and encodes it with Base64.DEFAULT,
     * which inserts line breaks. An IOException is swallowed and the empty string returned; an
     * empty file also gives an empty string.
     */
    public String encodeFileToBase64(File filename) {
        String base64 = "";

        // The cast to int limits the buffer to files whose length fits in an int.
        int size = (int) filename.length();
        byte[] bytes = new byte[size];
        try {
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(filename));
            buf.read(bytes, 0, bytes.length); //aca ya está con un arreglo de bytes
            buf.close();
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
        }
        return base64;
    }

    /**
     * Replaces isAfilmed with the server's answer. The message changes only when the answer is
     * true, so a false answer leaves the current text.
     */
    private void onCredencialResponse(CredencialResponseConafilmed credencialResponse) throws Exception{

        dismissProgress();
        isAfilmed = credencialResponse.isSolicitudValid();
        if(isAfilmed) mensaje.setText(R.string.validacion_credencial_afilmed);
    }

    /**
     * Any failure of the request, whatever its type, ends in the same generic error.
     */
    private void onCredencialError(Throwable throwable) throws Exception{

        dismissProgress();
        showGenericError(false);
    }

    private void openSideMenuWithCredential(View view) {
        openCredentialMenu();
    }

    public final void setupInicioClick() {
        // The home text leaves through goToSideMenu, the same exit as the back button.
        textViewInicio.setOnClickListener(view -> goToHome(view));
    }

    private void goToHome(View view) {
        goToSideMenu();
    }

    public final void setupOkButton() {
        // The OK button opens the side menu on this member's credential instead of the plain side
        // menu.
        okButton.setOnClickListener(view -> openSideMenuWithCredential(view));
    }

    /**
     * Records the member's inte on the application for notifications. It then starts the side menu
     * in a cleared stack (NEW_TASK with CLEAR_TOP) and finishes this screen.
     */
    public final void goToSideMenu() {
        getSwissApplication().setInteNotificacion(familyMember.getInte());
        Intent intent = new Intent(getApplicationContext(), SwissSideMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Like goToSideMenu, but it passes goToCredential as true plus the member, and it does not set
     * the notification inte.
     */
    public final void openCredentialMenu() {

        Intent intent = new Intent(getApplicationContext(), SwissSideMenuActivity.class);
        intent.putExtra("goToCredential", true);
        intent.putExtra("miembroGrupoFamiliar", this.familyMember);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a dialog with a centred black title of size 18 showing the generic error. The retry
     * button restarts from checkStoragePermission, which can lead back here if permission is still
     * denied. Cancel leaves through onBackPressed.
     */
    public final void showErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        TextView aboutTitle = new TextView(this);
        aboutTitle.setText(R.string.error_generico);
        aboutTitle.setPadding(20, 20, 20, 20);

        aboutTitle.setGravity(Gravity.CENTER);
        aboutTitle.setTextColor(Color.BLACK);
        aboutTitle.setTextSize(18);
        builder.setCustomTitle(aboutTitle);
        builder.setPositiveButton(R.string.reintentar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                retryPermissionCheck(ValidacionCredencialActivity.this);
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ValidacionCredencialActivity.this.onBackPressed();
            }
        });
        builder.show();
    }
}
