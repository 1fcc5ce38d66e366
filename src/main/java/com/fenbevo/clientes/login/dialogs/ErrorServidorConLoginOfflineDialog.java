/*
 * Shows the server-error layout with one accept button that only dismisses. The subtitle is filled
 * from inline HTML with a bold part, and the AlertDialog uses the NewDialog style.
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

public class ErrorServidorConLoginOfflineDialog extends LoginErrorDialog {

    private void onAcceptClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_error_servidor_dialog, null);

        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        // HTML parsing treats the \n as whitespace, so it shows as a space between words.
        subtitle.setText(Html.fromHtml("Recordá que podés acceder a \n tu <b>Credencial digital sin loguearte desde Mis Credenciales</b> "));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
