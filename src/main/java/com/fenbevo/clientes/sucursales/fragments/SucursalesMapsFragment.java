/*
 * Shows branches (Sucursal) on a Google map, with a bottom-sheet list, a place search box, a
 * locate button and a call shortcut. onCreateView binds the views, wires the listeners and starts
 * map setup. onMapReady then configures the map, creates the list adapter and calls
 * onLocationUpdated. That method moves the camera to the current fix and asks sucursalesRepository
 * for branches near it, and the result reaches showSucursales, which fills the list sorted by
 * distance when it can. Changes in the bottom sheet's state switch the show-list button, the fab
 * and the action bar's up arrow or drawer icon. Picking a suggested place, or tapping a marker,
 * moves the camera.
 */
package com.fenbevo.clientes.sucursales.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.MapBaseFragment;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.sucursales.activities.DetalleSucursalActivity;
import com.fenbevo.clientes.sucursales.adapters.PlaceAutocompleteAdapter;
import com.fenbevo.clientes.sucursales.adapters.SucursalesRecyclerViewAdapter;
import com.fenbevo.clientes.sucursales.entities.Sucursal;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.sucursales.services.SucursalesService;

import java.util.ArrayList;
import java.util.List;

public class SucursalesMapsFragment extends MapBaseFragment implements GoogleMap.OnMarkerClickListener {

