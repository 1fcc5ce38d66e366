/*
 * Shows a non-cancelable dialog where the user checks or edits an email and a phone before
 * confirming a turno. The constructor stores the starting values, onCreateView fills the two
 * fields, attaches watchers that revalidate on every keystroke and runs validateFields once so the
 * accept button starts in the right state. updateAcceptButton enables accept only while emailValid
 * and phoneValid are both true. On accept the dialog dismisses itself and passes the current texts
 * and the dataChanged flag to the target ConfirmacionTurnoFragment.
 */
package com.fenbevo.clientes.turnos.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.turnos.fragments.ConfirmacionTurnoFragment;

public class ConfirmationTurnoDialog extends DialogFragment {

    private static final String ERROR_FORMAT = "formato inv\u00e1lido";

    // Data.
    public String email, phone;
    /**
     * dataChanged turns true on the first edit of either field and is never reset; the two valid
     * flags hold the latest check of each field.
     */
    public boolean dataChanged, emailValid, phoneValid;

    // UI.
    public EditText emailEditText, phoneEditText;
    public Button acceptButton, cancelButton;

    /**
     * Both values must be non-null, since onCreateView calls isEmpty on them.
     */
    public ConfirmationTurnoDialog(String mail, String phone) {
        this.email = mail;
        this.phone = phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get the view.
        View view =  inflater.inflate(R.layout.turno_a_confirmar_dialog_fragment,container,false);

        // Transparent background without title.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x= 10;
        getDialog().getWindow().setAttributes(params);


        // UI.
        emailEditText = view.findViewById(R.id.turno_a_confirmar_email_edit_text);
        phoneEditText = view.findViewById(R.id.turno_a_confirmar_phone_edit_text);
        acceptButton = view.findViewById(R.id.turno_a_confirmar_aceptar_button);
        cancelButton = view.findViewById(R.id.turno_a_confirmar_cancelar_button);

        // Singularly populate the edit text.
        phoneEditText.setText("");
        // The fields are filled before the watchers are attached, so this prefill does not set
        // dataChanged.
        if (!phone.isEmpty()) {
            phoneEditText.setText(phone);
        }

        emailEditText.setText("");
        if (!email.isEmpty()) {
            emailEditText.setText(email);
        }

        // Listeners.
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Verify if we have an email address. If so, there is no problem.
                if (Patterns.EMAIL_ADDRESS.matcher(charSequence.toString()).matches()) {
                    emailValid = true;
                }
                // Otherwise notify.
                else {
                    // An empty field gets no error mark but still counts as invalid, so clearing
                    // it disables accept without a message.
                    if (!emailEditText.getText().toString().isEmpty()) {
                        emailEditText.setError(ERROR_FORMAT);
                    }

                    // Request focus.
                    emailEditText.requestFocus();
                    emailValid = false;
                }

                // Update buttons.
                updateAcceptButton();
                // Set on any change, even one that restores the original text.
                dataChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // If the length of the phone number is between certain digits, it is okay.
                if (charSequence.toString().length() > 7 & charSequence.toString().length() < 13) {
                    phoneValid = true;
                }
                // Otherwise notify.
                else {
                    if (!phoneEditText.getText().toString().isEmpty()) {
                        phoneEditText.setError(ERROR_FORMAT);
                    }

                    // Request focus.
                    phoneEditText.requestFocus();
                    phoneValid = false;
                }

                // Update buttons.
                updateAcceptButton();
                dataChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        acceptButton.setOnClickListener(this::onAcceptClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);

        // Initial state.
        validateFields();

        // Back presses and outside taps do not close the dialog; closing goes through the buttons.
        setCancelable(false);

        return view;

    }

    private void onAcceptClicked(View view) {
        // Get the target fragment.
        ConfirmacionTurnoFragment fragment = (ConfirmacionTurnoFragment) this.getTargetFragment();

        // If we have one dismiss and deliver the values.
        if (fragment != null) {
            // Dismisses first, then hands over the current texts, which may differ from the
            // constructor values when dataChanged is true.
            dismiss();
            fragment.confirmAltaTurno(emailEditText.getText().toString(), phoneEditText.getText().toString(), dataChanged);
        }
    }

    private void onCancelClicked(View view) {
        // Do nothing, just dismiss.
        dismiss();
    }

    /**
     * Same rules as the watchers, but it neither requests focus nor touches dataChanged.
     */
    public final void validateFields() {
        if (Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()){
            emailValid = true;
        }
        // Otherwise notify.
        else {
            if (!emailEditText.getText().toString().isEmpty()) {
                emailEditText.setError(ERROR_FORMAT);
            }

            emailValid = false;
        }
        if (phoneEditText.getText().toString().length() > 7 & phoneEditText.getText().toString().length() < 13) {
            phoneValid = true;
        }
        // Otherwise notify.
        else {
            if (!phoneEditText.getText().toString().isEmpty()) {
                phoneEditText.setError(ERROR_FORMAT);
            }

            phoneValid = false;
        }
        updateAcceptButton();
    }

    /**
     * Red and enabled only when both flags are true; every other combination greys the button out
     * and disables it.
     */
    public void updateAcceptButton() {
        if (emailValid && phoneValid) {
            acceptButton.setBackground(getResources().getDrawable(R.drawable.boton_rojo_enviar2));
            acceptButton.setEnabled(true);
        }

        else {
            acceptButton.setBackground(getResources().getDrawable(R.drawable.boton_gris_enviar));
            acceptButton.setEnabled(false);
        }
    }
}
