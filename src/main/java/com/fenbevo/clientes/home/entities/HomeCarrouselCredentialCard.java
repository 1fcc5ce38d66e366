/*
 * Carousel card for credentials, placed second (order 2) and pointing at the provisional
 * credentials destination. Its adapter is made once by initAdapter. The card registers itself as
 * that adapter's listener and forwards the adapter's retry callback to its own listener as a
 * credential click.
 */
package com.fenbevo.clientes.home.entities;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.home.adapters.CredencialesHomeRecyclerViewAdapter;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class HomeCarrouselCredentialCard extends HomeCarrouselCard implements CredencialesHomeRecyclerViewAdapter.CredencialesHomeRecyclerViewAdapterInterface {

    private CredencialesHomeRecyclerViewAdapter credencialesAdpapter;

    private HomeCarrouselCredentialCardInterface listener;

    public HomeCarrouselCredentialCard() {
        setOrder(2);
        setTitle2(R.string.home_mis_credenciales);
        setFragmentID(R.id.nav_credenciales_provisorias);
    }

    @Override
    public void onRetry() {
        // If no listener has been set, the retry is dropped with no effect.
        if (listener != null) {
            listener.onCredentialClick();
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Returns null until initAdapter has run at least once.
        return credencialesAdpapter;
    }

    public synchronized void initAdapter(List<MiembroGrupoFamiliar> miembros, BaseActivity baseActivity, String ambienteSeleccionado) {
        // Only the first call's members, activity and environment are used, and later calls change
        // nothing. Because the method is synchronized, the null check and the creation happen as
        // one step for each card.
        if (credencialesAdpapter == null) {
            credencialesAdpapter = new CredencialesHomeRecyclerViewAdapter(miembros, baseActivity, ambienteSeleccionado);
            credencialesAdpapter.setListener(this);
        }
    }

    public void setListener(HomeCarrouselCredentialCardInterface listener) {
        this.listener = listener;
    }


    public interface HomeCarrouselCredentialCardInterface {
        void onCredentialClick();
    }

}
