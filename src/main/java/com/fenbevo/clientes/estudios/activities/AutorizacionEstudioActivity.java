/*
 * Asks the member to accept or decline authorizing a study order that arrives in the intent.
 * Accepting calls the repository, and a true result marks the study authorized on the application
 * and returns the order with RESULT_OK. A false result, an error or declining all return
 * RESULT_CANCELED.
 */
package com.fenbevo.clientes.estudios.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

import javax.inject.Inject;

public class AutorizacionEstudioActivity extends BaseActivity {

    @Inject public EstudiosRepository repository;

    @BindView(R.id.toolbar_elegir_consultorio) public Toolbar toolbar;

    public Orden orden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set, so repository is already assigned when aceptar
        // can be tapped.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.estudio_autorizacion_layout);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // aceptar calls orden.getId(), so the launching intent must carry an "orden" extra.
        orden = (Orden) getIntent().getSerializableExtra("orden");

    }

    private void onAuthorizationResult(Boolean isAuthorizated) throws Exception {
        dismissProgress();
        if (isAuthorizated) {
            getSwissApplication().setEstudioAutorizado(true);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("orden", orden);
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        } else {
            cancelar(null);
        }
    }

    private void onAuthorizationError(Throwable throwable) throws Exception {
        Log.e("AutorizacionEstudio", "No se pudo autorizar el estudio: " + throwable);
        cancelar(null);
    }

    /**
     * Reads the "detalle" extra at tap time and sends it with the order id. A result dismisses the
     * progress first; on error the screen finishes without dismissing it.
     */
    public void aceptar(View view) {
        EstudioPushObject push = (EstudioPushObject) getIntent().getSerializableExtra("detalle");

        showProgress();
        repository.authorizeOrden(push,orden.getId())
                .compose(RxUtils.applySchedulers())
                .subscribe((result) -> onAuthorizationResult(result), (e) -> onAuthorizationError(e));
    }

    /**
     * Takes a View to match a click-handler signature; internal callers pass null, which the
     * method ignores.
     */
    public void cancelar(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
