/*
 * Shows the outdated-version dialog with two buttons. Both dismiss the dialog. The accept button
 * then opens the app's store listing through a VIEW intent, and the "not now" button does nothing
 * more, so login can continue or stop depending on the caller.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;

public class VersionObsoletaDialog extends LoginErrorDialog{

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view =  getActivity().getLayoutInflater().inflate(R.layout.login_versionobsoleta_dialog, null);
        // The button with id login_error_aceptar is the update action here, not a plain close.
        view.findViewById(R.id.login_error_aceptar).setOnClickListener(view1 -> onUpdateClicked(view1));
        view.findViewById(R.id.login_error_ahorano).setOnClickListener(view1 -> onLaterClicked(view1));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        return builder.create();
    }

    private void onUpdateClicked(View view) {
        dismiss();
        openPlayStoreListing();
    }

    private void onLaterClicked(View view) {
        dismiss();
    }


    /**
     * Builds the listing address by appending ?id= and the running package name, as returned by
     * getPackageName, to the store details URL. It then starts a VIEW intent for that address. If
     * nothing on the device can handle the intent, startActivity throws ActivityNotFoundException.
     */
    public final void openPlayStoreListing(){
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                String.format("%s?id=%s", "https://play.google.com/store/apps/details", getActivity().getPackageName())));
        // NO_HISTORY keeps the opened screen off the back stack once the user leaves it. From
        // Lollipop on, NEW_DOCUMENT with MULTIPLE_TASK also opens it as its own task entry; older
        // versions get only the first two flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        startActivity(intent);
    }

}
