/*
 * Lists centers for the member selected in the host activity and reports the picked center back to
 * it. The host must be an ObtenerNumeroActivity, because getSelectedMember and onCentroSelected
 * both cast to it and would otherwise throw ClassCastException. loadCentros is invoked from
 * outside once the view exists; it fetches centers for the member and the given service.
 * showCentros then builds a CentrosAdapter seeded with the current location, and onLocationChanged
 * later refreshes its distances.
 */
package com.fenbevo.clientes.admision.fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.adapters.CentrosAdapter;
import com.fenbevo.clientes.admision.entities.Centro;
import com.fenbevo.clientes.admision.entities.ServicioGuardia;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class ElegirCentroFragment extends BaseFragment {

    public RecyclerView mCentrosRecyclerView;

    public AdmisionRepository repository;

    /**
     * Null until the first successful load.
     */
    public CentrosAdapter adapter;
    public List<Centro> centros;

    public final MiembroGrupoFamiliar getSelectedMember() {
        return ((ObtenerNumeroActivity) getActivity()).getSelectedMember();
    }

    private void onCentroSelected(Centro centro) throws Exception {
        ObtenerNumeroActivity activity = (ObtenerNumeroActivity) getActivity();
        activity.selectCentro(centro);
    }

    /**
     * A failed load only hides progress; any earlier list and adapter remain in place.
     */
    private void onCentrosError(Throwable error) throws Exception {
        hideProgress();
        setProgressVisible(false);
    }

    private void onCentrosLoaded(List<Centro> centros) throws Exception {
        showCentros(centros);
    }

    /**
     * Every load replaces the adapter and adds another click subscription. mCentrosRecyclerView
     * must already be bound, so this must be called only after onCreateView.
     */
    public final void showCentros(List<Centro> centros) {
        hideProgress();
        this.centros = centros;
        mCentrosRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CentrosAdapter(this.centros, getSwissApplication().getGoogleApiManager().getLocation(), getSwissApplication());
        mCentrosRecyclerView.setAdapter(adapter);
        adapter.getItemClicks().subscribe(this::onCentroSelected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.centro_admision_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void loadCentros(ServicioGuardia servicioGuardia) {
        resetToolbar();
        repository.loadCentros(getSelectedMember(), servicioGuardia)
            .compose(RxUtils.applySchedulers())
            .subscribe(this::onCentrosLoaded, this::onCentrosError);
    }

    public void onLocationChanged(Location location) {
        // Location updates are ignored while no list has loaded or when no location is given; they
        // are not queued for later.
        if (adapter != null && location != null) {
            adapter.updateDistances(location);
        }
    }
}
