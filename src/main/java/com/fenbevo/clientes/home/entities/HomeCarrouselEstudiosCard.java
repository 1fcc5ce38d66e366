/*
 * Card for recent studies, order 5, linking to the studies screen. Its adapter is created on the
 * first updateEstudios call.
 */
package com.fenbevo.clientes.home.entities;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.home.adapters.UltimosEstudiosRecyclerViewAdapter;

import java.util.List;

public class HomeCarrouselEstudiosCard extends HomeCarrouselCard {

    private UltimosEstudiosRecyclerViewAdapter mEstudiosAdapter;

    public HomeCarrouselEstudiosCard() {
        setOrder(5);
        setTitle2(R.string.home_ultimos_estudios_titulo);
        setFragmentID(R.id.nav_estudios);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mEstudiosAdapter;
    }

    public synchronized void updateEstudios(List<Estudio> moreEstudios) {
        if (mEstudiosAdapter == null) {
            mEstudiosAdapter = new UltimosEstudiosRecyclerViewAdapter();
        }

        // Unlike the guardias and turnos cards, this passes every list straight to setEstudios,
        // including an empty or null one.
        mEstudiosAdapter.setEstudios(moreEstudios);
    }
}
