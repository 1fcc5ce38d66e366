/*
 * Shows the user's appointments in a RecyclerView under two tabs, upcoming and finished, that live
 * in the host activity's TabLayout. Each of the three load methods clears the adapter, disposes
 * any earlier subscription and hands the repository result to a matching callback, which either
 * fills the adapter or shows the empty-state layout. reloadTurnos chooses among them by
 * adapter.mode and the dates in filterTurnos. filterTurnos is the shared filter state: the filter
 * activity replaces it, the reset chips edit it, and updateFilterLabels redraws the chips and
 * reloads. Views must be bound in onCreateView before any load, and onDestroyView releases the tab
 * listener and the subscription.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDrAppPorAfiliado;
import com.fenbevo.clientes.turnos.activities.NuevoTurnoActivity;
import com.fenbevo.clientes.turnos.activities.TurnosFilterActivity;
import com.fenbevo.clientes.turnos.adapters.TurnosRecyclerViewAdapter;
import com.fenbevo.clientes.turnos.entities.FilterTurnos;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class MisTurnosFragment extends BaseFragment {

    /**
     * Request codes that onActivityResult switches on; the filter menu launches with 22 and the
     * new-turno button with 24.
     */
    public static final int FILTER_TURNOS_REQUEST_CODE = 22;
    public static final int DETALLE_TURNO_REQUEST = 23;
    public static final int ALTA_TURNO_REQUEST_CODE = 24;

    /**
     * Tab positions that match the order in which onCreateView adds the tabs, proximos first;
     * adapter.mode holds one of these values.
     */
    public static final int TAB_PROXIMOS = 0;
    public static final int TAB_FINALIZADOS = 1;


    public TurnosRecyclerViewAdapter adapter;

    public TextView turnoCanceladoTextView;
    public LinearLayout filtrosAplicadosLayout;
    public TextView botonDatosFiltradosTipo;
    public TextView botonDatosFiltradosFecha;
    public LinearLayout sinTurnosLayout;
    public ImageView sinTurnosImage;
    public TextView sinTurnosTitle;
    public TextView sinTurnosDesc;
    public RecyclerView recyclerView;
    /**
     * Second list handed to adapter.updateTurnos. The load callbacks treat the screen as empty
     * only when both this list and the loaded turnos are empty. onCreateView sets it to an empty
     * list.
     */
    public List<ResponseTurnosDrAppPorAfiliado> turnosPorAfiliado;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;

    /**
     * First item of menu_turnos. It stays null until onCreateOptionsMenu runs, which is why
     * enableFilterControls and updateFilterMenu check it.
     */
    public MenuItem filterMenuItem;
    /**
     * Filter state that loads and label updates read. onCreateView builds it from the app members,
     * and a filter activity result replaces it entirely.
     */
    public FilterTurnos filterTurnos;
    public TabLayout tabLayout;
    /**
     * Two-digit day, month and year, used for both ends of the date-range chip text.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    // Injected
    public TurnosRepository turnosRepository;

    /**
     * The one load in flight. Each load method disposes it before starting another, so a stale
     * result never reaches the callbacks.
     */
    public Disposable subscription;

    /**
     * Kept so onDestroyView can remove exactly this listener from the activity-owned TabLayout.
     */
    private TabLayout.BaseOnTabSelectedListener tabSelectedListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills turnosRepository, which the first load in onCreateView needs.
        getSwissApplication().getAppComponent().inject(this);

        getSwissApplication();

        // Runs in onCreate, after the fragment is attached, so getActivity is available for the
        // permission checks.
        checkLocationPermission();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_turnos, menu);
        // Takes the filter item by position 0, so menu_turnos must keep that item first.
        filterMenuItem = menu.getItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.turnos_fragment, container, false);

        setHasOptionsMenu(true);
        // Fills the view fields through MisTurnosFragment$$ViewBinder; every later use of those
        // fields depends on this running first.
        ButterKnife.bind(this, view);

        // Gestión de pestañas
        tabLayout = (TabLayout) getBaseActivity().findViewById(R.id.turnos_tabs);
        // The TabLayout belongs to the activity and outlives this view, so existing tabs are
        // removed before the two are added again; otherwise recreating the view would duplicate
        // them.
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.proximos));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.finalizados));
        tabLayout.setVisibility(View.VISIBLE);

        turnosPorAfiliado = new ArrayList<>();

        new ArrayList<>();

        GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_ACCEDEATURN");

        // The filter starts with a LinkedHashSet copy of the app members, which drops duplicates
        // and keeps their order.
        filterTurnos = new FilterTurnos(new LinkedHashSet<>(((BaseActivity) getActivity()).getAppMembers()));

        // The last argument is true only when there is more than one app member: two members give
        // true, one gives false.
        adapter = new TurnosRecyclerViewAdapter(new ArrayList<Turno>(), this, ((BaseActivity) getActivity()).getAppMembers().size() > 1);

        // Inicializar control de recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Divisores
        recyclerView.addItemDecoration(new ListItemDecorator(getActivity()));

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        fab.setOnClickListener(this::onNewTurnoClicked);

        //Establecer tipos de filtro
        this.botonDatosFiltradosTipo.setOnClickListener(this::onTipoFilterResetClicked);
        this.botonDatosFiltradosFecha.setOnClickListener(this::onFechaFilterResetClicked);

        // Mode is copied from the selected tab before any load, so the first reloadTurnos queries
        // the tab that is already showing.
        adapter.mode = tabLayout.getSelectedTabPosition();

        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener can fire while no activity is attached; the check keeps the load
                // and analytics from running in that state.
                if (MisTurnosFragment.this.getActivity() != null) {
                    adapter.mode = tab.getPosition();

                    reloadTurnos(true);

                    MisTurnosFragment.this.onTabSelectionChanged();

                    if (tab.getPosition() == TAB_PROXIMOS) {
                        GoogleAnalytics.logEvent2(MisTurnosFragment.this.getContext(), "AND_TURNOS_ACCEDEATURN");
                    } else {
                        GoogleAnalytics.logEvent2(MisTurnosFragment.this.getContext(), "AND_TURNOS_TURNOSPREV");
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        // Initial load for the tab synced above.
        reloadTurnos(true);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the filter, detail and new-turno screens arrive here; only RESULT_OK
        // results change data, apart from the nav_cartilla code below.
        switch (requestCode) {
            case FILTER_TURNOS_REQUEST_CODE:  //Filter Results

                if (resultCode == Activity.RESULT_OK) {

                    // The returned filter replaces the current one, and updateFilterLabels then
                    // redraws the chips and reloads.
                    filterTurnos = (FilterTurnos) data.getSerializableExtra("filtro");

                    updateFilterLabels();
                }

                break;

            case DETALLE_TURNO_REQUEST:

                if (resultCode == Activity.RESULT_OK) {

                    Turno turno = (Turno) data.getSerializableExtra("detalle");

                    // The fade-in shows the cancelled message now. The fade-out goes to
                    // TurnoCanceladoThread, which waits three seconds and then, if the fragment
                    // still has an activity, plays it and hides the message on the UI thread.
                    Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
                    Animation mAnimation2 = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);

                    this.turnoCanceladoTextView.setVisibility(View.VISIBLE);
                    this.turnoCanceladoTextView.startAnimation(mAnimation);

                    TurnoCanceladoThread myThread = new TurnoCanceladoThread(this, mAnimation2);
                    myThread.start();

                    // Refetches the upcoming list with refresh set, whichever tab is selected.
                    fetchTurnos(true);

                }
                // Returns instead of breaking, so super.onActivityResult is skipped for this
                // request code only.
                return;
            case ALTA_TURNO_REQUEST_CODE:
                // RESULT_OK clears the list and refetches. A result code equal to the nav_cartilla
                // menu id is forwarded to the side menu, which requires the host to be a
                // SwissSideMenuActivity.
                if (resultCode == Activity.RESULT_OK) {
                    adapter.clearTurnos();
                    fetchTurnos(true);
                } else if (resultCode == R.id.nav_cartilla) {
                    ((SwissSideMenuActivity) getActivity()).navigateToItem(resultCode);
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The current tab is written into the filter before it is sent, so the filter screen knows
        // which list it applies to; its answer returns under FILTER_TURNOS_REQUEST_CODE.
        if (item.getItemId() == R.id.filter_turnos) {
            Intent intent = new Intent(getActivity(), TurnosFilterActivity.class);
            filterTurnos.setTurnosType(adapter.mode);
            intent.putExtra("filtro", filterTurnos);
            startActivityForResult(intent, FILTER_TURNOS_REQUEST_CODE);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The activity keeps the TabLayout after this view is gone, so it is hidden and this
        // listener is detached from it.
        tabLayout.setVisibility(View.GONE);
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);

        // Disposing stops a pending load from calling back into views that no longer exist.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests location only if fine or coarse is missing; shows a rationale dialog when the
     * system allows it, otherwise requests it directly and offers the app settings page if the
     * system no longer asks.
     */
    public final void checkLocationPermission() {

        // A missing fine or coarse permission starts the flow, but only fine location is
        // requested; for example, coarse granted and fine denied still asks.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {

                new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                        .setMessage(getString(R.string.permission_gps))
                        .setPositiveButton(R.string.aceptar,
                                (dialog, which) -> requestLocationPermission(dialog, which))
                        .setNegativeButton(R.string.cancelar,
                                (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is read. Both request paths ask for fine location alone, so
        // that entry is its result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denied with no rationale available means the system will not ask again.
        if (requestCode == BaseActivity.PERMISSIONS_REQUEST_LOCATIONS && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert)
                    .setMessage(getString(R.string.permission_gps_settings))
                    .setPositiveButton(R.string.alert_settings,
                            (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(R.string.cancelar,
                            (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        // The package URI opens this app's details page in system settings, and NEW_TASK starts it
        // in its own task.
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.dismiss();
    }

    private void requestLocationPermission(DialogInterface dialog, int which) {
        // Requests through the activity, then closes the rationale dialog.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, BaseActivity.PERMISSIONS_REQUEST_LOCATIONS);
        dialog.dismiss();
    }

    // ***** CARGA DE TURNOS

    public final void reloadTurnos(boolean refresh) {

        // Mode 0, upcoming, always fetches everything and hides the filter bar. Mode 1 runs the
        // filtered query only when both dates are set and otherwise runs the last-month query. Any
        // other mode loads nothing.
        if (adapter.mode == 0) {

            hideFilterState();

            fetchTurnos(refresh);

        } else if (adapter.mode == 1) {

            if (filterTurnos.getFechaDesde() != null & filterTurnos.getFechaHasta() != null) {

                loadFilteredTurnos(filterTurnos);

            } else {

                hideFilterState();

                loadPastTurnos(refresh);
            }
        }
    }

    public final void fetchTurnos(boolean refresh) {

        // Each load clears the list and the empty state first, so the screen stays blank until the
        // callback fills it or shows the empty layout.
        resetToolbar();
        adapter.clearTurnos();
        this.sinTurnosLayout.setVisibility(View.GONE);

        ((BaseActivity) getActivity()).getDatosPersonales();

        if (subscription != null) {
            subscription.dispose();
        }

        // refresh is passed to the repository as given. Results pass through
        // RxUtils.applySchedulers to onTurnosLoaded or onTurnosError.
        this.subscription = turnosRepository.loadMisTurnos(refresh)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onTurnosLoaded, this::onTurnosError);
    }

    public final void loadFilteredTurnos(FilterTurnos filter) {

        resetToolbar();
        adapter.clearTurnos();
        this.sinTurnosLayout.setVisibility(View.GONE);


        if (subscription != null) {
            subscription.dispose();
        }

        // Queries with the filter's own date range; the callbacks then show the filter wording
        // when nothing matches.
        this.subscription = turnosRepository.getMisTurnos(filter.getFechaDesde(), filter.getFechaHasta())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onFilteredTurnosLoaded, this::onFilteredTurnosError);
    }

    public final void loadPastTurnos(boolean refresh) {

        resetToolbar();
        adapter.clearTurnos();
        this.sinTurnosLayout.setVisibility(View.GONE);

        // Builds a one-month window that ends yesterday. From the current moment it steps back one
        // day for the upper limit and then one more month for the lower limit, keeping the time of
        // day.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        Date upperLimit = cal.getTime();

        // Calendar.add clamps to month length, so a window ending on the 31st starts on the last
        // day of the shorter month before.
        cal.add(Calendar.MONTH, -1);
        Date lowerLimit = cal.getTime();

        if (subscription != null) {
            subscription.dispose();
        }

        // Results go to onPastTurnosLoaded, which also applies the type filter locally.
        subscription = turnosRepository.getMisTurnos(lowerLimit, upperLimit)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onPastTurnosLoaded, this::onPastTurnosError);
    }

    // ***** EVENTOS

    public void onTabSelectionChanged() {
        int mode = adapter.mode;
    }

    /**
     * Hides the filter chip bar and the empty-state layout together.
     */
    public void hideFilterState() {
        this.filtrosAplicadosLayout.setVisibility(View.GONE);
        this.hideEmptyState();
    }

    public void hideEmptyState() {
        this.sinTurnosLayout.setVisibility(View.GONE);
    }

    public void refreshTurnos() {
        // Stops the pull-to-refresh spinner at once; the load callbacks also clear it when a
        // result arrives.
        swipeRefreshLayout.setRefreshing(false);
        reloadTurnos(true);
    }

    public final void enableFilterControls() {
        // Marks both turno types as available in the filter; every successful load callback calls
        // this.
        filterTurnos.setHasCMA(true);
        filterTurnos.setHasODO(true);

        // A side menu started on this screen can get the first answer before its menu is created.
        if (filterMenuItem != null) {
            filterMenuItem.setEnabled(true);
        }
    }

    /**
     * isFilteredEmpty selects the filter wording. Otherwise the text follows the tab, and a mode
     * outside the two tabs keeps whatever the layout held. The layout is shown in every case.
     */
    public void showEmptyState(boolean isFilteredEmpty) {

        if (isFilteredEmpty) {
            this.sinTurnosImage.setImageResource(R.drawable.ic_sin_turnos_finalizados);
            this.sinTurnosTitle.setText(R.string.sin_turnos_filtro);
            this.sinTurnosDesc.setText(R.string.aca_hay_turnos_filtro);
        } else {
            if (adapter.mode == TAB_PROXIMOS) {
                this.sinTurnosImage.setImageResource(R.drawable.ic_sin_turnos);
                this.sinTurnosTitle.setText(R.string.sin_turnos);
                this.sinTurnosDesc.setText(R.string.aca_hay_turnos);
            } else if (adapter.mode == TAB_FINALIZADOS) {
                this.sinTurnosImage.setImageResource(R.drawable.ic_sin_turnos_finalizados);
                this.sinTurnosTitle.setText(R.string.sin_turnos_finalizados);
                this.sinTurnosDesc.setText(R.string.aca_hay_turnos_finalizados);
            }
        }

        this.sinTurnosLayout.setVisibility(View.VISIBLE);
    }

    private void onNewTurnoClicked(View view) {

        // The screen's result returns under ALTA_TURNO_REQUEST_CODE, which clears the list and
        // refetches on success.
        Intent intent = new Intent(getActivity(), NuevoTurnoActivity.class);

        startActivityForResult(intent, MisTurnosFragment.ALTA_TURNO_REQUEST_CODE);

        GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_NUEVOSTUR");
    }

    private void onTipoFilterResetClicked(View view) {

        // Showing both types removes the type filter; updateFilterLabels then hides the chip and
        // reapplies the filter.
        filterTurnos.setShowCMA(true);
        filterTurnos.setShowODO(true);

        updateFilterLabels();
    }

    private void onFechaFilterResetClicked(View view) {

        // With both dates cleared, updateFilterLabels makes the finished tab fall back to the
        // last-month query.
        filterTurnos.setFechaDesde(null);
        filterTurnos.setFechaHasta(null);

        updateFilterLabels();
    }

    public final void updateFilterLabels() {

        // Establecer labels de filtros de fecha y tipo

        if (filterTurnos.isShowCMA() && filterTurnos.isShowODO()) {

            // The type chip hides when both types are shown. With only one type shown it names
            // that type. With neither shown it keeps its earlier text and visibility.
            botonDatosFiltradosTipo.setVisibility(View.GONE);

        } else {

            if (filterTurnos.isShowCMA()) {
                this.botonDatosFiltradosTipo.setVisibility(View.VISIBLE);
                this.botonDatosFiltradosTipo.setText(R.string.medicos_estudios);
            } else if (filterTurnos.isShowODO()) {
                this.botonDatosFiltradosTipo.setVisibility(View.VISIBLE);
                this.botonDatosFiltradosTipo.setText(R.string.odontologicos);
            }

        }

        // The finished tab reloads from the repository. With both dates set, the chip reads the
        // two formatted dates joined by " a " and the filtered query runs; otherwise last month
        // loads and the chip hides. The upcoming tab filters the adapter locally without a new
        // request.
        if (adapter.mode == TAB_FINALIZADOS) {

            if (filterTurnos.getFechaDesde() != null & filterTurnos.getFechaHasta() != null) {

                String from = dateFormat.format(filterTurnos.getFechaDesde());
                String until = dateFormat.format(filterTurnos.getFechaHasta());

                this.botonDatosFiltradosFecha.setText(from + " a " + until);
                this.botonDatosFiltradosFecha.setVisibility(View.VISIBLE);

                loadFilteredTurnos(filterTurnos);
            } else {

                loadPastTurnos(true);

                botonDatosFiltradosFecha.setVisibility(View.GONE);
            }

        } else if (adapter.mode == TAB_PROXIMOS) {

            adapter.filterTurnos(filterTurnos);
        }

        // Ocultar o mostrar la barra de filtros según corresponda

        if (botonDatosFiltradosTipo.getVisibility() == View.GONE &
                botonDatosFiltradosFecha.getVisibility() == View.GONE) {

            // The bar hides only when both chips are GONE; if either chip is visible, the bar
            // shows.
            filtrosAplicadosLayout.setVisibility(View.GONE);

        } else {
            filtrosAplicadosLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void updateFilterMenu(List<Turno> turnos) {

        // The menu may not exist yet when the first load returns.
        if (filterMenuItem == null) {
            return;
        }
        // Enabled only with more than one minor member in SwissApplication: two enables it, one or
        // none disables it.
        if (((SwissApplication) getActivity().getApplication()).getMinorMembers().size() > 1) {

            filterMenuItem.setEnabled(true);

        } else {
            filterMenuItem.setEnabled(false);
        }
    }

    // ***** RESPUESTAS DE LA CARGA DE DATOS

    private void onTurnosLoaded(List<Turno> turnosCarga) throws Exception {

        hideProgress();
        enableFilterControls();
        this.swipeRefreshLayout.setRefreshing(false);

        // The empty case requires both the result and turnosPorAfiliado to be empty. Then the list
        // hides and the unfiltered empty state shows.
        if (turnosCarga.isEmpty() && turnosPorAfiliado.isEmpty()) {

            this.recyclerView.setVisibility(View.GONE);

            boolean isEmptyFilterOn = false;

            showEmptyState(isEmptyFilterOn);
        } else {

            getBaseActivity().showRatingIfNeeded();

            this.recyclerView.setVisibility(View.VISIBLE);
            // The adapter receives the loaded turnos, the per-affiliate list and the app members,
            // and notifyDataSetChanged redraws the rows.
            adapter.updateTurnos(turnosCarga, turnosPorAfiliado, ((BaseActivity) getActivity()).getAppMembers());
            adapter.notifyDataSetChanged();
        }

        // The menu's enabled state is recomputed after every successful fetch.
        updateFilterMenu(turnosCarga);
    }

    /**
     * Errors stop the progress indicators; the list remains cleared and an error message is
     * shown.
     */
    private void onTurnosError(Throwable e) throws Exception {

        hideProgress();
        this.swipeRefreshLayout.setRefreshing(false);
        this.setProgressVisible(false);
    }

    private void onFilteredTurnosLoaded(List<Turno> turnos) throws Exception {

        hideProgress();
        enableFilterControls();
        this.swipeRefreshLayout.setRefreshing(false);

        // An empty result here uses the filter wording, because a date range was applied.
        if (turnos.isEmpty() && turnosPorAfiliado.isEmpty()) {

            this.recyclerView.setVisibility(View.GONE);

            boolean isEmptyFilterOn = true;

            showEmptyState(isEmptyFilterOn);
        } else {

            this.recyclerView.setVisibility(View.VISIBLE);
            adapter.updateTurnos(turnos, turnosPorAfiliado, ((BaseActivity) getActivity()).getAppMembers());
        }

    }

    private void onFilteredTurnosError(Throwable e) throws Exception {

        hideProgress();
        this.swipeRefreshLayout.setRefreshing(false);
        this.setProgressVisible(false);
    }

    private void onPastTurnosLoaded(List<Turno> turnos) throws Exception {

        hideProgress();
        enableFilterControls();
        this.swipeRefreshLayout.setRefreshing(false);

        if (turnos.isEmpty() && turnosPorAfiliado.isEmpty()) {

            this.recyclerView.setVisibility(View.GONE);

            boolean isEmptyFilterOn = false;

            showEmptyState(isEmptyFilterOn);
        } else {

            this.recyclerView.setVisibility(View.VISIBLE);
            adapter.updateTurnos(turnos, turnosPorAfiliado, ((BaseActivity) getActivity()).getAppMembers());
            // Past results also get the current filter applied locally, so type choices hold on
            // the finished tab.
            adapter.filterTurnos(filterTurnos);
        }

    }

    private void onPastTurnosError(Throwable e) throws Exception {

        hideProgress();
        this.swipeRefreshLayout.setRefreshing(false);
        this.setProgressVisible(false);
    }

    /**
     * Pull-to-refresh handler registered in onCreateView.
     */
    private void onRefresh() {
        refreshTurnos();
    }

}
