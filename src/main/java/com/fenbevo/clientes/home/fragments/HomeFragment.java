/*
 * Builds the home dashboard from a server list of enabled modules, where each list position
 * switches one dashboard section on or off. onCreateView binds the views, sets up the card list
 * and starts the modules request; applyModules then starts one asynchronous load per enabled
 * position. Most success callbacks fill a card from cardProvider and add it to homeAdapter, while
 * most error callbacks reveal datosIncompletosTextView. The news carousel is advanced by a Timer
 * that posts page changes through handler, and planInformacion must be loaded before credentials
 * are fetched. The fragment also checks the installed version against the server, asks for runtime
 * permissions when the application flag is unset, and queries the nearest branch when a location
 * is known.
 */
package com.fenbevo.clientes.home.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.fenbevo.clientes.Productos.ProductosActivity;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.cartilla.utils.CartillaUtils;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.DepthPageTransformer;
import com.fenbevo.clientes.core.util.adapters.ScreenSlidePagerAdapter;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.facturas.entities.FacturaItem;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;
import com.fenbevo.clientes.home.adapters.HomeListRecyclerViewAdapter;
import com.fenbevo.clientes.home.entities.AvailableModule;
import com.fenbevo.clientes.home.entities.CardProvider;
import com.fenbevo.clientes.home.entities.HomeCarrouselCredentialCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselEstudiosCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselFavoritosCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselGuardiasCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselPlanCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselRecetasCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselSucursalCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselTurnosCard;
import com.fenbevo.clientes.home.entities.HomeCarrouselUltimaFacturaCard;
import com.fenbevo.clientes.home.entities.Novedad;
import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.home.repository.NovedadesRepository;
import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;
import com.fenbevo.clientes.login.dialogs.VersionObsoletaDialog;
import com.fenbevo.clientes.login.entities.AppVersion;
import com.fenbevo.clientes.login.entities.LoginException;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.entities.ModulosHabilitados;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.moduloDeshabilitado.ModuloDeshabilitadoActivity;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;
import com.fenbevo.clientes.recetas.entities.EstadoReceta;
import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItem;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;
import com.fenbevo.clientes.sucursales.entities.Sucursal;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements HomeCarrouselCredentialCard.HomeCarrouselCredentialCardInterface {

    /**
     * onActivityResult matches this code; with RESULT_OK it removes the returned turno from the
     * appointments card and shows the cancelled notice.
     */
    public static final int DETALLE_TURNO_REQUEST = 23;

    public TextView turnoCancelado;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mHomeRecyclerView;
    public RelativeLayout sliderLayout;
    public TextView datosIncompletosTextView;
    public ViewPager mPager;
    public TabLayout tabs;
    public LinearLayout linearLayoutDisableModulesView;
    public LinearLayout linearLayoutDashboard;


    /**
     * Set in onCreateView from datosPersonales.getInte(), or null when no personal data is
     * available; applyModules loads invoices only when it is non-null and esTitular() is true.
     */
    public MiembroGrupoFamiliar miembro;
    /**
     * Becomes true once the location prompt has been answered; from then on
     * checkLocationPermission skips the prompt and goes to the nearest-branch query.
     */
    public boolean locationPermissionAnswered = false;
    /**
     * Time in ms of the last swipe that passed onSwipeRefresh's 8 s gate; it starts at 0, so the
     * first swipe always passes because currentTimeMillis minus 0 is far above 8000.
     */
    public long lastRefreshTime = 0L;
    public HomeRepository homeRepository;
    public NovedadesRepository novedadesRepository;
    public RecetasRepository recetasRepository;
    public AdmisionRepository admisionRepository;
    public TurnosRepository turnosRepository;
    public CartillaRepository cartillaRepository;
    public EstudiosRepository estudiosRepository;
    public CredencialRepository credencialRepository;
    public FacturasRepository facturasRepository;
    public SucursalesRepository sucursalesRepository;
    public LoginRepository loginRepository;
    /**
     * Filled by onPlanLoaded; loadFamilyMembers reads its cartilla line for every family member,
     * so it must be set before that method runs.
     */
    public MiPlanInformacion planInformacion;
    /**
     * Created in onCreate with this fragment; the load callbacks take their card objects from it
     * before adding them to homeAdapter.
     */
    public CardProvider cardProvider;
    public ScreenSlidePagerAdapter pagerAdapter;
    public HomeListRecyclerViewAdapter homeAdapter;
    public DatosPersonales datosPersonales;
    /**
     * currentPage is recomputed from the pager on every carousel tick; pageCount holds the number
     * of news items after filtering and is used to wrap back to the first page.
     */
    public int currentPage = 0;
    public int pageCount = 0;
    /**
     * Created lazily on the thread that first calls startCarouselTimer; onDetach removes its
     * pending posts.
     */
    public Handler handler;
    private Timer carouselTimer;
    public boolean refreshed = false;
    public boolean cardsLoaded = false;

    /**
     * Returns the plan stored by onPlanLoaded, or null while that load has not finished.
     */
    public MiPlanInformacion getPlanInformacion() {
        if (planInformacion != null) {
            return planInformacion;
        } else {

            return null;
        }
    }

    /**
     * Stored on the application so the list can be read after this callback; onOptionsItemSelected
     * reads position 8 from it.
     */
    public void setAvailableModules(List<AvailableModule> availableModules) {
        getSwissApplication().setAvailableModules(availableModules);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fija la escala de letra de la app en tamaño normal.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1.0f; //0.85 small size, 1 normal size, 1,15 big etc
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // scaledDensity is recomputed from the forced scale, so with fontScale 1.0 on a screen of
        // density 2.75, text is drawn at 2.75 pixels per sp whatever the system text size is.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getResources().updateConfiguration(configuration, metrics);
        getSwissApplication().loadAuthUser().getUser().getDocu_nro();
        super.onCreate(savedInstanceState);
        // Injection fills the repository fields that onCreateView uses to start its requests, and
        // cardProvider must exist before any load callback runs.
        getSwissApplication().getAppComponent().inject(this);
        cardProvider = new CardProvider(this);
        GoogleAnalytics.logEvent2(getContext(), "AND_DASHBOARD_ACCEDEADASHB");


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.home_fragment_content, container, false);
        // Binds the nine view fields; every later use of those fields depends on this call.
        ButterKnife.bind(this, view);
        // The modules request starts here; its callback applyModules works with homeAdapter, the
        // pager and the slider views that are set below.
        loadModulos();
        DatosPersonales datosPersonales = ((BaseActivity)getActivity()).getDatosPersonales();
        this.datosPersonales = datosPersonales;

        if (datosPersonales != null) {
            miembro = datosPersonales.getInte();
        } else {
            miembro = null;
        }
        setHasOptionsMenu(true);
        // The carousel stays hidden until onNovedadesLoaded has news to show.
        sliderLayout.setVisibility(View.GONE);
        FirebaseInstanceId.getInstance().getToken();
        requestInitialPermissions();
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeListRecyclerViewAdapter adapter = new HomeListRecyclerViewAdapter(getActivity());
        homeAdapter = adapter;
        mHomeRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh());
        // The slider height is a fixed fraction of the screen width: on a 1080 px wide screen,
        // 1080 × 0.39148936 ≈ 422.8, which is truncated to 422 px. The value named width is passed
        // as the height argument.
        int width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.39148936f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
        sliderLayout.setLayoutParams(params);
        // The version check runs on every view creation; an install older than the server's first
        // entry shows VersionObsoletaDialog.
        loadAppVersion();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping the timer and dropping pending posts keeps slideToNextPage from touching mPager
        // after the fragment has left its activity.
        if (carouselTimer != null) {
            carouselTimer.cancel();
            carouselTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.item_menu) {
            // Position 8 of the stored module list decides whether the menu opens products or the
            // disabled-module screen. The list must already be stored by onAvailableModulesLoaded,
            // and the match with "Si" is case-sensitive.
            if (((AvailableModule) getSwissApplication().getAvailableModules().get(8)).getHabilitado().equals("Si")) {
                openProductos();
            } else {
                openModuloDeshabilitado();
            }
        }
        // Returns true for every item, so a selection is reported as handled even for ids other
        // than item_menu.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PERMISSIONS_REQUEST_LOCATIONS matches the location request in checkLocationPermission.
        // Marking it answered stops a second prompt when checkLocationPermission runs again.
        if (requestCode == BaseActivity.PERMISSIONS_REQUEST_LOCATIONS) {
            locationPermissionAnswered = true;
            checkLocationPermission();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSwissApplication().isAutoRefresh();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Returning from the GPS settings screen re-runs the location check, which may now
            // find a location and query the nearest branch.
            case BaseActivity.REQUEST_CODE_ENABLE_GPS: {
                checkLocationPermission();
                break;
            } case DETALLE_TURNO_REQUEST: {
                 // The returned (cancelled) turno is removed from the card, and a notice fades in
                 // for 3 s. The sleep runs on a separate thread so the UI is not blocked.
                 // getActivity() may be null if the fragment detaches before the delay ends.
                 if (resultCode == Activity.RESULT_OK) {
                     // The turno comes from the "detalle" extra, so data must be non-null whenever
                     // the result is RESULT_OK.
                     Turno tur = (Turno) data.getSerializableExtra("detalle");
                     HomeCarrouselTurnosCard turnos = cardProvider.getTurnosCard();
                     turnos.removeTurno(tur);
                     final Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                     final Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                     turnoCancelado.setVisibility(View.VISIBLE);
                     turnoCancelado.startAnimation(in);
                     // The card is taken off the list by its order once it has no turnos left.
                     if(turnos.isEmpty()){
                         homeAdapter.removeCardById(turnos.getOrder());
                     }

                     Thread background = new Thread() {
                         public void run() {
                             try {
                                 Thread.sleep(3*1000);
                             } catch (InterruptedException e) {
                                 Log.e("ERROR", e.toString());
                             }
                             Activity activity = getActivity();
                             if (activity == null) {
                                 return;
                             }
                             activity.runOnUiThread(new Runnable() {
                                 public void run() {
                                     turnoCancelado.startAnimation(out);
                                     turnoCancelado.setVisibility(View.GONE);
                                 }
                             });
                         }
                     };
                     background.start();
                 }
            }

        }
        // super runs for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void requestInitialPermissions() {
        // The flag is set before the prompt, so later view creations skip the prompt while the
        // application keeps it set.
        if (!getSwissApplication().isPermissionsRequested()) {
            getSwissApplication().setPermissionsRequested(true);
            requestPermissions2();
        }
    }

    public final void setupPager() {
        pagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), null, getBaseActivity(), HomeFragment.this);
        DatosPersonales datosPersonales = this.datosPersonales;
                // News is requested only when the member has both a contra and an inte value,
                // because loadNovedades passes both to the request; without them the pager is set
                // up with no news and the slider stays hidden.
                if (datosPersonales != null && datosPersonales.getInte() != null && (datosPersonales.getInte().getContra() != null & datosPersonales.getInte().getInte() != null)) {
                    loadNovedades();
                }
        mPager.setAdapter(pagerAdapter);
        mPager.setPageTransformer(true, new DepthPageTransformer());
        // The tabs show one indicator per pager page and follow swipes and timer-driven changes
        // alike.
        tabs.setupWithViewPager(mPager, true);
    }

    public final void addFavoritosFrom(List<CartillaItem> flist, List<CartillaItem> clist, boolean atLanding) {
        // Appends items from clist to flist until flist holds 4, taking only items whose landing
        // flag equals atLanding and skipping any whose prestador matches one already in flist.
        // Example: flist holds A and clist is [A, B, B, C, D], all matching; A and the second B
        // are skipped, B, C and D are added, and the loop stops when the size reaches 4.
        for (int i = 0; flist.size() < 4 && i < clist.size(); i++) {
            CartillaItem item = clist.get(i);
            if (item.isAtLanding() == atLanding) {
                boolean agregar = true;
                for (int k = 0; agregar && k < flist.size(); k++) {
                    if (item.getPrestador().equals(flist.get(k).getPrestador())) {
                        agregar = false;
                    }
                }
                if (agregar) {
                    flist.add(item);
                }
            }
        }
    }


    public final void loadModulos() {
        // Errors are only logged, so a failed request leaves the dashboard without cards and
        // without the disabled-modules view.
        homeRepository.fetchAvailableModules().compose(RxUtils.applySchedulers()).subscribe(this::onAvailableModulesLoaded, e -> Log.e("Home", "Error en modulos disponibles" + e));
    }

    public final void loadNovedades() {
        novedadesRepository.fetchNovedades(datosPersonales.getInte().getContra(), datosPersonales.getInte().getInte()).compose(RxUtils.applySchedulers()).subscribe(this::onNovedadesLoaded, HomeFragment.this::onNovedadesError);
    }

    public void showFavoritos(List<CartillaItem> clist) {
        // Sorting first makes the card show the lowest sort keys: landing items fill the 4 slots
        // first, then non-landing items fill any slots left.
        sortCartilla(clist);
        List<CartillaItem> flist = new ArrayList<>();
        addFavoritosFrom(flist, clist, true);
        addFavoritosFrom(flist, clist, false);
        HomeCarrouselFavoritosCard favoritosCard = cardProvider.getFavoritosCard();
        favoritosCard.updateFavoritos(flist);
        homeAdapter.addCard(favoritosCard);
    }

    public final void loadAppVersion() {

        loginRepository.getAppVersions().compose(RxUtils.applySchedulers()).subscribe(this::checkAppVersion, this::onLoginError);

    }

    public final void checkAppVersion(List<AppVersion> appVersions) {

        // The installed version is fixed here and compared with the first entry of the server
        // list, so that list must hold at least one entry.
        String appvers = "2.8.0";
        String actualVersion = appvers;

        boolean validaVersion = isVersionAtLeast(actualVersion.split("\\."), appVersions.get(0).getAppVersion().split("\\."));
        if (!validaVersion) {
            showVersionObsoleta(actualVersion);
        }
    }

    /**
     * Compares dotted versions part by part as integers and returns false only when vApp is lower.
     * Example: "2.8.0" against "2.10.1" has equal majors, then 8 < 10, so false. Equal versions
     * give true, any input without exactly three parts gives true, and a non-numeric part throws
     * NumberFormatException.
     */
    public final Boolean isVersionAtLeast(String[] vApp, String[] vRepo) {
        Boolean esMayor = true;
        if (vApp.length == 3 & vRepo.length == 3) {
            if (Integer.parseInt(vApp[0]) < Integer.parseInt(vRepo[0])) {
                esMayor = false;
            } else if (Integer.parseInt(vApp[0]) == Integer.parseInt(vRepo[0])) {
                if (Integer.parseInt(vApp[1]) < Integer.parseInt(vRepo[1])) {
                    esMayor = false;
                } else if (Integer.parseInt(vApp[1]) == Integer.parseInt(vRepo[1])) {
                    if (Integer.parseInt(vApp[2]) < Integer.parseInt(vRepo[2])) {
                        esMayor = false;
                    }
                }
            }
        } else {
            esMayor = true;
        }

        return esMayor;
    }

    public final void showVersionObsoleta(String version) {
        // The version text is used only in the fragment tag; the dialog itself receives no
        // arguments.
        new VersionObsoletaDialog().show(getBaseActivity().getSupportFragmentManager(), "Versión obsoleta: " + version);
    }

    /**
     * A LoginException shows the dialog class that the exception names; any other error hides
     * progress and is only logged.
     */
    public final void onLoginError(Throwable t) {
        hideProgress();
        if (t instanceof LoginException) {
            showLoginError((LoginException)t);
        } else {
            setProgressVisible(false);
            Log.e("Home", "Error: " + t);
        }
    }

    public final void showLoginError(LoginException le) {
        Class<? extends LoginErrorDialog> dialogClass = le.getDialogClass();
        try {
            // newInstance needs a public no-argument constructor on the dialog class; any failure
            // here is caught, logged, and the progress is hidden.
            LoginErrorDialog dialog = dialogClass.newInstance();
            dialog.setException(le);
            dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorLogin");
        } catch (Exception e) {
            Log.e("Home", "Error al crear diálogo de error: " + e);
            setProgressVisible(false);
        }
    }


    @Override
    public void onCredentialClick() {
        // Tapping the credential card resets the toolbar and fetches every family member's
        // credential again.
        resetToolbar();
        loadFamilyMembers(true);
    }

    public final void showPlanCard() {
        HomeCarrouselPlanCard cartillaCard = cardProvider.getPlanCard();
        // The plan card is filled from the activity's datos personales, not from planInformacion,
        // so it does not wait for the plan request.
        cartillaCard.updatePlan(getBaseActivity().getDatosPersonales().getPlan());
        homeAdapter.addCard(cartillaCard);
    }

    public final void loadFamilyMembers(boolean refresh) {
        // Clears stored credentials, then sends one credential request per family member. Each
        // success saves that member and re-adds the credential card with the full list, and each
        // failure shows the card with the list as it stands. getPlanInformacion() must be non-null
        // here, which holds once onPlanLoaded has run. An empty group sends no request and adds no
        // card.
        List<MiembroGrupoFamiliar> datosTitular = getSwissApplication().getFamilyGroup();
        credencialRepository.clearCredenciales();
        if (!datosTitular.isEmpty()) {
            for (int i = 0; i < datosTitular.size(); i++) {
                MiembroGrupoFamiliar familiar = datosTitular.get(i);
                familiar.setCartillaOffline(getPlanInformacion().getCartillaLinea());
                credencialRepository.getCredencialDigital(familiar.getPrepaga(), familiar.getContra(),
                        familiar.getInte()).compose(RxUtils.applySchedulers()).subscribe(
                        r -> onCredencialLoaded(familiar, datosTitular, r),
                        t -> onCredencialError(datosTitular, t));
            }
        }
    }

    public void filterNovedades(List<Novedad> novedades) {
        // Removes one news item in place: position 0 when the current member is the holder,
        // position 2 otherwise, so the list needs at least one or three items respectively. The
        // trimmed list is then stored on the application, and onNovedadesLoaded counts pages from
        // this same list.
        if (getSwissApplication().getDatosPersonales().getInte().esTitular()) {
            novedades.remove(0);
        } else {
            novedades.remove(2);
        }
        getSwissApplication().setNovedades(novedades);
    }

    /**
     * PERMISSIONS_REQUEST_LOCATIONS ties this to onRequestPermissionsResult. Once an answer was
     * given, the nearest branch is queried even without the permission, when a location is known.
     * A stored denial is cleared instead of asking again.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !locationPermissionAnswered) {
            if (!getSwissApplication().isLocationDenied()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
            } else {
                getSwissApplication().setLocationDenied(false);
            }
        } else {
            Location location = getSwissApplication().getGoogleApiManager().getLocation();
            if (location != null) {
                sucursalesRepository.getNearest(location).compose(RxUtils.applySchedulers()).subscribe(this::onSucursalLoaded, this::onSucursalError);
            }
        }
    }

    public final void loadFacturas(boolean refresh) {
        // Failures are only logged; unlike most other loads they do not show the incomplete-data
        // notice.
        facturasRepository.getFacturas(refresh).compose(RxUtils.applySchedulers()).subscribe(this::onFacturasLoaded, e -> {
            Log.e("Home", "No se pudieron cargar las facuras: "+e);
        });
    }

    public final void loadFavoritos(boolean refrescar) {
        cartillaRepository.getFavoritosRemote(refrescar).compose(RxUtils.applySchedulers()).subscribe(this::onFavoritosLoaded, this::onFavoritosError);
    }

    public final List<CartillaItem> sortCartilla(List<CartillaItem> result) {
        // Sorts in place by CartillaUtils.getSortKey and returns the same list instance it was
        // given.
        Collections.sort(result, new Comparator<CartillaItem>() {
            @Override
            public int compare(CartillaItem item, CartillaItem item1) {
                return CartillaUtils.getSortKey(item).compareTo(CartillaUtils.getSortKey(item1));
            }
        });
        return result;
    }

    public final void loadTurnos(boolean refresh) {
        // A pending refresh flag on the application forces this load to refresh and is cleared
        // once used, so only the next turnos load after the flag was set refreshes.
        if(getSwissApplication().isRefreshTurnos()){
            refresh = getSwissApplication().isRefreshTurnos();
            getSwissApplication().setRefreshTurnos(false);
        }
        turnosRepository.loadMisTurnos(refresh).compose(RxUtils.applySchedulers()).subscribe(this::onTurnosLoaded, this::onTurnosError);
    }

    public final void loadRecetas() {
        cardProvider.getRecetasCard();
        recetasRepository.obtenerRecetas(getBaseActivity().getDatosPersonales().getInte().getInte()).compose(RxUtils.applySchedulers()).subscribe(this::onRecetasLoaded, this::onRecetasError);
    }

    public void openProductos() {
        Intent intent = new Intent(getContext(), ProductosActivity.class);
        startActivity(intent);
    }

    public final void openModuloDeshabilitado() {
        Intent newIntent = new Intent(getContext(), ModuloDeshabilitadoActivity.class);
        startActivity(newIntent);
    }

    public final void loadGuardias() {
        // The request is skipped once onGuardiasLoaded has marked guardia unavailable after an
        // empty ticket list.
        if (getSwissApplication().isGuardiaDisponible()) {

            admisionRepository.loadTickets().compose(RxUtils.applySchedulers()).subscribe(this::onGuardiasLoaded, this::onGuardiasError);
        }
    }

    public final void loadEstudios(boolean refresh) {
        estudiosRepository.getEstudios(refresh).compose(RxUtils.applySchedulers()).subscribe(this::onEstudiosLoaded, this::onEstudiosError);
    }

    /**
     * Every 10 s after an initial 10 s delay, the timer thread posts to a Handler made on the
     * calling (main) thread. This keeps mPager changes on the UI thread. A previous timer is
     * cancelled first, and onDetach cancels the timer and clears the handler.
     */
    public final void startCarouselTimer() {
        if (carouselTimer != null) {
            carouselTimer.cancel();
        }
        if (handler == null) {
            handler = new Handler();
        }
        final Runnable slide = new Runnable() {
            public void run() {
                slideToNextPage();
            }
        };

        carouselTimer = new Timer();
        carouselTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slide);
            }
        }, 10000, 10000);
    }

    private void slideToNextPage() {
        // The next page is taken from the pager, not from the field, so manual swipes shift the
        // sequence; with pageCount 3 and page 2 showing, 3 equals pageCount and the pager wraps to
        // page 0.
        currentPage = mPager.getCurrentItem() + 1;
        if (currentPage == pageCount) {
            currentPage = 0;
        }
        mPager.setCurrentItem(currentPage++, true);
    }


    public final void updateCredencial(CredencialDigitalResponse credencial, MiembroGrupoFamiliar familiar, List<MiembroGrupoFamiliar> allFamiliar) {
        // The credential's fechaAntiguedad becomes the member's entry date before the member is
        // saved under the company of the current datos personales.
        familiar.setCredencialDigital(credencial);
        familiar.setFechaIngreso(credencial.getFechaAntiguedad());
        credencialRepository.saveFamiliar(familiar, getSwissApplication().getDatosPersonales().getEmpresa());
        showCredenciales(allFamiliar);
    }

    public final void showCredenciales(List<MiembroGrupoFamiliar> miembros) {
        HomeCarrouselCredentialCard credentialCard = cardProvider.getCredentialCard();
        // The current member's document is passed along with the list; the card is re-added and
        // the whole list redrawn on each credential response.
        credentialCard.initAdapter(miembros, getBaseActivity(), datosPersonales.getInte().getDocumento());
        credentialCard.setListener(this);
        homeAdapter.addCard(credentialCard);
        homeAdapter.notifyDataSetChanged();
    }

    private void onSwipeRefresh() {
        long timestamp = System.currentTimeMillis();
        // Within 8 s of the last accepted swipe nothing is reset: a swipe at 12 000 ms after one
        // accepted at 10 000 ms only stops the spinner. After that gap, the incomplete-data notice
        // is hidden and the new time is recorded.
        if (timestamp - lastRefreshTime > 8000L) {
            lastRefreshTime = timestamp;
            datosIncompletosTextView.setVisibility(View.GONE);
        }
        // The spinner stops at once on every swipe; no data is reloaded here.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    private void onPlanLoaded(MiPlanInformacion informacion) throws Exception {
        // The plan must be stored before loadFamilyMembers, which reads its cartilla line for each
        // member.
        planInformacion = informacion;
        loadFamilyMembers(true);
        System.out.println("plan informacion");
    }

    private void onCredencialLoaded(MiembroGrupoFamiliar familiar, List<MiembroGrupoFamiliar> totalFamiliar, CredencialDigitalResponse credencial) throws Exception {
        hideProgress();
        updateCredencial(credencial, familiar, totalFamiliar);
    }

    private void onCredencialError(List<MiembroGrupoFamiliar> miembro_grupo_familiar, Throwable t) throws Exception {
        hideProgress();
        // On failure the credential card is still shown with the family list, so one failed
        // request does not keep the card off the dashboard.
        showCredenciales(miembro_grupo_familiar);
    }

    private void onEstudiosLoaded(List estudios) throws Exception {
        // An empty result adds no card and, unlike an error, does not show the incomplete-data
        // notice.
        if (!estudios.isEmpty()) {
            HomeCarrouselEstudiosCard estudiosCard = cardProvider.getEstudiosCard();
            estudiosCard.updateEstudios(estudios);
            estudiosCard.setVisibilidadBoton(View.VISIBLE);
            homeAdapter.addCard(estudiosCard);
        }
    }

    private void onEstudiosError(Throwable t) throws Exception {
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onFacturasLoaded(List<FacturaItem> facturaItems) throws Exception {
        addUltimaFactura(facturaItems);
    }

    private void onFavoritosLoaded(List<CartillaItem> cartillaItems) throws Exception {
        showFavoritos(cartillaItems);
    }

    private void onFavoritosError(Throwable t) throws Exception {
        Log.e("Home", "Error al obtener  favoritos: " + t);
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onGuardiasLoaded(List tickets) throws Exception {
        if (!tickets.isEmpty()) {
            HomeCarrouselGuardiasCard card = cardProvider.getGuardiasCard();
            card.updateGuardias(tickets);
            // The guardia card is given the size of the family group taken from the activity's
            // datos personales.
            card.selectGuardia(((BaseActivity) getActivity()).getDatosPersonales().getGrupo().size());
            homeAdapter.addCard(card);
        } else {
            // An empty ticket list turns guardia off on the application, so later loadGuardias
            // calls send no request.
            getSwissApplication().setGuardiaDisponible(false);
        }
    }

    private void onGuardiasError(Throwable throwable) throws Exception {
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onRecetasLoaded(RecetaDigital recetaDigitalList) throws Exception {
        addRecetas(recetaDigitalList);
    }

    private void onRecetasError(Throwable t) throws Exception {
        Log.e("Home", "Error al cargar recetas: " + t);
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onSucursalLoaded(Sucursal sucursal) throws Exception {
        addSucursal(sucursal);
    }

    private void onSucursalError(Throwable t) throws Exception {
        Log.e("Home", "Error al mostrar sucursales: " + t);
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onTurnosLoaded(List<Turno> turnos) throws Exception {
        if (!turnos.isEmpty()) {
            HomeCarrouselTurnosCard turnosCard = cardProvider.getTurnosCard();
            turnosCard.updateTurnos(turnos);
            homeAdapter.addCard(turnosCard);
        }
    }

    private void onTurnosError(Throwable t) throws Exception {
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    private void onAvailableModulesLoaded(List<AvailableModule> availableModules) throws Exception {
        setAvailableModules(availableModules);
        applyModules(availableModules);
    }

    /**
     * Each successful load starts a new Timer, replacing the previous one, so repeated loads do
     * not add more auto-advance ticks.
     */
    private void onNovedadesLoaded(List<Novedad> novedades) throws Exception {
        filterNovedades(novedades);
        // pageCount is taken after filtering, so the wrap in slideToNextPage matches the pages the
        // adapter receives.
        pageCount = novedades.size();
        pagerAdapter.updateNovedades(novedades);
        sliderLayout.setVisibility(View.VISIBLE);
        startCarouselTimer();
    }

    private void onNovedadesError(Throwable t) throws Exception {
        Log.e("Home", "Error al cargar novedades: " + t);
        datosIncompletosTextView.setVisibility(View.VISIBLE);
    }

    public final void addUltimaFactura(List<FacturaItem> facturaItems) {
        if (!facturaItems.isEmpty()) {
            // Ordena de la factura más reciente a la más antigua
            Collections.sort(facturaItems, (fItem1, fItem2) -> {
                // Dates are parsed as yyyyMMdd, and the second item's date is compared to the
                // first to get descending order. When either date fails to parse, p1 stays 0 and
                // the pair counts as equal.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                int p1 = 0;
                try {
                    Date date = formatter.parse(fItem1.getFechaEmision());
                    p1 = formatter.parse(fItem2.getFechaEmision()).compareTo(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return p1;
            });

            HomeCarrouselUltimaFacturaCard ultimosCard = cardProvider.getUltimaFacturaCard();
            // After the sort, position 0 holds the latest invoice, and it is the only one the card
            // shows.
            ultimosCard.updateFactura(facturaItems.get(0));
            homeAdapter.addCard(ultimosCard);
        }
    }

    public final void addRecetas(RecetaDigital recetaDigitalList) {
        if (recetaDigitalList != null) {
            if (recetaDigitalList.getRecetas() != null && !recetaDigitalList.getRecetas().isEmpty()) {
                // An Iterator is used so items can be removed while the list is walked, because
                // removing through the list in a for-each would throw
                // ConcurrentModificationException. The list returned by getRecetas is changed in
                // place.
                Iterator<RecetaDigitalItem> iter = recetaDigitalList.getRecetas().iterator();

                while (iter.hasNext()) {
                    RecetaDigitalItem item = iter.next();
                    if(item.getEstado() != EstadoReceta.DISPONIBLE){
                        iter.remove();
                    }
                }

                // The card is added only if at least one DISPONIBLE prescription is left after
                // filtering.
                if(!recetaDigitalList.getRecetas().isEmpty()) {
                    HomeCarrouselRecetasCard recetasCard = cardProvider.getRecetasCard();
                    recetasCard.updateRecetas(recetaDigitalList.getRecetas());
                    homeAdapter.addCard(recetasCard);
                }
            }
        }
    }

    public final void addSucursal(Sucursal sucursales) {
        HomeCarrouselSucursalCard sucursalCard = cardProvider.getSucursalCard();
        sucursalCard.updateSucursal(sucursales);
        homeAdapter.addCard(sucursalCard);
    }

    public final void requestPermissions2() {
        // Only the permissions not yet granted are asked for, in one prompt through the activity
        // with request code 0; when all four are granted nothing is asked.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        List<String> neededPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                neededPermissions.add(permission);
            }
        }

        if (!neededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), neededPermissions.toArray(new String[neededPermissions.size()]), 0);
        }
    }

    // Cada posición de la lista corresponde a un módulo del dashboard
    public final void applyModules(List<AvailableModule> availableModules) {
        // Positions 0 to 7, 26 and 27 are read, so the list needs at least 28 entries. Each check
        // matches "Si" exactly, and the loads only start here in this order, with cards appearing
        // as their responses arrive.
        if (hasEnabledModules(availableModules)) {

                    if (availableModules.get(0).getHabilitado().equals("Si")) {
                        setupPager();
                    }
                    if (availableModules.get(1).getHabilitado().equals("Si")) {
                        // Credentials also need the stored credencial digital preference, and they
                        // load only after the plan request succeeds.
                        loadCredencialDigital();
                    }
                    if (availableModules.get(2).getHabilitado().equals("Si")) {
                        loadTurnos(getSwissApplication().isAutoRefresh());
                    }
                    if (availableModules.get(3).getHabilitado().equals("Si")) {
                        loadEstudios(getSwissApplication().isAutoRefresh());
                    }

                    if (availableModules.get(4).getHabilitado().equals("Si")) {
                        loadFavoritos(getSwissApplication().isAutoRefresh());
                    }
                    if (availableModules.get(5).getHabilitado().equals("Si")) {
                        // Position 5 drives the location check, which leads to the nearest-branch
                        // card.
                        checkLocationPermission();
                    }

                    if (availableModules.get(6).getHabilitado().equals("Si")) {
                        // The plan card is added at once, without a request.
                        showPlanCard();
                    }
                    if (availableModules.get(7).getHabilitado().equals("Si")) {
                        MiembroGrupoFamiliar miembroActual = miembro;
                        if (miembroActual != null && miembroActual.esTitular()) {
                            loadFacturas(getSwissApplication().isAutoRefresh());
                        }
                    }
                    if (availableModules.get(26).getHabilitado().equals("Si")) {
                        loadRecetas();
                    }
                    if (availableModules.get(27).getHabilitado().equals("Si")) {
                        loadGuardias();
                    }

        } else {
            // When none of the checked positions is enabled, the dashboard is hidden and the
            // disabled-modules view is shown instead.
            linearLayoutDashboard.setVisibility(View.GONE);
            linearLayoutDisableModulesView.setVisibility(View.VISIBLE);
        }

    }

    public boolean hasEnabledModules(List<AvailableModule> availableModules) {
        // True when any of the ten positions used by applyModules is "Si"; position 8, which the
        // menu reads, is not counted.
        boolean habilitado =
                availableModules.get(0).getHabilitado().equals("Si") ||
                        availableModules.get(1).getHabilitado().equals("Si") ||
                        availableModules.get(2).getHabilitado().equals("Si") ||
                        availableModules.get(3).getHabilitado().equals("Si") ||
                        availableModules.get(4).getHabilitado().equals("Si") ||
                        availableModules.get(5).getHabilitado().equals("Si") ||
                        availableModules.get(6).getHabilitado().equals("Si") ||
                        availableModules.get(7).getHabilitado().equals("Si") ||
                        availableModules.get(26).getHabilitado().equals("Si") ||
                        availableModules.get(27).getHabilitado().equals("Si");

        return habilitado;
    }


    public final void loadCredencialDigital() {
        ModulosHabilitados modulosHabilitados = PreferencesUtil.getEnabledModules(getContext());
        // A null preferences object or a null credencial digital flag both count as off, and no
        // plan request is made.
        if (modulosHabilitados != null) {
            Boolean isCredencialDigitalSeleccionada = modulosHabilitados.getCredencialDigital();
            if (isCredencialDigitalSeleccionada != null && isCredencialDigitalSeleccionada) {
                loadPlanInformacion();
            }
        }
    }

    public final void loadPlanInformacion() {
        DatosPersonales perfil = getSwissApplication().getDatosPersonales();
        // The plan lookup uses the member's prepaga and contra plus the plan code. On success
        // onPlanLoaded starts the credential requests; errors are only logged, so no credential
        // card appears.
        this.credencialRepository.getPlanInformacion(perfil.getInte().getPrepaga(), perfil.getInte().getContra(), perfil.getPlan().getCodigoPlan()).compose(RxUtils.applySchedulers()).subscribe(this::onPlanLoaded, e -> {
            Log.e("Home", "Error al buscar plan cartilla" + e);
            System.out.println("Aquiiii");
        });
    }

}
