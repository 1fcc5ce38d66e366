/*
 * Shows the list of procedures the user can start, loaded from the server. onCreate binds the
 * views, sets up the toolbar with an up arrow and a vertical list, then enqueues one
 * getTramitesDisponibles call with this activity as its callback. A progress indicator stays up
 * until onResponse or onFailure. Success fills the list with two entries. A bad status, a parse
 * error or a network failure opens a retry dialog whose cancel action closes the screen. The
 * pending call is cancelled in onDestroy, and a result coming back under REQUEST_TRAMITE_NUEVO
 * with RESULT_OK also closes the screen.
 */
package com.fenbevo.clientes.tramites.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.tramites.adapters.TramitesDisponiblesAdapter;
import com.fenbevo.clientes.tramites.entities.TiposTramitesDisponibles;
import com.fenbevo.clientes.tramites.entities.TramitesDisponibles;
import com.fenbevo.clientes.tramites.entities.TramitesDisponiblesResponse;
import com.fenbevo.clientes.tramites.services.TramitesService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TramitesDisponiblesActivity extends BaseActivity
                                        implements Callback<TramitesDisponiblesResponse> {

    /**
     * onActivityResult uses this request code. A result with this code and RESULT_OK closes this
     * list as well.
     */
    public static final int REQUEST_TRAMITE_NUEVO = 10;
    /**
     * Passed to every showRetryDialog call, so declining the retry finishes the activity and does
     * not leave an empty list.
     */
    public BaseActivity.CancelAction cancelAction = new BaseActivity.CancelAction() {
        @Override
        public void onCancel() {
            TramitesDisponiblesActivity.this.finish();
        }
    };
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TramitesService tramitesService;
    /**
     * Kept so onDestroy can cancel the request if it is still running.
     */
    private Call<TramitesDisponiblesResponse> tramitesCall;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_TRAMITE_NUEVO:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                // This request code returns here for any result code and never reaches super.
                return;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tramites_disponibles_activity);

        // Must run before setSupportActionBar, because toolbar is null until the binding assigns
        // it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SwissApplication)getApplication()).getPushDeviceId();

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        recyclerView.addItemDecoration(new ListItemDecorator(this));
        tramitesService = SwissServiceBuilder.createService(TramitesService.class);
        // The progress shown here is dismissed in onResponse, or in onFailure when the call was
        // not cancelled.
        showProgress();
        tramitesCall = tramitesService.getTramitesDisponibles();
        tramitesCall.enqueue(this);
    }

    @Override
    public void onDestroy() {
        if (tramitesCall != null) {
            // In Retrofit, cancelling delivers onFailure with isCanceled() true, which onFailure
            // below ignores.
            tramitesCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Call<TramitesDisponiblesResponse> call, Throwable t) {
        t.getMessage();
        // A cancelled call means the screen is being destroyed, so no dialog is shown.
        if (call.isCanceled()) {
            return;
        }
        dismissProgress();
        showRetryDialog(call, this, cancelAction);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(Call<TramitesDisponiblesResponse> call, Response<TramitesDisponiblesResponse> response) {
        dismissProgress();
        // Only a 2xx status builds the list. Any other status goes straight to the retry dialog.
        if(response.isSuccessful()) {
            try {
                // A null body or null getTramites() throws here; the catch below logs it and
                // offers a retry.
                TramitesDisponiblesResponse disponibles = response.body();
                TiposTramitesDisponibles tramitesDisponibles = disponibles.getTramites();
                // The list order is fixed: autorizaciones at position 0, pmi at position 1. A null
                // from either getter is still added as an entry.
                List<TramitesDisponibles> tramites = new ArrayList<TramitesDisponibles>();
                tramites.add(tramitesDisponibles.getAutorizaciones());
                tramites.add(tramitesDisponibles.getPmi());

                TramitesDisponiblesAdapter adapter = new TramitesDisponiblesAdapter(tramites);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                Log.e(TramitesDisponiblesActivity.class.toString(), e.getMessage(), e);
                showRetryDialog(call, this, cancelAction);
            }

        } else {
            showRetryDialog(call, this, cancelAction);
        }

    }
}
