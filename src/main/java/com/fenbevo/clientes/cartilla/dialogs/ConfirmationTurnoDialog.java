/*
 * Shows a non-cancelable confirmation dialog after an appointment is booked, echoing the email
 * address the details were sent to. On accept it returns to SwissSideMenuActivity, asking it to
 * refresh user data and open the appointments section. The email travels in the fragment
 * arguments, so the text can be rebuilt when the framework re-creates the dialog through the
 * no-argument constructor.
 */
package com.fenbevo.clientes.cartilla.dialogs;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

public class ConfirmationTurnoDialog extends DialogFragment {

    public String email;

    /**
     * Keeps the email in the arguments bundle, which the framework restores when it re-creates the
     * fragment; the field alone would be lost.
     */
    public ConfirmationTurnoDialog(String email){
        this.email = email;
        Bundle arguments = new Bundle();
        arguments.putString("email", email);
        setArguments(arguments);
    }

    /**
     * Used by the framework on re-creation; the email then comes from the restored arguments.
     */
    public ConfirmationTurnoDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View dialogFragmentView = inflater.inflate(R.layout.turno_confirmado_dialog_fragment, container, false);
        // Requires an arguments bundle to have been set, since getArguments() is read without a
        // null check.
        this.email = getArguments().getString("email");

        if (getDialog()!=null && getDialog().getWindow()!=null)
        {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only takes effect before the dialog content is set, which is why it
            // runs here while the view is being created.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        TextView emailTextview = (TextView)dialogFragmentView.findViewById(R.id.turno_confirmado_email_text_view);
        if (this.email!=null){
            // HTML treats the newline characters as plain whitespace, so line breaks come from
            // text wrapping; only the address is bold.
            emailTextview.setText(Html.fromHtml("Se ha enviado un email\n" +
                    "a<b> "+this.email+" \n " +
                    "</b>con los datos del mismo."));
        }

        Button aceptarButton = (Button) dialogFragmentView.findViewById(R.id.turno_confirmado_aceptar_button);
        aceptarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwissSideMenuActivity.class);
                intent.putExtra("refresh_user_data", true);
                intent.putExtra("go_to_turnos", true);
                // If the menu activity is already in the task, the screens above it are finished,
                // so back does not return to this booking flow.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                dismiss();
            }
        });

        // Back press and outside touches are ignored; the accept button is the only way out.
        setCancelable(false);

        return dialogFragmentView;
    }

}
