package com.fenbevo.clientes.login.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.login.dialogs.CredencialVinculadaDialog;
import com.fenbevo.clientes.util.GoogleAnalytics;

public abstract class AbstractLoginActivity extends BaseActivity {

    /**
     * Only results carrying this code set the linked flag.
     */
    private static final int REQUEST_CODE = 1001;

    // Indica si la credencial fue vinculada
    public boolean credentialLinked = false;

    /**
     * Lanza la activity de vincular credencial
     */
    public void launchVincularCredencial() {
        Intent intent = new Intent(this, VincularCredencialActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Resultado de unicializar la activity de vincular credencial
     * @param requestCode codigo solicitado
     * @param resultCode si se vinculo la credencial
     * @param data datos de vincular credencial
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only records the result; the dialog waits for onResume so it is shown once the activity
        // is in the foreground again.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                credentialLinked = true;
            }
        }
    }

    /**
     * Se muestra un dialogo cuando se vinculo la credencial
     */
    @Override
    public void onResume() {
        super.onResume();
        if (credentialLinked){
            // Cleared before showing, so the dialog appears once per successful link.
            credentialLinked = false;
            CredencialVinculadaDialog dialog = new CredencialVinculadaDialog();
            dialog.show(getSupportFragmentManager(), "Credencial vinculada");
        }
    }

    /**
     * Abre la pagina web de recuperacion de contraseña
     */
    public void recoverPassword(View view) {
        // Evento de recuperar contraseña
        GoogleAnalytics.logEvent(this, "AND_LOGIN_RECUPERARCONTRASEÑA");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.prepaid-health.example/prepagaclientes/passwordRecovery"));
        startActivity(intent);
    }



}
