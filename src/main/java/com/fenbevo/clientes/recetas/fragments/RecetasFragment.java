/*
 * Shows the digital prescriptions of one family-group member in a refreshable list, with an
 * empty-state panel and an error panel as alternatives. onCreateView binds the views, picks the
 * first member and starts a load. cargarRecetas asks the repository and routes a result to
 * mostrarRecetas or a failure to mostrarError. Each outcome hides progress and leaves exactly one
 * of the list, empty and error views visible. Picking another member in the selector dialog
 * updates the title and reloads.
 */
package com.fenbevo.clientes.recetas.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.fragments.SeleccionarIntegranteFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.recetas.adapters.RecetaDigitalAdapter;
import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;

public class RecetasFragment extends GrupoFamiliarFragment {

    private static final String TAG = "RecetasFragment";

    /**
     * Filled by injection in onCreate, so it is usable only after that point.
     */
    public RecetasRepository recetasRepository;

    public RecyclerView recetasRecycler;

    public LinearLayout mensajeSinRecetas;

    public SwipeRefreshLayout mRefreshLayout;

    public LinearLayout mensajeError;

    /**
     * Member whose prescriptions are shown; its getInte value is the key sent to the repository.
     */
    public MiembroGrupoFamiliar miembro;

    public RecetaDigitalAdapter recetaAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView calls cargarRecetas, which needs
        // recetasRepository.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.recetas_digital_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
        // With a single member the first item of the inflated menu is hidden; with more, the title
        // switches to the current member's name.
        if (getBaseActivity().getAppMembers().size() == 1) {
            menu.getItem(0).setVisible(false);
        } else {
            updateActionBarTitle();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.receta_digital_listado, container, false);
        ButterKnife.bind(this, view);
        getBaseActivity().getSupportActionBar().setTitle(R.string.receta_digital_titulo_listado);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Assumes the members list is non-empty, since get(0) throws on an empty list.
        miembro = getBaseActivity().getAppMembers().get(0);
        recetaAdapter = new RecetaDigitalAdapter(getBaseActivity(), miembro);
        setHasOptionsMenu(true);

        // A swipe reloads with swiping set to true, so the outcome handler also stops the spinner.
        mRefreshLayout.setOnRefreshListener(this::onRefresh);

        cargarRecetas(false);
        return view;
    }

    private void onRefresh() {
        cargarRecetas(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_seleccionar_integrante:
                showMemberSelector();
                break;
            case android.R.id.home:
                getBaseActivity().onBackPressed();
                break;
            default:
                break;
        }
        // Returns true for every item, including ids it does not handle.
        return true;
    }

    @Override
    public void updateActionBarTitle() {
        getBaseActivity().getSupportActionBar().setTitle(miembro.getNombreApellido());
    }

    @Override
    public void onMemberSelected(MiembroGrupoFamiliar member) {
        this.miembro = member;
        updateActionBarTitle();
        cargarRecetas(false);
        this.recetaAdapter.setIntegrante(miembro);
    }

    @Override
    public void showMemberSelector() {
        new SeleccionarIntegranteFragment().show(getBaseActivity().getSupportFragmentManager(), "SeleccionarIntegranteFragment");
    }

    public final void mostrarError(boolean swiping) {
        hideProgress();
        if (swiping) {
            mRefreshLayout.setRefreshing(false);
        }
        mensajeError.setVisibility(View.VISIBLE);
        mensajeSinRecetas.setVisibility(View.GONE);
        recetasRecycler.setVisibility(View.GONE);
    }

    public final void cargarRecetas(boolean swiping) {
        // Progress shown here is hidden in mostrarRecetas or mostrarError. The swiping flag is
        // carried through the lambdas so the handler knows whether to stop the spinner. The thread
        // the callbacks run on follows the transformer from RxUtils.
        getBaseActivity().showProgress();
        recetasRepository.obtenerRecetas(miembro.getInte())
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        result -> onRecetasLoaded(swiping, result),
                        error -> onError(swiping, error)
                );
    }

    private void onRecetasLoaded(boolean refreshing, RecetaDigital recetas) throws Exception {
        mostrarRecetas(recetas, refreshing);
    }

    private void onError(boolean refreshing, Throwable error) throws Exception {
        mostrarError(refreshing);
    }

    /**
     * A result whose getRecetas is null or an empty list shows the empty panel. With three
     * prescriptions, for example, the list is shown and the adapter receives the whole
     * RecetaDigital.
     */
    public final void mostrarRecetas(RecetaDigital recetas, boolean swiping) {

        hideProgress();
        if (swiping) {
            mRefreshLayout.setRefreshing(false);
        }
        if (recetas.getRecetas() == null || recetas.getRecetas().isEmpty()) {
            mostrarSinRecetas();
        } else {
            mostrarListado();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity().getBaseContext());
            // A failure inside setRecetaDigital is only logged, and the layout manager and adapter
            // are still attached below.
            try {
                recetaAdapter.setRecetaDigital(recetas);
            } catch (Throwable throwable) {
                Log.e(TAG, "Error: " + throwable);
            }

            recetasRecycler.setLayoutManager(layoutManager);
            recetasRecycler.setAdapter(recetaAdapter);
        }
    }

    /**
     * This method, mostrarListado and mostrarError each set all three views, so no panel from the
     * previous state stays visible.
     */
    public final void mostrarSinRecetas() {
        mensajeError.setVisibility(View.GONE);
        mensajeSinRecetas.setVisibility(View.VISIBLE);
        recetasRecycler.setVisibility(View.GONE);
    }

    public final void mostrarListado() {
        mensajeError.setVisibility(View.GONE);
        mensajeSinRecetas.setVisibility(View.GONE);
        recetasRecycler.setVisibility(View.VISIBLE);
    }
}
