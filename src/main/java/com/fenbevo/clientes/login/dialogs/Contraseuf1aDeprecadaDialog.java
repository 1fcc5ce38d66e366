/*
 * Offers two choices in an inflated layout. Accept dismisses, then hands the tapped view to the
 * host's recoverPassword. The later button only dismisses.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.AbstractLoginActivity;

public class Contraseuf1aDeprecadaDialog extends LoginErrorDialog {

    /**
     * The host has to be an AbstractLoginActivity, or the cast in this handler throws
     * ClassCastException. The view passed on is the button that was tapped.
     */
    private void onAcceptClick(View view) {
        dismiss();
        ((AbstractLoginActivity)getActivity()).recoverPassword(view);
    }

    private void onLaterClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_contrasenadeprecada_dialog, null);

        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));
        layout.findViewById(R.id.login_error_ahorano).setOnClickListener(v -> onLaterClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        return builder.create();
    }

}
