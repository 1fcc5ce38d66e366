/*
 * Card for emergency admissions, order 1 so it sorts first, pointing at the admission screen with
 * its button visible.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.entities.Ticket;
import com.fenbevo.clientes.home.adapters.GuardiaRecyclerViewAdapter;

import java.util.List;

public class HomeCarrouselGuardiasCard extends HomeCarrouselCard {

    private GuardiaRecyclerViewAdapter mGuardiasAdapter;

    public HomeCarrouselGuardiasCard() {
        setOrder(1);
        setTitle2(R.string.admision_en_guardia);
        setFragmentID(R.id.nav_admision);
        setVisibilidadBoton(View.VISIBLE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mGuardiasAdapter;
    }

    public void selectGuardia(int layoutMode) {
        // Requires an earlier updateGuardias call with a non-empty list, because only that call
        // creates the adapter.
        mGuardiasAdapter.setLayoutMode(layoutMode);
    }

    public void updateGuardias(List<Ticket> data) {
        // Null or empty data is ignored. If the adapter was never built it stays absent; otherwise
        // it keeps the tickets it already had.
        if (data != null && !data.isEmpty()) {
            if (mGuardiasAdapter == null) {
                mGuardiasAdapter = new GuardiaRecyclerViewAdapter();
            }
            mGuardiasAdapter.setTickets(data);
        }
    }
}
