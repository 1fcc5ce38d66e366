/*
 * Shows a patient's place in the admission queue for one ticket. It reads the ticket from the
 * intent, fills the toolbar and progress view, starts the notification service, and lets the user
 * pull to refresh or cancel. updateView, an override of TicketActivity, picks one of three
 * outcomes from the current ticket: a no-ticket message, the your-turn screen when nobody is
 * ahead, or a redraw of the queue info. Cancelling goes through a cached confirm dialog and the
 * repository's cancelTicket on RxUtils schedulers, then flags the application as changed and
 * closes.
 */
package com.fenbevo.clientes.admision.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.notifications.AdmisionNotifiactionService;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.admision.views.EsperaView;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FilaActivity extends TicketActivity {

    public AdmisionRepository repository;

    public Toolbar mToolbar;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public TextView mTicketText;
    public EsperaView mEsperaView;
    public TextView mEsperaText;
    public TextView mActualizacionText;
    public Button mCancelarButton;

    /**
     * Formats the update time as hour and minutes, where the k pattern gives hours 1 to 24.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("kk:mm");
    public AlertDialog dialog;

    @Override
    public AdmisionRepository getRepository() {
        return repository;
    }

    @Override
    public void updateView() {
        // A missing or already attended ticket stops refreshing first and then shows the no-ticket
        // message.
        if (ticket == null || ticket.isAtendido()) {
            stopRefresh();
            showMessageDialog(R.string.admision_no_hay_ticket, true);
        } else if (ticket.getPeopleAhead() <= 0) {
            goToTurnoScreen();
        } else {
            showTicketInfo();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.fila_activity);

        ButterKnife.bind(this);

        // Precondition: the caller must put a Ticket under "ticket", as
        // ObtenerNumeroActivity.onTicketCreated does, because the lines below read it straight
        // away.
        ticket = (Ticket) getIntent().getSerializableExtra("ticket");

        setSupportActionBar(mToolbar);

        getSupportActionBar().setTitle(ticket.getOrganizationDescription());
        getSupportActionBar().setSubtitle(ticket.getServiceDescription());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mCancelarButton.setOnClickListener(this::onCancelClick);

        int total = PreferencesUtil.getAdmisionTicket(this, ticket);

        // No stored total: fall back to the current queue position
        if (total == -1) {
            // Example: with no stored total and 7 people ahead, total becomes 7; with 0 or -2
            // ahead it becomes 0.
            if (ticket.getPeopleAhead() > 0) {
                total = ticket.getPeopleAhead();
            } else {
                total = 0;
            }
        }

        // The total is set only here, while showTicketInfo updates just the position on later
        // redraws.
        mEsperaView.setTotal(total);

        showTicketInfo();

        // Hands the current ticket to AdmisionNotifiactionService on every create.
        startNotificationService();

        // The listener is attached after the first draw of the ticket info.
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshTicket);
    }

    private void onCancelClick(View v) {
        showCancelDialog();
    }

    public final void cancelTicket(Ticket ticket) {
        // The progress shown here is dismissed in both callbacks below.
        showProgress();

        repository.cancelTicket(ticket)
            .compose(RxUtils.applySchedulers())
            .subscribe(this::onCancelSuccess, this::onCancelError);
    }

    private void onCancelSuccess(Object result) throws Exception {
        dismissProgress();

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

    private void onConfirmCancel(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }

        cancelTicket(ticket);

        // The in-queue flag is cleared as soon as the request is sent, without waiting for its
        // result.
        getSwissApplication().setEnFila(false);
    }

    public final void showCancelDialog() {
        // Records on the application that the cancel dialog was shown, on every call, even when
        // the cached dialog is reused.
        getSwissApplication().setCancelDialogShown(true);

        // The dialog is built on the first call only and then reused.
        if (dialog == null) {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert);

            View layout = getLayoutInflater().inflate(R.layout.cancelar_fila_dialog, null);

            layout.findViewById(R.id.admision_dialogo_cancelar).setOnClickListener(this::onDismissDialog);
            layout.findViewById(R.id.admision_dialogo_aceptar).setOnClickListener(this::onConfirmCancel);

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

    private void refreshTicket() {
        // The spinner is hidden right after loadTicket is called, not when its result arrives.
        loadTicket(true);

        mSwipeRefreshLayout.setRefreshing(false);
    }

    public final void goToTurnoScreen() {
        // Stops refreshing, passes the ticket on under the "ticket" key that EsTuTurnoActivity
        // reads, and finishes, so back does not return to the queue.
        stopRefresh();

        Intent intent = new Intent(this, EsTuTurnoActivity.class);

        intent.putExtra("ticket", ticket);

        startActivity(intent);

        finish();
    }

    public final void showTicketInfo() {
        mTicketText.setText(ticket.getTaskNum());
        // Negative positions are clamped for the view; for example, -3 people ahead shows 0.
        mEsperaView.setPuesto(ticket.getPeopleAhead() < 0 ? 0 : ticket.getPeopleAhead());
        // StringUtils.formatMinutes turns the estimated wait into the text placed in the string
        // resource.
        mEsperaText.setText(getString(R.string.admision_espera_aproximada,
            StringUtils.formatMinutes(ticket.getEstimatedWaitTime())));
        // Stamps the device time of this redraw, for example 09:05.
        mActualizacionText.setText(
            getString(R.string.admision_actualizado, timeFormat.format(new Date())));
    }

    public final void startNotificationService() {
        Intent intent = new Intent(this, AdmisionNotifiactionService.class);

        // The service ignores an intent without an action.
        intent.setAction("ADMISION_TICKET");
        intent.putExtra("ticket", ticket);

        startService(intent);
    }
}
