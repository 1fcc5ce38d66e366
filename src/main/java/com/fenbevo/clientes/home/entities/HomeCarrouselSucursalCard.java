/*
 * Card for the nearest branch, order 7, with its button hidden and the branches screen as its
 * destination.
 */
package com.fenbevo.clientes.home.entities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.home.adapters.SucursalCercanaRecyclerViewAdapter;
import com.fenbevo.clientes.sucursales.entities.Sucursal;

public class HomeCarrouselSucursalCard extends HomeCarrouselCard {

    private SucursalCercanaRecyclerViewAdapter sucursalCercanaAdapter;

    public HomeCarrouselSucursalCard() {
        setOrder(7);
        setTitle2(R.string.home_sucursal_titulo);
        setFragmentID(R.id.nav_sucursales);
        setVisibilidadBoton(View.GONE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return sucursalCercanaAdapter;
    }

    public void updateSucursal(Sucursal sucursal) {
        if (sucursalCercanaAdapter == null) {
            sucursalCercanaAdapter = new SucursalCercanaRecyclerViewAdapter();
        }
        // Lowercases the photo value on the passed Sucursal itself, so the caller's object changes
        // too; for example "Sede.PNG" becomes "sede.png". getFoto must not return null at this
        // point.
        String photo = sucursal.getFoto().toLowerCase();
        sucursal.setFoto(photo);

        sucursalCercanaAdapter.setSucursal(sucursal);
    }
}
