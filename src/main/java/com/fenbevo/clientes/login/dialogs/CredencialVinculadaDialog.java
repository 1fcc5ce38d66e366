/*
 * Shows login_vinculada_dialog in a plain AlertDialog whose only wired button,
 * login_error_aceptar, dismisses it. It uses no exception and calls nothing back on the host.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;

public class CredencialVinculadaDialog extends LoginErrorDialog {

    private void onAcceptClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_vinculada_dialog, null);

        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        return builder.create();
    }

}
