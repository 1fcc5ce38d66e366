/*
 * Shows the ticket list loaded from AdmisionRepository and keeps it current. Each load runs
 * through RxUtils schedulers into showTickets, which sorts the tickets, switches between the list
 * and the empty-state view, and decides what the floating button does. Loads start on view
 * creation and on swipe. They also start on resume, when the application's loggedIn flag is set or
 * more than a minute has passed since lastUpdateTime, and from a Handler loop that onResume starts
 * and onStop cancels. The fragment also asks for location permission and offers the app settings
 * screen after a denial the system will no longer prompt for.
 */
package com.fenbevo.clientes.admision.fragments;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.EsTuTurnoActivity;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.adapters.TicketsAdapter;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;

import java.util.Collections;
import java.util.List;

public class AdmisionFragment extends BaseFragment {

    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mTicketsRecyclerView;
    public LinearLayout mAdmisionBienvenida;
    public FloatingActionButton mFab;

    /**
     * Null until onCreate's inject call fills it; loadTickets dereferences it.
     */
    public AdmisionRepository repository;

    /**
     * Milliseconds timestamp set in onCreateView and after each successful load. It is not updated
     * on error, so after a failed load refreshIfStale still measures from the last success.
     */
    public long lastUpdateTime;
    /**
     * Non-null only between startPolling and onStop; the polling runnable reads it to decide
     * whether to go on.
     */
    public Handler handler;

    public final void loadTickets() {
        // Every call starts an independent subscription; results go to onTicketsLoaded and errors
        // to onTicketsError.
        repository.loadTickets().compose(RxUtils.applySchedulers()).subscribe(this::onTicketsLoaded, this::onTicketsError);
    }

