/*
 * Card for upcoming appointments, order 3. It keeps the home fragment so it can build its adapter
 * later, and it lets callers remove a single appointment or check whether any remain, both handled
 * by the adapter.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.home.adapters.TurnoRecyclerViewAdapter;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.turnos.entities.Turno;

import java.util.List;

public class HomeCarrouselTurnosCard extends HomeCarrouselCard {

    private TurnoRecyclerViewAdapter mTurnosAdapter;
    private HomeFragment homeFragment;

    public HomeCarrouselTurnosCard(HomeFragment homeFragment) {
        // Stored up front because the adapter that needs it is only created later, inside
        // updateTurnos.
        this.homeFragment = homeFragment;
        setOrder(3);
        setTitle2(R.string.home_proximos_turnos);
        setFragmentID(R.id.nav_turnos);
        setVisibilidadBoton(View.VISIBLE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mTurnosAdapter;
    }

    /**
     * Both this and isEmpty need the adapter, which exists only after updateTurnos got a
     * non-empty list.
     */
    public void removeTurno(Turno turno) {
        mTurnosAdapter.removeTurno(turno);
    }

    public boolean isEmpty() {
        return mTurnosAdapter.isEmpty();
    }

    public void updateTurnos(List<Turno> data) {
        // Null or empty lists are skipped. A card whose updates have all been empty therefore has
        // no adapter, and getAdapter returns null.
        if (data != null && !data.isEmpty()) {
            if (mTurnosAdapter == null) {
                mTurnosAdapter = new TurnoRecyclerViewAdapter(homeFragment);
            }
            mTurnosAdapter.setTurnos(data);
        }
    }
}
