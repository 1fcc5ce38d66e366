/*
 * Shows the guard services available for a chosen family member in a list and hands the tapped one
 * to the hosting ObtenerNumeroActivity. The repository is injected in onCreate, the list is bound
 * in onCreateView, and the member arrives through setMiembroSeleccionado. Loading is started by
 * onCreateView when a member is already set, or by setMiembroSeleccionado once the repository has
 * been injected. Results reach the list through showGuardias.
 */
package com.fenbevo.clientes.admision.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.adapters.GuardiasAdapter;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class ElegirGuardiaFragment extends BaseFragment {
    public ListView mGuardiasList;

    public AdmisionRepository repository;

    public MiembroGrupoFamiliar miembroSeleccionado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills repository here, before onCreateView, which relies on it when a member
        // was set earlier.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guardia_admision_fragment, container, false);

        ButterKnife.bind(this, view);

        if (miembroSeleccionado != null) loadGuardias();

        return view;
    }

    public void setMiembroSeleccionado(MiembroGrupoFamiliar miembroSeleccionado) {
        this.miembroSeleccionado = miembroSeleccionado;
        // A null repository means onCreate has not run yet; onCreateView will then load with the
        // member stored above.
        if (repository != null) loadGuardias();
    }

    public final void loadGuardias() {
        resetToolbar();

        // The request runs on the schedulers chosen by RxUtils.applySchedulers; success fills the
        // list, while failure only logs and hides the progress indicator.
        repository.loadGuardiaServices(miembroSeleccionado)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onGuardiasLoaded, this::onGuardiasError);
    }

    private void onGuardiasLoaded(List<ServicioGuardia> servicios) throws Exception {
        showGuardias(servicios);
    }

    private void onGuardiasError(Throwable error) throws Exception {
        Log.e("swiss", "Error al traer guardias: " + error);

        setProgressVisible(false);
    }

    public final void showGuardias(final List<ServicioGuardia> servicios) {
        hideProgress();

        mGuardiasList.setAdapter(new GuardiasAdapter(getActivity(), servicios));
        // The click handler captures this same list, so a clicked position maps directly onto the
        // adapter's item at that index.
        mGuardiasList.setOnItemClickListener((parent, view, position, id) -> onGuardiaClick(servicios, parent, view, position, id));
    }

    private void onGuardiaClick(List<ServicioGuardia> servicios, AdapterView<?> parent, View view, int position, long id) {
        ServicioGuardia servicioClicked = servicios.get(position);

        ((ObtenerNumeroActivity) getActivity()).selectService(servicioClicked);
    }
}
