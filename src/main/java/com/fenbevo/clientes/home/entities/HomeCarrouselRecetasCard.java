/*
 * Card for digital prescriptions, order 4, linking to the recetas screen. The adapter is created
 * on the first updateRecetas call.
 */
package com.fenbevo.clientes.home.entities;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.home.adapters.RecetasRecyclerViewAdapter;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItem;

import java.util.List;

public class HomeCarrouselRecetasCard extends HomeCarrouselCard {

    private RecetasRecyclerViewAdapter mRecetasAdapter;

    public HomeCarrouselRecetasCard() {
        setOrder(4);
        setTitle2(R.string.home_recetas_titulo);
        setFragmentID(R.id.nav_recetas);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return mRecetasAdapter;
    }

    public void updateRecetas(List<RecetaDigitalItem> data) {
        if (mRecetasAdapter == null) {
            mRecetasAdapter = new RecetasRecyclerViewAdapter();
        }
        // There is no null or empty check here, unlike updateGuardias, so every list reaches the
        // adapter.
        mRecetasAdapter.setAvailableItems(data);
    }
}
