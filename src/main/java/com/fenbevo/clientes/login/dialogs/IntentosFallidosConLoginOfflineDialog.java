/*
 * Reports repeated failed attempts. The forgot-password button dismisses, then calls
 * recoverPassword on the host, which has to be an AbstractLoginActivity. Accept only dismisses.
 * The subtitle comes from inline HTML with a bold part, and the dialog uses the NewDialog style.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.AbstractLoginActivity;

public class IntentosFallidosConLoginOfflineDialog extends LoginErrorDialog {

    /**
     * Unlike the wrong-credentials dialogs, this handler logs no analytics event before recovering
     * the password.
     */
    private void onForgotPasswordClick(View view) {
        dismiss();
        ((AbstractLoginActivity)getActivity()).recoverPassword(view);
    }

    private void onAcceptClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_intentosfallidos_dialog, null);

        layout.findViewById(R.id.login_error_contraseña).setOnClickListener(v -> onForgotPasswordClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        // fromHtml renders the \n as a space and the b tags as bold.
        subtitle.setText(Html.fromHtml("Recordá que podés acceder a \n tu <b>Credencial digital sin loguearte desde Mis Credenciales</b> "));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
