/*
 * Offers to link a credential after a login error. Cancel only dismisses, while the link button
 * dismisses and then asks the host activity to launch the linking flow.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.AbstractLoginActivity;

public class VincularCredencialDialog extends LoginErrorDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.login_vincular_dialog, null);
        view.findViewById(R.id.login_error_cancelar).setOnClickListener(view1 -> onCancelClicked(view1));
        view.findViewById(R.id.login_error_vincular).setOnClickListener(view1 -> onLinkClicked(view1));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * The host must extend AbstractLoginActivity, or the cast throws ClassCastException after the
     * dialog has closed.
     */
    private void onLinkClicked(View view) {
        dismiss();
        ((AbstractLoginActivity) getActivity()).launchVincularCredencial();
    }
}
