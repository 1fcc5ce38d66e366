/*
 * Card for recent procedures with a visible button and the tramites screen as its destination. Its
 * order of 10 is the highest among the cards, placing it after the invoice card at 9.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.home.adapters.UltimosTramitesRecyclerViewAdapter;

public class HomeCarrouselTramitesCard extends HomeCarrouselCard {

    private UltimosTramitesRecyclerViewAdapter mTramitesAdapter;

    public HomeCarrouselTramitesCard() {
        setOrder(10);
        setTitle2(R.string.home_ultimos_tramites_nombre);
        setFragmentID(R.id.nav_tramites);
        setVisibilidadBoton(View.VISIBLE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mTramitesAdapter;
    }
}
