/*
 * Shows the failed-attempts dialog for credential linking. One button dismisses and places a call
 * to a fixed number through AndroidUtils. The other dismisses and also finishes the host activity,
 * so the user leaves that screen instead of retrying.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;

public class VincularIntentosFallidosDialog extends LoginErrorDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.login_vincular_intentos_dialog, null);
        view.findViewById(R.id.login_error_llamar).setOnClickListener(view1 -> onCallClicked(view1));
        view.findViewById(R.id.login_error_aceptar).setOnClickListener(view1 -> onAcceptClicked(view1));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    private void onCallClicked(View view) {
        dismiss();
        // The number is a hard-coded string passed together with the activity, which
        // AndroidUtils.callNumber receives as its second argument.
        AndroidUtils.callNumber("08105550000", getActivity());
    }

    private void onAcceptClicked(View view) {
        dismiss();
        // Finishing the activity closes the whole screen behind the dialog, not only the dialog.
        getActivity().finish();
    }
}
