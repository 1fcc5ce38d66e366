/*
 * Shows a two-button dialog built from an inflated layout and passes the user's choice to a
 * LoginActivity held through a weak reference. Accept logs an analytics event, dismisses, then
 * calls loginHuellaSi. Cancel dismisses and calls loginHuellaNo. setLoginActivity has to run
 * before a button is pressed, or the callback is skipped.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.lang.ref.WeakReference;

public class ActivarHuellaDialog extends DialogFragment {

    /**
     * This is weak so the dialog does not keep the activity alive. It is null until
     * setLoginActivity runs, and nothing here restores it when the fragment is recreated, so a
     * recreated dialog only dismisses.
     */
    public WeakReference<LoginActivity> loginActivityRef;

    private void onAcceptClick(View view) {
        GoogleAnalytics.logEvent2(getContext(), "AND_LOGIN_INGRESAR");
        // dismiss() runs before the callback, so the dialog is already dismissed when the activity
        // reacts.
        dismiss();
        if (loginActivityRef != null && loginActivityRef.get() != null) {
            loginActivityRef.get().loginHuellaSi();
        }
    }

    /**
     * Unlike accept, cancel logs no analytics event.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (loginActivityRef != null && loginActivityRef.get() != null) {
            loginActivityRef.get().loginHuellaNo();
        }
    }

    public void setLoginActivity(LoginActivity loginActivity) {
        this.loginActivityRef = new WeakReference<>(loginActivity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_huella_dialog, null);

        layout.findViewById(R.id.login_huella_cancelar).setOnClickListener(v -> onCancelClick(v));
        layout.findViewById(R.id.login_huella_aceptar).setOnClickListener(v -> onAcceptClick(v));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);

        return builder.create();
    }

}
