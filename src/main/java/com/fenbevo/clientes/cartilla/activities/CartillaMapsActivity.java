/*
 * Ties a map, a bottom-sheet list and a search bar into one load cycle. onCreate injects the
 * repository, binds the views and asks for the map asynchronously. onMapReady and onPostCreate
 * each supply half of a gate, and whichever runs second starts loadAroundMember. Every load passes
 * through loadItemsAt, which stores the application, repository and map in CartillaSession before
 * calling the subclass's loadItems. Each result rebuilds the adapter on a cleared map, and the
 * filter kept in filtro is applied again to it.
 */
package com.fenbevo.clientes.cartilla.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.adapters.CartillaRecyclerViewAdapter;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.CartillaItemsResponse;
import com.fenbevo.clientes.cartilla.entities.FiltroCartilla;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the directory maps: the map with one marker per item and, in a bottom sheet, the list
 * of items. A screen says what to load around a point (loadItems) and its title. The first load is
 * around the member's location; "buscar en esta zona" loads again for the area shown.
 */
public abstract class CartillaMapsActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Request code for FiltrosActivity; onActivityResult reads a filter back only for this code.
     */
    public static final int REQUEST_FILTRO = 1;

    /**
     * Filled by the injection in onCreate; showItems also asks it which items are favourites.
     */
    public CartillaRepository repository;
    /** The map: its visible region and camera target are the area a screen searches. */
    public GoogleMap googleMap;
    public MapView mapView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView errorTextView;
    public BottomSheetBehavior bottomSheet;
    public CartillaRecyclerViewAdapter adapter;
    /**
     * Starts as a default FiltroCartilla and is replaced by the result of FiltrosActivity; every
     * adapter built in showItems gets it unless it says to show everything.
     */
    public FiltroCartilla filtro = new FiltroCartilla();
    /**
     * Subscription of the current load; a new load disposes it first so only the latest search
     * reaches showItems or showError.
     */
    public Disposable loading;
    /**
     * Set in onPostCreate; together with a non-null googleMap it gates the first load.
     */
    public boolean created;

    /**
     * Called from loadItemsAt after CartillaSession holds this map, so an implementation may read
     * the visible area from CartillaSession.getSettings().
     */
    public abstract Observable<CartillaItemsResponse> loadItems(double latitude, double longitude);

    public abstract void setActionBarTitle(ActionBar actionBar);

    /** False shows the map with the list collapsed; true starts with the list expanded. */
    public boolean isListFirst() {
        return true;
    }

    /** True offers the filter of professionals / clinics (FiltrosActivity). */
    public boolean isSearchEnabled() {
        return false;
    }

    public void openDetails(CartillaItem cartillaItem) {
        Intent intent = new Intent(this, DetallePrestadorActivity.class);
        intent.putExtra("param", cartillaItem);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.cartilla_maps_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_cartilla_maps));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(getSupportActionBar());

        progressBar = findViewById(R.id.progressBar_cartilla);
        errorTextView = findViewById(R.id.error_servicio);
        recyclerView = findViewById(R.id.map_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        bottomSheet.setState(isListFirst() ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        // The search bar reloads around the camera's current target; a tap before the map is ready
        // does nothing.
        findViewById(R.id.layout_searchBar).setOnClickListener(v -> {
            if (googleMap != null) {
                loadItemsAt(googleMap.getCameraPosition().target);
            }
        });

        mapView = findViewById(R.id.mapView);
        // The MapView must get the lifecycle calls itself: onCreate here, and onResume, onPause
        // and onDestroy below.
        mapView.onCreate(savedInstanceState);
        MapsInitializer.initialize(this);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(this::onMarkerClick);
        // If onPostCreate already ran, the map was the last thing missing, so the first load
        // starts here.
        if (created) {
            loadAroundMember();
        }
    }

    /**
     * The first load waits for the subclass's onCreate (it reads its extras there) and for the map.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        created = true;
        // If the map arrived first, it was waiting for this flag.
        if (googleMap != null) {
            loadAroundMember();
        }
    }

    public final void loadAroundMember() {
        Location location = getSwissApplication().getGoogleApiManager().resolveLocation();
        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());
        // Moving the camera before loading makes the target and visible region that
        // CartillaSession reads refer to this centre.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14f));
        loadItemsAt(center);
    }

    public final void loadItemsAt(LatLng center) {
        progressBar.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
        // Must come before loadItems, since queries built on CartillaSession read the repository
        // and the visible region stored here.
        CartillaSession.update(getSwissApplication(), repository, googleMap);
        if (loading != null) {
            loading.dispose();
        }
        // Success goes to showItems and any error to showError.
        loading = loadItems(center.latitude, center.longitude).compose(RxUtils.applySchedulers())
                .subscribe(this::showItems, this::showError);
    }

    public void showItems(CartillaItemsResponse response) {
        progressBar.setVisibility(View.GONE);
        // A null list is treated as empty, which clears the map and leaves no rows.
        List<CartillaItem> items = response.getCartillaItems() != null ? response.getCartillaItems() : new ArrayList<>();
        List<CartillaItem> favoritos = new ArrayList<>();
        for (CartillaItem item : items) {
            // The favourite flag comes from the repository, not the response, and favourites are
            // also handed to the adapter as their own list.
            item.setFavorito(repository.isFavorito(item));
            if (item.isFavorito()) {
                favoritos.add(item);
            }
        }
        // Old markers are removed before the new adapter is given the map.
        googleMap.clear();
        adapter = new CartillaRecyclerViewAdapter(items, googleMap, this, favoritos, repository);
        adapter.getItemClicks().subscribe(this::openDetails);
        // The saved filter carries over to fresh results, e.g. after "buscar en esta zona".
        if (!filtro.isMostrarTodos()) {
            adapter.applyFilter(filtro);
        }
        recyclerView.setAdapter(adapter);
    }

    public void showError(Throwable throwable) {
        Log.e("Cartilla", "Error al buscar en la cartilla: " + throwable);
        progressBar.setVisibility(View.GONE);
        errorTextView.setText(R.string.error_generico);
        errorTextView.setVisibility(View.VISIBLE);
    }

    /** A marker is tagged with its row's position: the list scrolls to that row. */
    private boolean onMarkerClick(Marker marker) {
        if (marker.getTag() instanceof Integer) {
            recyclerView.scrollToPosition((Integer) marker.getTag());
        }
        // Returning false keeps the map's default marker handling as well.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only screens that enable search get the filter button.
        if (isSearchEnabled()) {
            getMenuInflater().inflate(R.menu.menu_filter, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(this, FiltrosActivity.class);
            // The current filter goes out as filtro_actual; the chosen one comes back as
            // resultado.
            intent.putExtra("filtro_actual", filtro);
            startActivityForResult(intent, REQUEST_FILTRO);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the previous filter.
        if (requestCode == REQUEST_FILTRO && resultCode == RESULT_OK && data != null) {
            filtro = (FiltroCartilla) data.getSerializableExtra("resultado");
            // Before the first results there is no adapter; the filter is only stored, and
            // showItems applies it later.
            if (adapter != null) {
                if (filtro.isMostrarTodos()) {
                    adapter.showAllItems();
                } else {
                    adapter.applyFilter(filtro);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposing before the map goes stops a pending load from reaching views afterwards.
        if (loading != null) {
            loading.dispose();
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}
