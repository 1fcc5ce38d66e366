/*
 * Shows the blocked-user dialog with the default dialog theme. It offers two buttons that both
 * dismiss first. Accept stops there, while the password button then hands control to the host
 * activity's recoverPassword with the clicked view.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.LoginActivity;

public class UsuarioBloqueadoDialog extends LoginErrorDialog{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view =  getActivity().getLayoutInflater().inflate(R.layout.login_usuariobloqueado_dialog, null);
        view.findViewById(R.id.login_error_contraseña).setOnClickListener(view1 -> onRecoverPasswordClicked(view1));
        view.findViewById(R.id.login_error_aceptar).setOnClickListener(view1 -> onAcceptClicked(view1));

        // Unlike the timeout dialogs, no style is passed, so the activity's default alert dialog
        // theme applies.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    /**
     * The cast requires the hosting activity to be a LoginActivity; any other host throws
     * ClassCastException after the dialog is already dismissed.
     */
    private void onRecoverPasswordClicked(View view) {
        dismiss();
        ((LoginActivity) getActivity()).recoverPassword(view);
    }

    private void onAcceptClicked(View view) {
        dismiss();
    }
}