    public final void requestLocationIfNeeded() {
        if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(getActivity(), ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            // When the system says a rationale is due, the user is offered the permission request;
            // otherwise the request is made directly, and a denial that can no longer show a
            // dialog sends them to app settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getActivity(),
                    R.style.Theme_Holo_Light_Dialog_Alert).setMessage(getString(R.string.permission_gps))
                    .setPositiveButton(R.string.aceptar, this::requestLocationPermission)
                    .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss()).show();
            } else {
                // The outcome arrives in onRequestPermissionsResult under
                // PERMISSIONS_REQUEST_LOCATIONS.
                requestPermissions(new String[] { ACCESS_FINE_LOCATION }, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
            }
        }
    }

    private void showAppSettingsDialog() {
        new AlertDialog.Builder(getActivity(),
            R.style.Theme_Holo_Light_Dialog_Alert)
            .setMessage(getString(R.string.permission_gps_settings))
            .setPositiveButton(R.string.alert_settings, this::openAppSettings)
            .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The settings dialog appears only for this request code, a non-empty result whose first
        // entry is denied, and no pending rationale; a false rationale right after a denial is
        // taken to mean the system will not prompt again. An empty grantResults, which Android
        // reports for an interrupted request, is ignored.
        if (requestCode == BaseActivity.PERMISSIONS_REQUEST_LOCATIONS && grantResults.length > 0 && grantResults[0] != PERMISSION_GRANTED
            && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ACCESS_FINE_LOCATION)) {
            showAppSettingsDialog();
        }
    }

    /**
     * Points the button at ObtenerNumeroActivity; it is called from onCreateView when
     * hasMultipleMinors() is true and from showTickets when the list is empty.
     */
    public final void setFabToObtenerNumero() {
        mFab.setOnClickListener(this::openObtenerNumero);
    }

    private void showDuplicateError(View view) {
        showMessageResource(R.string.admision_error_duplicado, false);
    }

    public final void showTickets(List<Ticket> tickets) {
        hideProgress();
        lastUpdateTime = System.currentTimeMillis();
        if (!tickets.isEmpty()) {
            // Sorts the caller's list in place, shortest estimated wait first: waits of 12, 3 and
            // 7 become 3, 7, 12.
            Collections.sort(tickets, (t1, t2) -> t1.getEstimatedWaitTime() - t2.getEstimatedWaitTime());
            // Every load builds a new adapter and layout manager and adds another click
            // subscription that routes to openTicketDetail.
            TicketsAdapter adapter = new TicketsAdapter(tickets);
            mAdmisionBienvenida.setVisibility(View.GONE);
            mTicketsRecyclerView.setVisibility(View.VISIBLE);
            mTicketsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mTicketsRecyclerView.setAdapter(adapter);
            adapter.getItemClicks().subscribe(this::openTicketDetail);
        } else {
            mAdmisionBienvenida.setVisibility(View.VISIBLE);
            mTicketsRecyclerView.setVisibility(View.GONE);
        }

        // When hasMultipleMinors() is true, the button keeps the action set in onCreateView.
        // Otherwise an empty list lets the user get a number, and even one existing ticket makes
        // the button show the duplicate message instead.
        if (!getSwissApplication().hasMultipleMinors()) {
            if (tickets.isEmpty()) {
                setFabToObtenerNumero();
            } else {
                mFab.setOnClickListener(this::showDuplicateError);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admision_fragment, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        if (getSwissApplication().hasMultipleMinors()) {
            setFabToObtenerNumero();
        }

        resetToolbar();
        // Stamped before the first load so that the onResume that follows does not see the
        // fragment as stale and load a second time.
        lastUpdateTime = System.currentTimeMillis();
        loadTickets();
        requestLocationIfNeeded();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loggedIn flag works as a one-shot signal: clearing it means only the first resume
        // after it was set forces a reload.
        if (getSwissApplication().isLoggedIn()) {
            getSwissApplication().setLoggedIn(false);
            resetToolbar();
            loadTickets();
        }
        refreshIfStale();
        startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the handler and removing its posted callbacks stops the polling loop.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    private void onSwipeRefresh() {
        resetToolbar();
        loadTickets();
        // The spinner is switched off at once, because loadTickets finishes asynchronously.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only hides the progress indicators; the list, the empty-state view and lastUpdateTime keep
     * their previous state.
     */
    private void onTicketsError(Throwable error) throws Exception {
        hideProgress();
        setProgressVisible(false);
    }

    private void onTicketsLoaded(List<Ticket> tickets) throws Exception {
        showTickets(tickets);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dialog.dismiss();
    }

    private void openObtenerNumero(View view) {
        startActivity(new Intent(getActivity(), ObtenerNumeroActivity.class));
    }

    private void openTicketDetail(Ticket ticket) throws Exception {
        // Both branches send the whole Ticket as a Serializable extra under the key ticket. A
        // ticket with peopleAhead 0 goes to EsTuTurnoActivity, and one with 3 goes to
        // FilaActivity.
        if (ticket.getPeopleAhead() <= 0) {
            Intent intent = new Intent(getActivity(), EsTuTurnoActivity.class);
            intent.putExtra("ticket", ticket);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), FilaActivity.class);
            intent.putExtra("ticket", ticket);
            startActivity(intent);
        }
    }

    public final void refreshIfStale() {
        // The threshold is 60000 ms. With lastUpdateTime at 10000 and now at 75000, the difference
        // is 65000, so a reload starts; at a difference of exactly 60000 nothing happens.
        if (System.currentTimeMillis() - lastUpdateTime > 60 * 1000) {
            loadTickets();
        }
    }

    private void requestLocationPermission(DialogInterface dialog, int which) {
        requestPermissions(new String[] { ACCESS_FINE_LOCATION }, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
        dialog.dismiss();
    }

    public final void startPolling() {
        // Reloads every minute until onStop clears the handler
        final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // A null handler means onStop has run, so the loop ends without loading.
                if (handler != null) {
                    loadTickets();
                    handler.postDelayed(this, 60 * 1000);
                }
            }
        };

        // A new Handler each resume; callbacks posted on an earlier one are removed first, so only
        // one loop runs.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();

        // The first run comes after 72000 ms, and each run then reschedules itself 60000 ms later.
        // A resume at t=0 therefore polls at 72 s, 132 s, 192 s and so on.
        handler.postDelayed(refreshRunnable, 72000L);
    }
}
