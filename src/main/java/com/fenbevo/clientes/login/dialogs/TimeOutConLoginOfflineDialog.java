/*
 * Builds the offline-login timeout dialog from the timeout layout with the app's NewDialog style.
 * Its subtitle is set from fixed inline HTML, and its single accept button only dismisses the
 * dialog. The plain timeout dialog uses the same layout but fills the subtitle through the
 * spannable helper instead.
 */
package com.fenbevo.clientes.login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenbevo.clientes.R;

public class TimeOutConLoginOfflineDialog extends  LoginErrorDialog{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout_* attributes are not
        // applied; the AlertDialog supplies the container the view is shown in.
        View view =  getActivity().getLayoutInflater().inflate(R.layout.login_timeout_dialog, null);
        view.findViewById(R.id.login_error_aceptar).setOnClickListener(view1 -> onAcceptClicked(view1));
        TextView tv_Subtitle = (TextView) view.findViewById(R.id.subtitle_pop_pup);
        // Html.fromHtml turns the b tags into a bold span, so only the part about the digital
        // credential and Mis Credenciales is shown in bold.
        String html = "Recordá que podés acceder a \n tu <b>Credencial digital sin loguearte desde Mis Credenciales</b> ";
        tv_Subtitle.setText(Html.fromHtml(html));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewDialog);
        builder.setView(view);
        return builder.create();
    }

    private void onAcceptClicked(View view) {
        dismiss();

    }
}
