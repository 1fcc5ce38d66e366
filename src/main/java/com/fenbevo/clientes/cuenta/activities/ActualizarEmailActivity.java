/*
 * Form for changing the account email, prefilled from the DetalleCuenta in the "Datos" intent
 * extra. Its subtitle is built from the member's contra and inte values. As the user types, the
 * update icon turns white for a well-formed address and grey otherwise. Tapping it checks the
 * address again, shows an error on the input layout if invalid, and otherwise sends one
 * updateEmail request. The sending flag blocks repeat requests until the result or error callback
 * clears it.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class ActualizarEmailActivity extends ActualizarActivity {

    public EditText emailEditText;
    public TextInputLayout emailInputLayout;

    public boolean sending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actualizar_email_activity);
        ButterKnife.bind(this);
        MiembroGrupoFamiliar grupoFamiliar = getDatosPersonales().getInte();
        // Example: a contra of "123" yields "#123" for the subtitle format.
        String tit = "#" + grupoFamiliar.getContra();
        setupToolbar(getString(R.string.mi_cuenta_actualizar_email), getString(R.string.asociado_mi_cuenta, tit, grupoFamiliar.getInte()));
        final Intent intent = getIntent();
        final DetalleCuenta detalleCuenta = (DetalleCuenta) intent.getSerializableExtra("Datos");
        if (detalleCuenta.getDescripcion() != null) {
            emailEditText.setText(detalleCuenta.getDescripcion());
        }
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is emptied, the icon keeps its last tint, since the empty case
                // changes nothing.
                if (s.length() > 0) {
                    if (Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
                        tintIconWhite();
                    } else {
                        tintIconGrey();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void performUpdate() {
        if (sending) {
            return;
        }
        CharSequence email = emailEditText.getText();
        // The full text is checked against Android's email pattern; an empty field fails here as
        // well.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInputLayout.setError(getString(R.string.ingresa_email_valido));
            return;
        }

        // Set before the request, so a second tap during the call returns early at the top.
        sending = true;
        showProgress();
        repository.updateEmail(email.toString())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onEmailUpdated, this::onEmailUpdateError);
    }

    private void onEmailUpdated(Boolean result) throws Exception {
        sending = false;
        dismissProgress();
        // A false result only closes the progress and keeps the screen open, with no message.
        if (result) {
            getSwissApplication().setNeedsPersonalDataRefresh(true);
            finish();
        }
    }

    private void onEmailUpdateError(Throwable error) throws Exception {
        sending = false;
        dismissProgress();
        showGenericError(true);
    }
}
