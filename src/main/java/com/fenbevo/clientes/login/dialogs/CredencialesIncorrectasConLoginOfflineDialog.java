/*
 * Reports wrong credentials. Creating the dialog logs one analytics event. The forgot-password
 * button logs another, dismisses, and calls recoverPassword on the host, which has to be an
 * AbstractLoginActivity. Accept only dismisses. The subtitle comes from inline HTML, and the
 * dialog uses the NewDialog style.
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
import com.fenbevo.clientes.util.GoogleAnalytics;

public class CredencialesIncorrectasConLoginOfflineDialog extends LoginErrorDialog {

    private void onForgotPasswordClick(View view) {
        GoogleAnalytics.logEvent2(getContext(), "AND_LOGIN_OLVIDASTECONTRASEÑA");
        dismiss();
        ((AbstractLoginActivity)getActivity()).recoverPassword(view);
    }

    private void onAcceptClick(View view) {
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The event fires on every onCreateDialog call, so a dialog recreated after a
        // configuration change logs it again.
        GoogleAnalytics.logEvent2(getContext(), "AND_LOGIN_ERRORDATOSINCORRECTOS");

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_credencialeserroneas_dialog, null);

        layout.findViewById(R.id.login_error_contraseña).setOnClickListener(v -> onForgotPasswordClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        // Html.fromHtml turns the b tags into bold spans. Without it, the tags would show as
        // literal text.
        subtitle.setText(Html.fromHtml("Recordá que podés acceder a tu <b>Credencial digital sin loguearte desde Mis Credenciales</b> "));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
