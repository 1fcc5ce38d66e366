/*
 * Form for changing the account holder's CBU, prefilled from the DetalleCuenta passed in the
 * intent under "Datos". The update runs as three chained server calls, each starting the next only
 * on a true result. First checkCbu accepts the CBU, then validateCbuCuit matches it to the entered
 * CUIL, and finally editCbu saves it with the member's prepaga, inte and contra values. A false
 * result at any step dismisses progress and shows a message. A final success marks the application
 * as needing a CBU refresh.
 */
package com.fenbevo.clientes.cuenta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class ActualizarCBUActivity extends ActualizarActivity {

    public EditText nombreEditText;
    public EditText cbuEditText;
    public EditText cuilEditText;

    public MiembroGrupoFamiliar familiar;

    /**
     * Static helper that lets the anonymous watcher reach isFormComplete on the enclosing
     * activity.
     */
    public static boolean checkFormComplete(ActualizarCBUActivity activity) {
        return activity.isFormComplete();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actualizar_cbu_activity);
        // Binding must follow setContentView and come before setupToolbar, which dereferences the
        // bound toolbar.
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.mi_cuenta_actualizar_cbu), getString(R.string.titular));
        Intent intent = getIntent();
        // The extra must be present; a missing "Datos" leaves detalleCuenta null, and the next
        // line throws.
        DetalleCuenta detalleCuenta = (DetalleCuenta) intent.getSerializableExtra("Datos");
        if (detalleCuenta.getDescripcion() != null) {
            // The description holds name, CBU and CUIL on separate lines
            String[] datos = detalleCuenta.getDescripcion().split("\n");
            // With fewer than three lines all fields stay empty; any lines beyond the third are
            // ignored.
            if (datos.length >= 3) {
                nombreEditText.setText(datos[0]);
                cbuEditText.setText(datos[1]);
                cuilEditText.setText(datos[2]);
            }
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same watcher is shared by all three fields, so readiness is rechecked after
                // every edit in any of them.
                if (checkFormComplete(ActualizarCBUActivity.this)) {
                    tintIconWhite();
                } else {
                    tintIconGrey();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        nombreEditText.addTextChangedListener(watcher);
        cbuEditText.addTextChangedListener(watcher);
        cuilEditText.addTextChangedListener(watcher);
    }

    @Override
    public void performUpdate() {
        // With an incomplete form, tapping does nothing; the grey icon is the only cue.
        if (!isFormComplete()) {
            return;
        }

        showProgress();

        // The member is captured at submission, so the later editCbu call uses the values current
        // at that moment.
        familiar = getDatosPersonales().getInte();

        // Each stage subscribes to the next inside its success handler, so the three requests run
        // strictly in sequence.
        repository.checkCbu(cbuEditText.getText().toString())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onCbuValidated, this::onCbuValidationError);
    }

    private void onCbuValidated(Boolean result) throws Exception {
        if (result) {
            repository.validateCbuCuit(cbuEditText.getText().toString(), cuilEditText.getText().toString())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onCbuMatchChecked, this::onCbuMatchError);
        } else {
            dismissProgress();
            showMessageAndMaybeFinish("El CBU no se encuentra validado para realizar la solicitud.", false);
        }
    }

    /**
     * Unlike the two later error handlers, a failure of this first check passes true to
     * showGenericError.
     */
    private void onCbuValidationError(Throwable error) throws Exception {
        showGenericError(true);
    }

    private void onCbuMatchChecked(Boolean result) throws Exception {
        if (result) {
            // parseInt throws NumberFormatException if prepaga or contra is not a plain integer
            // string.
            repository.editCbu(Integer.parseInt(familiar.getPrepaga()), familiar.getInte(), Integer.parseInt(familiar.getContra()),
                            cbuEditText.getText().toString(), nombreEditText.getText().toString(), cuilEditText.getText().toString(), 0)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onUpdateResult, this::onUpdateError);
        } else {
            dismissProgress();
            showMessageAndMaybeFinish("El CBU no coincide con el CUIT/CUIL.", false);
        }
    }

    private void onCbuMatchError(Throwable error) throws Exception {
        showGenericError(false);
    }

    private void onUpdateResult(Boolean result) throws Exception {
        if (result) {
            dismissProgress();
            // The refresh flag is set only when the server confirms the update.
            getSwissApplication().setNeedsCbuRefresh(true);
            showMessageAndMaybeFinish("El CBU fue actualizado con éxito.", true);
        } else {
            dismissProgress();
            showMessageAndMaybeFinish("No se ha podido modificar el registro", false);
        }
    }

    private void onUpdateError(Throwable error) throws Exception {
        showGenericError(false);
    }

    /**
     * Example: name "Ana" with a 22-character CBU and an 11-character CUIL is complete, but a
     * 21-character CBU is not. Only lengths are checked, not the characters.
     */
    public final boolean isFormComplete() {
        return nombreEditText.getText().length() > 0
                && cbuEditText.getText().length() == 22
                && cuilEditText.getText().length() == 11;
    }

}
