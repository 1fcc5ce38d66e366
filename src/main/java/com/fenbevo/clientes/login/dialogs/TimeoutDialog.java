/*
 * Builds the login timeout dialog with the NewDialog style and the shared timeout layout. Its
 * subtitle is formatted by Spannable.setupSubtitleLinks, and its single accept button only
 * dismisses the dialog.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.util.Spannable;

public class TimeoutDialog extends LoginErrorDialog {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view =  getActivity().getLayoutInflater().inflate(R.layout.login_timeout_dialog, null);
        view.findViewById(R.id.login_error_aceptar).setOnClickListener(view1 -> onAcceptClicked(view1));

        // The subtitle must be formatted on the inflated view before it is handed to the builder,
        // because the builder only takes the finished view.
        applySubtitleSpannable(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(view);
        return builder.create();
    }

    private void onAcceptClicked(View view) {
        dismiss();

    }

    /**
     * Public and final, so other code can reuse it but subclasses cannot change it. The view
     * passed in must contain subtitle_pop_pup; otherwise findViewById returns null and the helper
     * receives a null TextView.
     */
    public final void applySubtitleSpannable(View view) {
        TextView textView = view.findViewById(R.id.subtitle_pop_pup);
        Spannable.setupSubtitleLinks(textView,getContext());
    }

}
