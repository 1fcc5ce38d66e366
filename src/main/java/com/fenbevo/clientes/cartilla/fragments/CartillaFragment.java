/*
 * Shows the list of cartilla categories and sends each tapped category to its screen. onCreate
 * injects the repository and logs an analytics event. onCreateView binds the RecyclerView and
 * subscribes to the adapter's item clicks. onCategoriaClick then either starts the target
 * activity, asks the repository for remote favourites first, or switches the side menu. The
 * favourites request is the only subscription kept in a field, and onDestroy disposes it.
 */
package com.fenbevo.clientes.cartilla.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.FavoritosMapActivity;
import com.fenbevo.clientes.cartilla.activities.SinFavoritosActivity;
import com.fenbevo.clientes.cartilla.adapters.CategoriasAdapter;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CategoriaCartilla;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class CartillaFragment extends BaseFragment {

    @BindView(R.id.categorias_recycler_view)
    public RecyclerView mCategoriasRecyclerView;

    @Inject
    public CartillaRepository repository;
    /**
     * Handle of the pending favourites request; it is replaced on each favourites click and
     * disposed in onDestroy, so its callbacks cannot start activities after the fragment is
     * destroyed.
     */
    private Disposable favoritosDisposable;

    public CartillaFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before any click can reach onCategoriaClick, which uses
        // repository.
        getSwissApplication().getAppComponent().inject(this);
        GoogleAnalytics.logEvent2(getContext(), "AND_CARTILLA_ACCEDEACART");
    }

    @Override
    public void onDestroy() {
        if (favoritosDisposable != null) {
            favoritosDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cartilla_fragment, container, false);

        // Fills mCategoriasRecyclerView from the inflated view; this must come before the setup
        // below, which would otherwise work on a null field.
        ButterKnife.bind(this, view);

        // The adapter shows the fixed CategoriaCartilla.CATEGORIAS list, and each click it emits
        // goes to onCategoriaClick.
        final CategoriasAdapter categoriasAdapter = new CategoriasAdapter(CategoriaCartilla.CATEGORIAS, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mCategoriasRecyclerView.setLayoutManager(mLayoutManager);
        mCategoriasRecyclerView.setAdapter(categoriasAdapter);
        categoriasAdapter.getItemClicks()
                .subscribe(categoria -> onCategoriaClick(categoria));

        DividerItemDecoration itemDecor = new DividerItemDecoration(mCategoriasRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        mCategoriasRecyclerView.addItemDecoration(itemDecor);

        return view;
    }

    /**
     * There are three cases, chosen by target. The favourites map opens only after the remote
     * favourites arrive. Any other non-null target starts directly. A null target selects the
     * admission item of the side menu, which requires the host to be a SwissSideMenuActivity, or
     * the cast throws.
     */
    private void onCategoriaClick(CategoriaCartilla categoria) throws Exception {
        if (categoria.targetActivity == FavoritosMapActivity.class) {
            // A received list goes to handleFavoritosList, and any failure goes to handleError.
            favoritosDisposable = repository.getFavoritosRemote(false)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(list -> handleFavoritosList(list), e -> handleError(e));
        } else if (categoria.targetActivity != null) {
            Intent intent = new Intent(getActivity(), categoria.targetActivity);
            startActivity(intent);
        } else {
            ((SwissSideMenuActivity) getBaseActivity()).navigateToItem(R.id.nav_admision);
        }

    }

    /**
     * A null list and an empty list both lead to SinFavoritosActivity; only a non-empty list opens
     * FavoritosMapActivity, which gets no extras from here.
     */
    private void handleFavoritosList(List<CartillaItem> list) throws Exception {
        if (list == null || list.isEmpty()) {
            openSinFavoritos();
        } else {
            Intent intent = new Intent(getActivity(), FavoritosMapActivity.class);
            startActivity(intent);
        }
    }
    /**
     * The error is neither shown nor logged; any failure is treated like having no favourites.
     */
    private void handleError(Throwable throwable) throws Exception {
        openSinFavoritos();
    }

    public final void openSinFavoritos() {
        Intent intent = new Intent(getActivity(), SinFavoritosActivity.class);
        startActivity(intent);
    }
}
