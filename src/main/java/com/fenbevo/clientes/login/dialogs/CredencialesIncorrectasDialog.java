/*
 * Reports wrong credentials with the same layout, buttons and analytics events as the offline
 * variant. The difference is the subtitle, which is handed to Spannable.setupSubtitleLinks instead
 * of being set from HTML. Forgot-password dismisses, then calls recoverPassword on the host, which
 * has to be an AbstractLoginActivity.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.AbstractLoginActivity;
import com.fenbevo.clientes.util.GoogleAnalytics;
import com.fenbevo.clientes.util.Spannable;

public class CredencialesIncorrectasDialog extends LoginErrorDialog {

    private void onForgotPasswordClick(View view) {
        GoogleAnalytics.logEvent2(getContext(), "AND_LOGIN_OLVIDASTECONTRASEÑA");
        dismiss();
        ((AbstractLoginActivity)getActivity()).recoverPassword(view);
    }

    private void onAcceptClick(View view) {
        dismiss();
    }

    /**
     * Expects the layout to contain a TextView with id subtitle_pop_pup, and passes it to
     * Spannable.setupSubtitleLinks with the fragment's context.
     */
    public final void styleSubtitle(View layout){
        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        Spannable.setupSubtitleLinks(subtitle, getContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // This is logged on each creation, including recreation after a configuration change.
        GoogleAnalytics.logEvent2(getContext(), "AND_LOGIN_ERRORDATOSINCORRECTOS");

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_credencialeserroneas_dialog, null);

        layout.findViewById(R.id.login_error_contraseña).setOnClickListener(v -> onForgotPasswordClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        // The subtitle is set up on the inflated view before the builder attaches that view to the
        // dialog.
        styleSubtitle(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
