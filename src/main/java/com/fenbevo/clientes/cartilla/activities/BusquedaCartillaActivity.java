/*
 * Base screen for searching specialties: a subclass supplies the list source and the map screen,
 * and this class loads the list once, shows it, and opens the map screen for a tapped item. Data
 * flows from fetchEspecialidades through the Rx schedulers into showEspecialidades, which also
 * keeps the list in especialidades for the search box. Each keystroke in the SearchView filters
 * that stored list by prefix into a second RecyclerView. The two lists trade visibility: typing
 * shows the filtered one, and back restores the full one before the screen can close.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.adapters.EspecialidadesAdapter;
import com.fenbevo.clientes.cartilla.adapters.FiltroEspecialidadesAdapter;
import com.fenbevo.clientes.cartilla.entities.EspecialidadCartilla;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Subclasses must set repository before calling super.onCreate, because onCreate calls
 * fetchEspecialidades straight away.
 */
public abstract class BusquedaCartillaActivity extends BaseActivity
        implements SearchView.OnQueryTextListener {

    public CartillaRepository repository;
    public RecyclerView mEspecialidadesRecycler;
    public RecyclerView mFiltroRecycler;
    public Toolbar mToolbar;

    /**
     * Holds the last loaded list so onQueryTextChange can filter it without another fetch.
     */
    public List<EspecialidadCartilla> especialidades;
    /**
     * Created lazily on the first non-empty query once the list is loaded; later queries only swap
     * its data.
     */
    public FiltroEspecialidadesAdapter filtroAdapter;

    private Disposable especialidadesDisposable;

    /**
     * Called exactly once per onCreate; the result is subscribed to with the shared schedulers.
     */
    public abstract Observable<List<EspecialidadCartilla>> fetchEspecialidades();

    /**
     * Activity class started when a specialty is picked from either list.
     */
    public abstract Class getMapActivityClass();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.busqueda_especialidades_activity);

        // Must run before setSupportActionBar, since mToolbar is only assigned by the binding.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.especialidades);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Dismissed in showEspecialidades when the list arrives.
        showProgress();

        // Until this list arrives, especialidades is null, so a query typed before then filters
        // nothing.
        especialidadesDisposable = fetchEspecialidades().compose(RxUtils.<List<EspecialidadCartilla>>applySchedulers())
                .subscribe(this::onEspecialidadesLoaded, this::onLoadError);
    }

    private void onEspecialidadesLoaded(List<EspecialidadCartilla> especialidades) throws Exception {
        showEspecialidades(especialidades);
    }

    private void onLoadError(Throwable error) throws Exception {
        this.showGenericError(false);
        Log.e("ERROR", error.toString());
    }

    @Override public void onDestroy() {
        // Disposing stops the load from calling showEspecialidades on a destroyed activity.
        if (especialidadesDisposable != null) {
            especialidadesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        mToolbar.inflateMenu(R.menu.menu_search);

        // Get the SearchView from the search menu item
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        searchView.setIconifiedByDefault(true);
        searchView.setSubmitButtonEnabled(false);

        // Routes each edit and submit of the search field to this activity's query callbacks.
        searchView.setOnQueryTextListener(this);

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        // Set the cursor drawable of the search field through reflection
        try {
            // Sets a private TextView field by reflection; if the field is missing or access
            // fails, the exception is swallowed and the default cursor stays, while the white text
            // color below is still applied.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.cursor_white);
        } catch (Exception e) {
        }
        searchEditText.setTextColor(ContextCompat.getColor(this, R.color.white));


        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                // Only logs the tap; break falls through so the superclass still handles the item.
                GoogleAnalytics.logEvent2(this, "AND_CARTLLA_TAPENLUPA");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh adapter over the given list and subscribes to its clicks, so every tap in the
     * full list leads to openEspecialidadDetail.
     */
    public final void showEspecialidades(List<EspecialidadCartilla> especialidades) {
        dismissProgress();

        this.especialidades = especialidades;

        EspecialidadesAdapter especialidadesAdapter = new EspecialidadesAdapter(especialidades, false, this);
        mEspecialidadesRecycler.setLayoutManager(new LinearLayoutManager(this));
        mEspecialidadesRecycler.setAdapter(especialidadesAdapter);
        especialidadesAdapter.getClicks()
                .subscribe(this::onEspecialidadSelected, this::onAdapterError);
        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(mEspecialidadesRecycler.getContext(), DividerItemDecoration.VERTICAL);
        mEspecialidadesRecycler.addItemDecoration(itemDecoration);
    }

    private void onEspecialidadSelected(EspecialidadCartilla especialidadCartilla) throws Exception {
        openEspecialidadDetail(especialidadCartilla);
    }

    private void onAdapterError(Throwable throwable) throws Exception {
        this.showGenericError(false);
        Log.e("ERROR", throwable.toString());
    }

    public final void openEspecialidadDetail(EspecialidadCartilla item) {
        // The selected item travels to the map screen under the extra key "ESPECIALIDAD".
        Intent i = new Intent(this, getMapActivityClass());
        i.putExtra("ESPECIALIDAD", item);
        this.startActivity(i);
    }

    @Override public boolean onQueryTextSubmit(String query) {
        // Returning true consumes submit; all filtering happens in onQueryTextChange as the user
        // types.
        return true;
    }

    @Override public boolean onQueryTextChange(String query) {
        // The first change after showing the full list swaps to the filtered list; onBackPressed
        // swaps back.
        if (this.mEspecialidadesRecycler.getVisibility() == View.VISIBLE) {
            this.mEspecialidadesRecycler.setVisibility(View.GONE);
            this.mFiltroRecycler.setVisibility(View.VISIBLE);
        }
        // An empty query, or one typed before the list loads, leaves the filtered list as it was.
        if (query.length() > 0 && this.especialidades != null) {
            // Case-insensitive prefix match: the query "car" keeps "Cardiología" but not
            // "Dermatología", since both sides are lowercased and only startsWith is tested.
            List<EspecialidadCartilla> filterData = Observable.fromIterable(this.especialidades)
                    .filter(especialidad -> especialidad.getEspecialidad().toLowerCase().startsWith(query.toLowerCase()))
                    .toList().blockingGet();
            // The adapter, its click subscription and the divider are set up once; later
            // keystrokes only replace the data.
            if (this.filtroAdapter == null) {
                this.filtroAdapter = new FiltroEspecialidadesAdapter(filterData);
                this.mFiltroRecycler.setLayoutManager(new LinearLayoutManager(this));
                this.mFiltroRecycler.setAdapter(this.filtroAdapter);
                this.filtroAdapter.getClicks()
                        .subscribe(this::onFiltroEspecialidadSelected, this::onFiltroError);
                RecyclerView.ItemDecoration itemDecoration =
                        new DividerItemDecoration(this.mFiltroRecycler.getContext(), DividerItemDecoration.VERTICAL);
                this.mFiltroRecycler.addItemDecoration(itemDecoration);
            } else {
                this.filtroAdapter.updateEspecialidades(filterData);
            }
        }
        return true;
    }

    private void onFiltroEspecialidadSelected(EspecialidadCartilla especialidadCartilla) throws Exception {
        openEspecialidadDetail(especialidadCartilla);
    }

    private void onFiltroError(Throwable throwable) throws Exception {
        this.showGenericError(false);
        Log.e("ERROR", throwable.toString());
    }

    @Override public void onBackPressed() {
        // Back first closes the filtered results and restores the full list; only a second back
        // leaves the screen.
        if (this.mFiltroRecycler.getVisibility() == View.VISIBLE) {
            this.mFiltroRecycler.setVisibility(View.GONE);
            this.mEspecialidadesRecycler.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
