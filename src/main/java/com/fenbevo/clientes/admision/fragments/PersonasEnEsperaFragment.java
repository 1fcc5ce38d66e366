/*
 * Shows how many people are waiting at a centre and the approximate wait, and lets the user join
 * the queue remotely. The host calls bindCentro after the views are bound; hacerFila then compares
 * the first service's wait with its minimum for remote joining. Joining goes through a reminder
 * dialog whose continue button asks ObtenerNumeroActivity for a ticket and turns on the
 * application's auto refresh, while a wait that is too short shows an alert that closes the
 * screen.
 */
package com.fenbevo.clientes.admision.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.Status;
import com.fenbevo.clientes.admision.views.EsperaView;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.StringUtils;

import java.util.Date;

public class PersonasEnEsperaFragment extends BaseFragment {
    public EsperaView mEsperaView;
    public TextView mEsperaText;
    public TextView mActualizacionText;
    public Button mHacerFilaButton;

    public Centro centro;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personas_en_espera_fragment, container, false);

        ButterKnife.bind(this, view);

        // Clicks reach hacerFila, which reads centro, so bindCentro must have stored one first.
        mHacerFilaButton.setOnClickListener(this::onHacerFilaClick);

        return view;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after onCreateView, since it writes to the bound views. Only the first service is
     * read.
     */
    public void bindCentro(Centro centro) {
        // When the service list is empty or its first service or status is null, the method
        // returns without storing centro or touching the views.
        if (centro.getServices().isEmpty() || centro.getServices().get(0) == null || centro.getServices().get(0).getCurrentStatus() == null) return;

        this.centro = centro;
        Status estado = centro.getServices().get(0).getCurrentStatus();

        // Total and position both take the status count, so the graphic's position equals its
        // total.
        mEsperaView.setTotal(estado.getCount());
        mEsperaView.setPuesto(estado.getCount());
        // The wait time is truncated to an int before StringUtils.formatMinutes formats it.
        mEsperaText.setText(getString(R.string.admision_espera_aproximada, StringUtils.formatMinutes((int) estado.getWaitTime())));
        mActualizacionText.setText(getString(R.string.admision_actualizado, FilaActivity.timeFormat.format(new Date())));
    }

    private void onHacerFilaClick(View button) {
        hacerFila();
    }

    public final void hacerFila() {
        // Remote joining is refused when the current wait is below the service's minimum; for
        // example, a wait of 5 against a minimum of 10 shows the alert, while 10 against 10 goes
        // on to the dialog.
        if (centro.getServices().get(0).getCurrentStatus().getWaitTime() < centro.getServices().get(0).getMinTimeToRemoteJoin()) {
            getBaseActivity().showAlert(-1, R.string.admision_error_no_hay_espera, R.string.aceptar, false, (dialog, which) -> onAvisoAceptado(dialog, which));

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.admision_recordatorio_dialog, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        dialogView.findViewById(R.id.admision_dialogo_continuar).setOnClickListener(view -> onRecordatorioContinuar(dialog, view));

        dialog.show();
    }

    private void onRecordatorioContinuar(AlertDialog dialog, View button) {
        if (dialog != null) dialog.dismiss();

        ((ObtenerNumeroActivity) getActivity()).requestTicket();
        getSwissApplication().setAutoRefresh(true);
    }

    private void onAvisoAceptado(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }
}
