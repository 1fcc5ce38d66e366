/*
 * Shows the server-error layout with one accept button that only dismisses. The subtitle TextView
 * is set up by Spannable.setupSubtitleLinks, and the AlertDialog uses the NewDialog style.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.util.Spannable;

public class ErrorServidorDialog extends LoginErrorDialog {

    private void onAcceptClick(View view) {
        dismiss();
    }

    /**
     * The layout has to contain a TextView with id subtitle_pop_pup. Its text setup is left
     * entirely to Spannable.setupSubtitleLinks.
     */
    public final void styleSubtitle(View layout){
        TextView subtitle = layout.findViewById(R.id.subtitle_pop_pup);
        Spannable.setupSubtitleLinks(subtitle, getContext());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.login_error_servidor_dialog, null);

        layout.findViewById(R.id.login_error_aceptar).setOnClickListener(v -> onAcceptClick(v));

        styleSubtitle(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(layout);

        return builder.create();
    }

}
