/*
 * Card for favourite directory entries, order 6. It sets no fragment id and instead overrides
 * navigate to open FavoritosMapActivity. Its adapter is created on the first updateFavoritos call
 * and receives each list given.
 */
package com.fenbevo.clientes.home.entities;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.FavoritosMapActivity;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.home.adapters.FavoritosRecyclerViewAdapter;

import java.util.List;

public class HomeCarrouselFavoritosCard extends HomeCarrouselCard {

    private FavoritosRecyclerViewAdapter favoritosAdapter;

    public HomeCarrouselFavoritosCard() {
        setOrder(6);
        setTitle2(R.string.favorito_cartilla);
        // Matches the base default, so the button stays visible.
        setVisibilidadBoton(View.VISIBLE);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return favoritosAdapter;
    }

    @Override
    public void navigate(SwissSideMenuActivity activity) {
        // The override is needed because this card never sets a fragment id, so the base navigate
        // would have no destination to pass.
        Intent intent = new Intent(activity, FavoritosMapActivity.class);
        activity.startActivity(intent);
    }

    public void updateFavoritos(List<CartillaItem> details) {
        if (favoritosAdapter == null) {
            favoritosAdapter = new FavoritosRecyclerViewAdapter();
        }
        favoritosAdapter.setItems(details);
    }
}
