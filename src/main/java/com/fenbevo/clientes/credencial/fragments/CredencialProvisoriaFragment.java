/*
 * Lists the members returned by the repository's getIntegrantes request, and lets the user
 * generate a digital credential for one of them. loadIntegrantes fetches the members and shows
 * them through a new adapter. It runs when the view is created, on each swipe-to-refresh, and
 * after a successful generation. showGenerarDialog asks for confirmation before calling the
 * repository's generate request, and only a response that carries a credential reloads the list.
 */
package com.fenbevo.clientes.credencial.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.activities.InformacionCredencialActivity;
import com.fenbevo.clientes.credencial.adapters.IntegrantesRecyclerViewAdapter;
import com.fenbevo.clientes.credencial.entities.CredencialIntegrante;
import com.fenbevo.clientes.credencial.entities.GenerarResponse;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class CredencialProvisoriaFragment extends BaseFragment {

    /**
     * Injected in onCreate, and used both to fetch the member list and to generate credentials.
     */
    public CredencialRepository credencialRepository;

    public RecyclerView mIntegrantes;
    public TextView textoCredencial;
    public RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.credencial_provisoria_fragment, container, false);
        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getActivity());
        mIntegrantes = view.findViewById(R.id.integrantes);
        mIntegrantes.setLayoutManager(layoutManager);
        // First load of the list; the refresh listener below repeats this load.
        loadIntegrantes();

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIntegrantes();
                // The spinner is stopped right away, before the request answers, so it does not
                // track the load.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        return view;
    }

    public final void loadIntegrantes() {
        resetToolbar();
        // Runs on the schedulers from RxUtils; success replaces the adapter, and failure only
        // hides progress.
        credencialRepository.getIntegrantes().compose(RxUtils.applySchedulers()).subscribe(this::showIntegrantes, this::handleError);
    }

    /**
     * Builds a fresh adapter for every load instead of updating the old one, and passes this
     * fragment so the adapter can call back into it.
     */
    private void showIntegrantes(List<CredencialIntegrante> obtenerIntegrantesResponse) throws Exception {
        hideProgress();

        IntegrantesRecyclerViewAdapter integrantesRecyclerViewAdapter = new IntegrantesRecyclerViewAdapter(obtenerIntegrantesResponse, getContext(), this);
        mIntegrantes.setAdapter(integrantesRecyclerViewAdapter);

    }

    /**
     * Turns progress off in both ways; the error is not shown, and the previous list stays on
     * screen.
     */
    private void handleError(Throwable throwable) throws Exception {
        hideProgress();
        setProgressVisible(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears every existing item before inflating, so only the items from menu_informacion are
        // shown.
        menu.clear();
        inflater.inflate(R.menu.menu_informacion, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the information item is handled here; any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_informacion:
                Intent intent = new Intent(getActivity(), InformacionCredencialActivity.class);
                getActivity().startActivity(intent);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirming dismisses the dialog and sends the generate request for this member; cancelling
     * only dismisses it. The dialog is styled through the base activity after it is shown.
     */
    public void showGenerarDialog(final MiembroGrupoFamiliar miembroGrupoFamiliar) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert);
        builder.setMessage(getActivity().getString(R.string.mensaje_generar));
        builder.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                resetToolbar();
                credencialRepository.generateCredencialDigital(miembroGrupoFamiliar).compose(RxUtils.applySchedulers())
                        .subscribe(CredencialProvisoriaFragment.this::onGenerarResponse, CredencialProvisoriaFragment.this::onGenerarError);
            }
        });
        builder.setNegativeButton(R.string.cancelarMinuscula, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.show();
        getBaseActivity().styleDialog(dialog);
    }

    /**
     * A credential inside the bundle response counts as success and reloads the list. A missing
     * bundle or a missing credential only turns progress off.
     */
    private void onGenerarResponse(final GenerarResponse generarResponse) throws Exception {
        hideProgress();
        if (generarResponse.getBundleResponse() != null && generarResponse.getBundleResponse().getCredencial() != null) {
            loadIntegrantes();
        } else {
            setProgressVisible(false);
        }
    }

    /**
     * Hides progress; the error is otherwise dropped.
     */
    private void onGenerarError(final Throwable throwable) throws Exception {
        hideProgress();
        setProgressVisible(false);
    }
}
