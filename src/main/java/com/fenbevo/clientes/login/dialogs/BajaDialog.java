/*
 * Shows an inflated error layout with two buttons. The call button dismisses the dialog, then asks
 * AndroidUtils.makeCall to dial a fixed number with the activity as context. Accept only
 * dismisses. The exception held by the base class is never read.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;

public class BajaDialog extends LoginErrorDialog {

    private void onCallClick(View view) {
        dismiss();
        AndroidUtils.makeCall("08100000000", getActivity());
    }

    private void onAcceptClick(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_baja_dialog, null);

        layout.findViewById(R.id.login_error_llamar).setOnClickListener(v -> onCallClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        return builder.create();
    }

}