    /**
     * Assigned in onMapReady to the same map object as googleMap.
     */
    public GoogleMap currentMap;
    public SucursalesRecyclerViewAdapter sucursalesAdapter;
    public PlaceAutocompleteAdapter placeAdapter;
    public SucursalesService sucursalesService;
    public SucursalesRepository sucursalesRepository;
    /**
     * Holds the last list given to showSucursales, and only when a location permission was held at
     * that time.
     */
    public List<Sucursal> sucursales;
    /**
     * Built once in onCreateView and used as the icon for every marker that this class adds.
     */
    public BitmapDescriptor markerIcon;
    public BottomSheetBehavior bottomSheet;
    public ActionBarDrawerToggle drawerToggle;
    public ActionBar actionBar;
    /**
     * fadeIn runs when the sheet becomes hidden and the fab appears; fadeOut runs on the first
     * slide while the fab is visible.
     */
    public Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Assigned by the ButterKnife binder in onCreateView and set back to null by its unbinder.
     */
    @SuppressWarnings("unused") @BindView(R.id.error_servicio) public TextView errorServicioTextView;
    @SuppressWarnings("unused") @BindView(R.id.map_recycler_view) public RecyclerView mRecyclerView;
    @SuppressWarnings("unused") @BindView(R.id.progressBar_sucu) public ProgressBar progressBar;
    @SuppressWarnings("unused") @BindView(R.id.coordinatorlayout) public CoordinatorLayout coordinatorLayout;
    @SuppressWarnings("unused") @BindView(R.id.show_bottom_sheet) public Button botonMostrarLista;
    @SuppressWarnings("unused") @BindView(R.id.autocomplete_places_text_view) public AppCompatAutoCompleteTextView mAutocompleteView;
    @SuppressWarnings("unused") @BindView(R.id.fab) public FloatingActionButton fab;
    @SuppressWarnings("unused") @BindView(R.id.sucursal_call_item) public LinearLayout sucursalCall;
    @SuppressWarnings("unused") @BindView(R.id.sucrusal_mostrarMapaFull) public ImageView mostrarMapaFull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getSwissApplication().getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.sucursal_map_fragment, container, false);

        // Must run before the bound fields below are read; before it they are all null.
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        // The map arrives later, in onMapReady, so googleMap, sucursalesAdapter and sucursalesService
        // stay null until then. Code that runs before that callback must not touch them.
        initMap((MapView) view.findViewById(R.id.mapView));

        // Loaded once here and reused on each change of the bottom sheet, not rebuilt per
        // animation.
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);

        // The casts here and below require the host to be a SwissSideMenuActivity; any other host
        // throws ClassCastException.
        actionBar = ((SwissSideMenuActivity) getActivity()).getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        // The list button and the fab start hidden. The sheet callback shows them only once the
        // sheet reaches STATE_HIDDEN.
        botonMostrarLista.setVisibility(View.GONE);
        bottomSheet = BottomSheetBehavior.from(coordinatorLayout.findViewById(R.id.bottom_sheet));
        bottomSheet.setBottomSheetCallback(bottomSheetCallback);
        // Needed so that setting STATE_HIDDEN from the full-map button is allowed at all.
        bottomSheet.setHideable(true);
        fab.setVisibility(View.GONE);

        drawerToggle = ((SwissSideMenuActivity) getActivity()).getDrawerToggle();

        // Brings the list back: the button hides itself, and collapsing the sheet triggers the
        // callback's COLLAPSED branch.
        botonMostrarLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                botonMostrarLista.setVisibility(View.GONE);
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Shows the whole map: hiding the sheet triggers the callback's HIDDEN branch, which also
        // shows and fades in the fab.
        mostrarMapaFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                botonMostrarLista.setVisibility(View.VISIBLE);
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });

        setupEmptyHook();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A vertical list with nested scrolling turned off, so it does not pass its scroll on to
        // the enclosing coordinator layout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);


        AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        // Suggestions are limited to places in Argentina (country code "ar").
        builder.setCountry("ar");
        builder.setTypeFilter(7);

        AutocompleteFilter autocompleteFilter = builder.build();

        placeAdapter = new PlaceAutocompleteAdapter(getActivity(), getGoogleApiClient(), null, autocompleteFilter);
        mAutocompleteView.setAdapter(placeAdapter);
        // A tapped suggestion goes to itemClickListener, which resolves it and moves the camera.
        mAutocompleteView.setOnItemClickListener(itemClickListener);
        mAutocompleteView.clearFocus();

        markerIcon = BitmapDescriptorFactory.fromBitmap(AndroidUtils.getBitmapFromDrawable(getActivity(), R.drawable.ic_marker_sucursal));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLocation() may return null when no fix is known; the tap is ignored in that
                // case.
                Location lastLocation =  getLocation();
                if (lastLocation == null) {
                    return;
                }
                // isUserAction false lets onLocationUpdated re-run the permission check, which can
                // show a dialog or the system prompt when permissions are missing.
                defaultLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // Clears any place search, since the camera now moves to the device location.
                mAutocompleteView.setText("");
                onLocationUpdated(lastLocation,false);
            }
        });

        // A confirmation dialog comes first. Yes opens the dialer prefilled with the branch phone
        // from resources. ACTION_DIAL does not place the call, and the user still has to press
        // call.
        sucursalCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) SucursalesMapsFragment.this.getActivity()).styleDialog(new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setTitle(getActivity().getString(R.string.deseas_realizar_llamada))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + getString(R.string.telefono_sucursales)));
                                getActivity().startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show());

            }
        });

        // Runs on every creation of the view, so the notice shows again each time the user opens
        // this screen.
        showCredentialsErrorDialog();


        return view;
    }

    public final void setupEmptyHook() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first, because checkLocationPermission and onLocationUpdated below
        // call methods on googleMap.
        this.googleMap = googleMap;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Bottom padding of a third of the screen moves the camera centre up. Example: a 1920 px
        // tall display gives 640 px, so the camera centres within the top 1280 px.
        googleMap.setPadding(0, 0, 0, height / 3);
        // The adapter starts empty and gets the fragment and the map. It exists only from here on,
        // and showSucursales, the marker listeners and placeCallback rely on it.
        sucursalesAdapter = new SucursalesRecyclerViewAdapter(new ArrayList<Sucursal>(), this, googleMap);

        googleMap.setBuildingsEnabled(false);
        googleMap.setIndoorEnabled(false);
        googleMap.setTrafficEnabled(false);

        // This runs while googleMap is already assigned, because the permission check turns on the
        // my-location layer on googleMap.
        checkLocationPermission();

        googleMap.getUiSettings().setScrollGesturesEnabled(true);

        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);


        sucursalesService = SwissServiceBuilder.createService(SucursalesService.class);

        // Passing null makes onLocationUpdated fall back to getLocation(). true keeps it from
        // showing a second permission dialog after checkLocationPermission.
        onLocationUpdated(null,true);
        currentMap = googleMap;
        // Marker taps go to onMarkerClick. An info-window tap opens DetalleSucursalActivity with
        // the branch the adapter finds at the marker's latitude and longitude, under the
        // "Sucursal" extra.
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnInfoWindowClickListener(marker -> startActivity(new Intent(getActivity(), DetalleSucursalActivity.class)
                .putExtra("Sucursal", sucursalesAdapter.findSucursal(marker.getPosition().latitude, marker.getPosition().longitude))));
    }

    /**
     * Returning true consumes the tap, so the map's own centre-and-show-info behaviour does not
     * run. showSucursalDetail zooms in and shows its own info window instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        showSucursalDetail(sucursalesAdapter.findSucursal(marker.getPosition().latitude, marker.getPosition().longitude));
        return true;
    }

    @Override
    public void onDestroyView() {
        // The inherited MapView is destroyed here, before the base class tears down the view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((SwissSideMenuActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((SwissSideMenuActivity) getActivity()).getDrawerToggle().setDrawerIndicatorEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is shown only while the sheet is expanded, so home here collapses the sheet
        // rather than opening the drawer.
        if (item.getItemId() == android.R.id.home) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the controls in step with the sheet. Hidden shows the list button and the fab and
     * restores the drawer icon. Expanded swaps the drawer icon for an up arrow that collapses the
     * sheet. Collapsed hides the list button and restores the drawer icon.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View sheet, int newState) {
            switch (newState) {
                case BottomSheetBehavior.STATE_HIDDEN:
                    botonMostrarLista.setVisibility(View.VISIBLE);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    drawerToggle.setDrawerIndicatorEnabled(true);
                    fab.setVisibility(View.VISIBLE);
                    fab.startAnimation(fadeInAnimation);
                    break;
                case BottomSheetBehavior.STATE_EXPANDED:
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    // Set again on each expansion. A tap on the toolbar's navigation icon
                    // collapses the sheet, just like the home item in onOptionsItemSelected.
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    });
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    botonMostrarLista.setVisibility(View.GONE);
                    actionBar.setDisplayHomeAsUpEnabled(false);
                    drawerToggle.setDrawerIndicatorEnabled(true);
                    break;
                default:
                    break;
            }
            // Applies the indicator change right away, for every state including the ones ignored
            // by the switch.
            drawerToggle.syncState();
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // The isShown check runs the fade only on the first slide event; once GONE, the later
            // events skip it.
            if (fab.isShown()) {
                fab.startAnimation(fadeOutAnimation);
                fab.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Opens the side-menu activity with the goToConsultasYTramites flag. It is reached from the
     * link in the notice dialog.
     */
    private void openConsultasYTramites(View v) {
        Intent myIntent = new Intent(getContext(), SwissSideMenuActivity.class);
        myIntent.putExtra("goToConsultasYTramites", true);
        getContext().startActivity(myIntent);
    }

    /**
     * A null or empty list shows the generic error text and leaves the list and the progress bar
     * as they were. A non-empty list shows the list, hides the progress bar and the error text,
     * and attaches the adapter.
     */
    public final void showSucursales(List<Sucursal> sucursales) {
        if(sucursales != null && sucursales.size()>0) {

            mRecyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            errorServicioTextView.setVisibility(View.GONE);

            mRecyclerView.setAdapter(sucursalesAdapter);

            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // Sorting by distance needs a fix, so it is tried only with fine or coarse permission
            // held; without either, the list keeps the server's order.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission();
                // If getLocation() returns null, or the sort throws, the catch falls back to the
                // unsorted list. Example: no known fix gives a NullPointerException at
                // getLatitude, and setSucursales runs instead.
                try{
                    this.sucursales = sucursales;
                    Location location = getLocation();
                    sucursalesAdapter.setAndSortByDistance(this.sucursales, location.getLatitude(), location.getLongitude());
                } catch (Exception e){
                    sucursalesAdapter.setSucursales(sucursales);
                }
            } else {
                sucursalesAdapter.setSucursales(sucursales);
            }
        } else {
            errorServicioTextView.setVisibility(View.VISIBLE);
            errorServicioTextView.setText(R.string.error_generico);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)  {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes the location whatever the request code was. true keeps onLocationUpdated from
        // calling checkLocationPermission again right after the user answered.
        onLocationUpdated(getLocation(),true);
        // A denial that can no longer show the system prompt offers the app settings instead.
        if (requestCode == BaseActivity.PERMISSIONS_REQUEST_LOCATIONS && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showAppSettingsDialog();
        }
    }

    /**
     * Precondition: googleMap must already be set, which is why onMapReady assigns it first. The
     * my-location layer turns on only when both fine and coarse location are granted.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        } else {
            // If no rationale is due and no location permission is held (first run or "don't ask
            // again"), the system prompt is shown directly; onRequestPermissionsResult offers the
            // app settings after a denial for good. With coarse only, which showSucursales reaches
            // on every list load, the settings dialog stays: a request's answer reloads the list
            // and would prompt again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(getString(R.string.permission_gps))
                        .setPositiveButton(R.string.aceptar, (dialog, which) -> requestLocationPermission(dialog, which))
                        .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss()).show();
            } else if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
            } else {
                showAppSettingsDialog();
            }
        }
    }

    /**
     * Offers this app's system settings page, where a permission denied for good can still be
     * granted.
     */
    private void showAppSettingsDialog() {
        new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.permission_gps_settings))
                .setPositiveButton(R.string.alert_settings, (dialog, which) -> openAppSettings(dialog, which))
                .setNegativeButton(R.string.cancelar, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onLocationUpdated(Location location, boolean isUserAction) {
        // With both permissions held, the blue-dot layer is on but the map's own locate button
        // stays off; the fab does that job through getLocation().
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        } else {
            if(!isUserAction) {
                checkLocationPermission();
            }
        }

        if (location == null) {
            // If the fallback fix is also null, the update stops here.
            location = getLocation();
        }
        if (location == null) {
            return;
        }
        defaultLocation = new LatLng(location.getLatitude(), location.getLongitude());

        // A fixed zoom of 15.2 around the fix.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 15.2f));

        // The error text is hidden before each new request, so a stale error does not remain over
        // fresh results.
        errorServicioTextView.setVisibility(View.GONE);

        // Each call asks for the branches near this location. Success goes to showSucursales and
        // failure to onSucursalesError.
        sucursalesRepository.getSucursales(location).compose(RxUtils.applySchedulers()).subscribe(
                this::onSucursalesLoaded,
                this::onSucursalesError);
    }

    /**
     * The raw List from the repository is passed on unchecked.
     */
    private void onSucursalesLoaded(List listaSucus) throws Exception {
        showSucursales(listaSucus);
    }

    /**
     * Only shows the error view. Its text stays whatever it was last set to, because only the
     * empty-list path in showSucursales sets R.string.error_generico.
     */
    private void onSucursalesError(Throwable t) throws Exception {
        Log.e("Sucursales", "Error al buscar sucursales: " + t);
        errorServicioTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Asks through the host activity for fine location under PERMISSIONS_REQUEST_LOCATIONS, then
     * closes the explanation dialog.
     */
    private void requestLocationPermission(DialogInterface dialog, int id) {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
        dialog.dismiss();
    }

    private void openAppSettings(DialogInterface dialog, int id) {
        // The package: URI opens the details page of this app. NEW_TASK starts it as its own task.
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }

    /**
     * Reuses the login credentials-error layout with branch texts in place of its own. Its link
     * opens consultas y trámites, and its accept button only dismisses the dialog.
     */
    public final void showCredentialsErrorDialog() {
        androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getBaseActivity()).create();
        LayoutInflater inflater = LayoutInflater.from((getContext()));
        // Called from onCreateView, getView() is still null at this point, so the layout gets no
        // parent and attachToRoot is false.
        View v = inflater.inflate(R.layout.login_credencialeserroneas_dialog, (ViewGroup) getView(), false);
        alertDialog.setView(v);
        TextView title = v.findViewById(R.id.title_pop_up);
        title.setText(R.string.mensaje_sucursales_titulo);
        title.setTextColor(getResources().getColor(R.color.red_title));
        TextView subtitle = v.findViewById(R.id.subtitle_pop_pup);
        subtitle.setText(getText(R.string.mensaje_sucursales_contenido));
        subtitle.setTextColor(getResources().getColor(R.color.black));
        TextView passwordRemember = v.findViewById(R.id.login_error_contraseña);
        passwordRemember.setText(getText(R.string.consultas_tramites_bold));
        passwordRemember.setOnClickListener(view -> openConsultasYTramites(view));
        TextView aceptar = v.findViewById(R.id.login_error_aceptar);
        aceptar.setText(getText(R.string.txt_lo_entiendo));
        aceptar.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Hides the keyboard and resolves the tapped suggestion's place id through the Places
     * GeoDataApi. The answer comes back asynchronously in placeCallback.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
            ((BaseActivity) getActivity()).hideKeyboard();
            final String placeId = placeAdapter.getItem(position).getPlaceId();
            PendingResult placeResult = Places.GeoDataApi.getPlaceById(getGoogleApiClient(), placeId);
            placeResult.setResultCallback(placeCallback);
        }
    };

    public ResultCallback<PlaceBuffer> placeCallback = new ResultCallback<PlaceBuffer>() {
        @Override
        public void onResult(@NonNull PlaceBuffer places) {
            // A failed query is logged and its buffer released; the camera and the list stay as
            // they were.
            if (!places.getStatus().isSuccess()) {
                Log.e("Sucursales", "Place query did not complete. Error: " + places.getStatus().toString());
                places.release();
                return;
            }
            // Only the first place in the buffer is used.
            final Place place = places.get(0);
            LatLngBounds bounds;

            // Without a viewport, a box of ±0.007 degrees around the point is used. Example: a
            // place at (10.0, 20.0) gives SW (9.993, 19.993) and NE (10.007, 20.007).
            if (place.getViewport() == null) {
                LatLng SOUTHWEST = new LatLng(place.getLatLng().latitude - 0.007, place.getLatLng().longitude - 0.007);
                LatLng NORTHEAST = new LatLng(place.getLatLng().latitude + 0.007, place.getLatLng().longitude + 0.007);
                bounds = new LatLngBounds( SOUTHWEST, NORTHEAST);
            } else {
                bounds = place.getViewport();
            }
            // Fits the bounds with 1 px padding. The list is then re-sorted by distance from the
            // chosen place, not from the device.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 1));
            sucursalesAdapter.sortByDistance(place.getLatLng());
            // Released only after the last read from place, because the Place data belongs to the
            // buffer.
            places.release();
        }
    };

    public void addSucursalMarker(Sucursal sucursal) {
        // Coordinate 1 is used as latitude and coordinate 0 as longitude. The marker has no title,
        // so it opens no info window of its own.
        googleMap.addMarker(new MarkerOptions().position(new LatLng(sucursal.getCoordenada1Coordinate(), sucursal.getCoordenada0Coordinate())).icon(markerIcon));
    }

    /**
     * Each call adds a new titled marker at the branch, even where one already stands, and opens
     * its info window. The close zoom of 17 and the collapsed sheet leave the map mostly visible.
     */
    public void showSucursalDetail(Sucursal sucursal) {
        LatLng coordinate = new LatLng(sucursal.getCoordenada1Coordinate(), sucursal.getCoordenada0Coordinate());
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 17));

        googleMap.addMarker(new MarkerOptions().position(coordinate)
                .title(sucursal.getNombre())
                .snippet(sucursal.getDireccion())
                .icon(markerIcon)).showInfoWindow();

        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

}
