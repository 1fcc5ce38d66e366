/*
 * Shows an error dialog whose title can carry a date taken from the exception set on the base
 * class. The call button dismisses the dialog and starts a call to a fixed number through
 * AndroidUtils. Accept only dismisses.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.login.entities.AltaFuturaException;

public class AltaFuturaDialog extends LoginErrorDialog {

    private void onCallClick(View view) {
        dismiss();
        // dismiss() closes the dialog first, then the call is started with the activity as context.
        AndroidUtils.makeCall("08100000000", getActivity());
    }

    private void onAcceptClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_altafutura_dialog, null);

        // Only an AltaFuturaException carries the date. With any other exception, or none, the
        // title keeps the layout's own text. The field is a plain one, so it is null again after
        // the fragment is recreated.
        if (exception != null && exception instanceof AltaFuturaException) {
            AltaFuturaException altaFuturaException = (AltaFuturaException) exception;

            // A formatted date fills the placeholder of login_error_altafutura_titulo_fecha. With
            // no date, the inflated title is left as it is.
            if (altaFuturaException.getFechaAlta() != null) {
                TextView tituloTextView = layout.findViewById(R.id.login_altafutura_titulo);
                tituloTextView.setText(getString(R.string.login_error_altafutura_titulo_fecha, AndroidUtils.formatDate(altaFuturaException.getFechaAlta())));
            }
        }


        layout.findViewById(R.id.login_error_llamar).setOnClickListener(v -> onCallClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        return builder.create();
    }

}
