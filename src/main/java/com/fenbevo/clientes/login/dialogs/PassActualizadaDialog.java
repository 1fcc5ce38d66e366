package com.fenbevo.clientes.login.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;

/**
 * Password-updated notice that either calls a listener or finishes the host activity.
 */
public class PassActualizadaDialog extends LoginErrorDialog {

    public PassActualizadaDialogInterface listener;
    public boolean useCallback;

    /**
     * The no-argument constructor leaves useCallback false, which means finish the activity. It is
     * the constructor used when the fragment is recreated; the flag is then restored from saved state
     * and a host that implements the interface becomes the listener again.
     */
    public PassActualizadaDialog() {
    }

    public PassActualizadaDialog(boolean useCallback) {
        this.useCallback = useCallback;
    }

    /**
     * Accept never calls dismiss(), so with a callback the dialog stays open unless the listener
     * dismisses it.
     */
    private void onAcceptClick(View view) {
        Activity fragmentActivity = getActivity();
        if(fragmentActivity != null) {
            if(useCallback) {
                // If no listener is set in callback mode, a tap does nothing.
                if(listener != null) {
                    listener.onConfirm();
                }
            } else {
                fragmentActivity.finish();
            }
        }
    }

    public void setListener(PassActualizadaDialogInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("useCallback", useCallback);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            useCallback = savedInstanceState.getBoolean("useCallback", useCallback);
            if (useCallback && listener == null && getActivity() instanceof PassActualizadaDialogInterface) {
                listener = (PassActualizadaDialogInterface) getActivity();
            }
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.pass_actualizada_dialog, null);

        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        // setCancelable(false) runs before the dialog is returned, ahead of being shown.
        setCancelable(false);

        return builder.create();
    }

    public interface PassActualizadaDialogInterface {
        void onConfirm();
    }

}
