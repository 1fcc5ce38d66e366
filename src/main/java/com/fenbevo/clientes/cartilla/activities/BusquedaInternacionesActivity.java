/*
 * Screen that lists categories from the repository's cached specialties in a divided RecyclerView
 * under a toolbar with an up button. onCreate injects the repository, binds the views, then calls
 * loadCategorias, whose result goes through the shared schedulers into showCategorias. Only the
 * load subscription is kept, and it is disposed at destroy.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.adapters.EspecialidadesAdapter;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BusquedaInternacionesActivity extends BaseActivity {

    public CartillaRepository repository;
    public Toolbar mToolbar;
    public RecyclerView mCategoriasListView;

    // The pending categories subscription, disposed at destroy.
    private Disposable mCategoriasDisposable;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection only has to come before loadCategorias at the end of onCreate, which reads
        // repository.
        this.getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.busqueda_internaciones_activity);

        GoogleAnalytics.logEvent2(this, "AND_CARTILLA_INTERNACION");

        // Must come before setSupportActionBar, since mToolbar is set only by the binding.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.categoria_cartilla_clinicas);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        loadCategorias();
    }

    @Override protected void onDestroy() {
        if (mCategoriasDisposable != null) {
            mCategoriasDisposable.dispose();
            // Clearing the field makes a second onDestroy pass skip the dispose.
            mCategoriasDisposable = null;
        }
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadCategorias() {
        // Load errors are only logged, so a failed load leaves the list empty with no message
        // shown.
        mCategoriasDisposable = this.repository.getEspecialidadesCached()
                .compose(RxUtils.<List<EspecialidadCartilla>>applySchedulers())
                .subscribe(this::onCategoriasLoaded, error -> Log.e("ERROR", error.toString()));
    }

    private void onCategoriasLoaded(List<EspecialidadCartilla> categorias) throws Exception {
        showCategorias(categorias);
    }

    public final void showCategorias(List<EspecialidadCartilla> categorias) {
        dismissProgress();

        // Unlike the search screen, no click subscription is made on this adapter, so taps here
        // start nothing from this class.
        EspecialidadesAdapter especialidadesAdapter = new EspecialidadesAdapter(categorias, true, this);
        mCategoriasListView.setLayoutManager(new LinearLayoutManager(this));
        mCategoriasListView.setAdapter(especialidadesAdapter);
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(mCategoriasListView.getContext(), DividerItemDecoration.VERTICAL);
        mCategoriasListView.addItemDecoration(itemDecoration);
    }
}
