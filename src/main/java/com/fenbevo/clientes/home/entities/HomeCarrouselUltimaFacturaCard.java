/*
 * Card for the latest invoice, order 9, with a visible button leading to the invoices screen.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.facturas.entities.FacturaItem;
import com.fenbevo.clientes.home.adapters.UltimaFacturaRecyclerViewAdapter;

public class HomeCarrouselUltimaFacturaCard extends HomeCarrouselCard {

    private UltimaFacturaRecyclerViewAdapter ultimaFacturaAdapter;

    public HomeCarrouselUltimaFacturaCard() {
        setOrder(9);
        setTitle2(R.string.home_ultima_factura_titulo);
        setFragmentID(R.id.nav_facturas);
        setVisibilidadBoton(View.VISIBLE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return ultimaFacturaAdapter;
    }

    public void updateFactura(FacturaItem ultimaFactura) {
        if (ultimaFacturaAdapter == null) {
            // Built on the first updateFactura call. Every later call reuses it and passes the new
            // invoice, even a null one, to setFactura.
            ultimaFacturaAdapter = new UltimaFacturaRecyclerViewAdapter();
        }
        ultimaFacturaAdapter.setFactura(ultimaFactura);
    }
}
