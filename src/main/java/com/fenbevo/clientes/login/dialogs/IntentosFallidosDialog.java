/*
 * Reports repeated failed attempts with a forgot-password button and an accept button.
 * Forgot-password dismisses, then calls recoverPassword on the host, which has to be an
 * AbstractLoginActivity. Accept only dismisses. The subtitle is set up by
 * Spannable.setupSubtitleLinks, and the dialog uses the NewDialog style.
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
import com.fenbevo.clientes.util.Spannable;

public class IntentosFallidosDialog extends LoginErrorDialog {

    private void onForgotPasswordClick(View view) {
        dismiss();
        ((AbstractLoginActivity)getActivity()).recoverPassword(view);
    }

    private void onAcceptClick(View view) {
        dismiss();
    }

    /**
     * Looks up subtitle_pop_pup in the given layout and hands it, with the fragment's context, to
     * Spannable.setupSubtitleLinks.
     */
    public final void styleSubtitle(View layout){
        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        Spannable.setupSubtitleLinks(subtitle, getContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_intentosfallidos_dialog, null);

        layout.findViewById(R.id.login_error_contraseña).setOnClickListener(v -> onForgotPasswordClick(v));
        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        styleSubtitle(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
