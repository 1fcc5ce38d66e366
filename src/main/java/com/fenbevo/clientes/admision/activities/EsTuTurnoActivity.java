/*
 * Shows the screen for a ticket whose turn has come. The ticket arrives as a serializable intent
 * extra, and its organization, service and number fill the toolbar and text view. The cancel
 * button opens a cached confirmation dialog, and confirming calls the repository's cancelTicket on
 * RxUtils schedulers. On success the application is flagged as having a changed ticket and the
 * screen closes; on failure a generic error is shown. updateView, an override of TicketActivity,
 * closes the screen once the ticket is gone, has no number or has been attended.
 */
package com.fenbevo.clientes.admision.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.util.RxUtils;

public class EsTuTurnoActivity extends TicketActivity {

    /**
     * Set by the members injector during the inject call in onCreate, and null until then.
     */
    public AdmisionRepository repository;

    public TextView numeroTicketTextView;
    public Button mCancelarButton;
    public Toolbar mToolbar;

    public AlertDialog dialog;

    @Override
    public AdmisionRepository getRepository() {
        return repository;
    }

    @Override
    public void updateView() {
        // Any one of the three conditions ends the screen: no ticket, a ticket without a number,
        // or one already attended.
        if (ticket == null || ticket.getTaskNum() == null || ticket.isAtendido()) {
            finish();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so that repository is set before any cancel can be requested.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.es_tu_turno_activity);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // Reads the same "ticket" key that FilaActivity.goToTurnoScreen writes.
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");

        // Without the extra the toolbar and number stay blank, but the cancel button is still
        // wired below.
        if (ticket != null) {
            getSupportActionBar().setTitle(ticket.getOrganizationDescription());
            getSupportActionBar().setSubtitle(ticket.getServiceDescription());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            numeroTicketTextView.setText(ticket.getTaskNum());
        }

        mCancelarButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    public final void cancelTicket(Ticket ticket) {
        // The progress shown here is dismissed in both callbacks, so it closes on success and on
        // error alike.
        showProgress();

        repository.cancelTicket(ticket)
            .compose(RxUtils.applySchedulers())
            .subscribe(this::onCancelSuccess, this::onCancelError);
    }

    private void onCancelSuccess(Object result) throws Exception {
        dismissProgress();

        // Flags the change on the application object before the screen closes.
        getSwissApplication().setTicketChanged(true);

        finish();
    }

    private void onCancelError(Throwable throwable) throws Exception {
        Log.e("Admision", "Error al cancelar: " + throwable);

        dismissProgress();

        showGenericError(false);
    }

    private void onDismissDialog(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog is dismissed first, then the ticket held by the activity, not one from the
     * dialog, is cancelled.
     */
    private void onConfirmCancel(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        cancelTicket(ticket);
    }

    public final void showCancelDialog() {
        // The dialog is built once and cached, and later calls only show it again, with its
        // buttons still wired to this activity's handlers.
        if (dialog == null) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert);

            View layout = getLayoutInflater().inflate(R.layout.cancelar_fila_dialog, null);

            layout.findViewById(R.id.admision_dialogo_cancelar).setOnClickListener(
                this::onDismissDialog);
            layout.findViewById(R.id.admision_dialogo_aceptar).setOnClickListener(
                this::onConfirmCancel);

            builder.setView(layout);

            dialog = builder.create();
        }
        dialog.show();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
