/*
 * Runs three tabs on the activity's TabLayout: the member's vaccine records, a calendar for minors
 * or adults, and a vacunatorios list from getFavoritos. onCreate injects cartillaRepository.
 * onCreateView binds the views, builds the tabs and adapters, and loads the selected tab. If the
 * vaccines preference is not set, it also shows DisclaimerDialog. Tab changes, swipe refresh,
 * member selection, filter results and clearing the date chip all lead to loadVacunas,
 * loadVacunatorios or showCalendario. Both loaders share one Disposable, so each new request
 * disposes the one before it. The FilterVacunas date range goes to VacunasFilterActivity and comes
 * back under the "filtro" extra.
 */
package com.fenbevo.clientes.vacunas.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.GrupoFamiliarFragment;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.adapters.ListItemDecorator;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.vacunas.activities.CalendarioInformacionMayoresActivity;
import com.fenbevo.clientes.vacunas.activities.CalendarioInformacionMenoresActivity;
import com.fenbevo.clientes.vacunas.activities.VacunasFilterActivity;
import com.fenbevo.clientes.vacunas.adapters.VacunasRecyclerViewAdapter;
import com.fenbevo.clientes.vacunas.adapters.VacunatoriosRecyclerViewAdapter;
import com.fenbevo.clientes.vacunas.dialogs.DisclaimerDialog;
import com.fenbevo.clientes.vacunas.entities.FilterVacunas;
import com.fenbevo.clientes.vacunas.entities.MisVacunas;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VacunasFragment extends GrupoFamiliarFragment {

    /**
     * Passed to startActivityForResult for VacunasFilterActivity; onActivityResult checks only the
     * result code, not this value.
     */
    public static final int FILTER_TURNOS_REQUEST_CODE = 22;
    /**
     * These positions must match the addTab order in onCreateView: records first, then calendar,
     * then vacunatorios.
     */
    public static final int TAB_VACUNAS = 0;
    public static final int TAB_CALENDARIO = 1;
    public static final int TAB_VACUNATORIOS = 2;

    public CartillaRepository cartillaRepository;

    /* Views */

    @BindView(R.id.selected_filter_options_vacunas) public LinearLayout filtrosAplicadosLayout;
    @BindView(R.id.boton_datos_filtrados_fecha) public TextView botonDatosFiltradosFecha;

    @BindView(R.id.no_content) public LinearLayout sinContenidoLayout;
    @BindView(R.id.imagen_sin_vacunas) public ImageView sinContenidoImage;
    @BindView(R.id.no_content_title) public TextView sinContenidoTitulo;
    @BindView(R.id.no_content_desc) public TextView sinContenidoDescripcion;
    @BindView(R.id.calendario_vacunas_adultos) public ViewGroup calendarioVacunasAdultosLayout;
    @BindView(R.id.calendario_vacunas_menores) public ViewGroup calendarioVacunasMenoresLayout;
    @BindView(R.id.vacunas_recycler_view) public RecyclerView vacunasRecyclerView;
    @BindView(R.id.vacunatorios_recycler_view) public RecyclerView vacunatoriosRecyclerView;
    @BindView(R.id.vacunas_refresh_layout) public SwipeRefreshLayout swipeRefreshLayout;

    public MenuItem menuItemGrupoFamiliar;
    public MenuItem menuItemInformacion;
    public MenuItem menuItemCalendario;
    public TabLayout tabLayout;

    /**
     * shortDateFormat builds the two-digit day/month/year text of the date chip, and isoDateFormat
     * builds the yyyy-MM-dd strings sent to getVacunas.
     */
    public SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public VacunasRecyclerViewAdapter vacunasAdapter;
    public VacunatoriosRecyclerViewAdapter vacunatoriosAdapter;
    public FilterVacunas filter;
    /**
     * Shared by loadVacunas and loadVacunatorios, so only the latest request of either kind
     * reaches its handlers.
     */
    public Disposable subscription;

    /**
     * These defaults are captured right after binding, before any showEmptyState call, so the
     * filtered wording can be swapped back to the layout's originals.
     */
    private Drawable sinContenidoImageDefault;
    private CharSequence sinContenidoTituloDefault;
    private CharSequence sinContenidoDescripcionDefault;
    /**
     * The listener is kept so onDestroyView can remove it; the TabLayout belongs to the activity
     * and outlives this view.
     */
    private TabLayout.BaseOnTabSelectedListener tabSelectedListener;

    /**
     * loadVacunas clears the adapter before each request, so adding here shows only this response.
     * An empty list hides the list and shows the empty view instead.
     */
    private void onVacunasLoaded(List<MisVacunas> vacunas) throws Exception {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (vacunas.isEmpty()) {
            vacunasRecyclerView.setVisibility(View.GONE);
            // The filtered wording is chosen only when fechaDesde is set; otherwise the layout's
            // default image and texts come back.
            showEmptyState(filter.getFechaDesde() != null);
        } else {
            vacunasRecyclerView.setVisibility(View.VISIBLE);
            vacunasAdapter.addVacunas(vacunas);
        }
    }

    /**
     * The throwable is not shown, so the list stays as loadVacunas left it (cleared and without an
     * empty view) and the refresh spinner is stopped.
     */
    private void onVacunasError(Throwable throwable) throws Exception {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        setProgressVisible(false);
    }

    /**
     * The vacunatorios list has no date filter, so an empty result always uses the default
     * empty-state wording.
     */
    private void onVacunatoriosLoaded(List vacunatorios) throws Exception {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        if (vacunatorios.isEmpty()) {
            vacunatoriosRecyclerView.setVisibility(View.GONE);
            showEmptyState(false);
        } else {
            vacunatoriosRecyclerView.setVisibility(View.VISIBLE);
            vacunatoriosAdapter.addItems(vacunatorios);
        }
    }

    private void onVacunatoriosError(Throwable throwable) throws Exception {
        hideProgress();
        swipeRefreshLayout.setRefreshing(false);
        setProgressVisible(false);
    }

    /**
     * Tapping the date chip removes both dates, hides the chip and reloads the current tab over
     * the full range.
     */
    private void onFilterButtonClick(View view) {
        filter.setFechaDesde(null);
        filter.setFechaHasta(null);
        updateFilterDisplay();
        loadCurrentTab();
    }

    private void refresh() {
        loadCurrentTab();
    }

    public void hideFilterAndEmptyViews() {
        filtrosAplicadosLayout.setVisibility(View.GONE);
        sinContenidoLayout.setVisibility(View.GONE);
    }
    public final void showCalendario() {

        if (selectedMember.esMenor()) {

            calendarioVacunasMenoresLayout.setVisibility(View.VISIBLE);
            calendarioVacunasAdultosLayout.setVisibility(View.GONE);
        } else {

            calendarioVacunasMenoresLayout.setVisibility(View.GONE);
            calendarioVacunasAdultosLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The calendar tab makes no request. Only the vacunatorios branch hides the chip first,
     * because the records request still uses the filter.
     */
    public void loadCurrentTab() {
            // The response handlers stop the spinner too, but this call clears it as soon as a
            // reload starts.
            swipeRefreshLayout.setRefreshing(false);

        if (tabLayout.getSelectedTabPosition() == TAB_CALENDARIO) {
            showCalendario();
        } else if (tabLayout.getSelectedTabPosition() == TAB_VACUNAS) {
            loadVacunas(true);
        } else if (tabLayout.getSelectedTabPosition() == TAB_VACUNATORIOS) {
            hideFilterAndEmptyViews();
            loadVacunatorios(true);
        }
    }

    /**
     * Passing true replaces the image and both texts with the filtered-result resources before the
     * empty view is made visible.
     */
    public void showEmptyState(boolean definedRange) {
        // When false, the empty view shows the image and texts it had in the layout.
        if (definedRange) {
            // El usuario filtró en un rango de fechas y no encontramos resultados.
            sinContenidoImage.setImageResource(R.drawable.ic_sin_turnos_finalizados);
            sinContenidoTitulo.setText(R.string.sin_turnos_filtro);
            sinContenidoDescripcion.setText(R.string.aca_hay_turnos_filtro);
        } else {
            sinContenidoImage.setImageDrawable(sinContenidoImageDefault);
            sinContenidoTitulo.setText(sinContenidoTituloDefault);
            sinContenidoDescripcion.setText(sinContenidoDescripcionDefault);
        }
        sinContenidoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike loadCurrentTab, this also switches which list or calendar is visible. Moving to
     * vacunatorios resets the filter, so going back to records queries the full default range.
     */
    public void onTabChanged() {
        updateMenuVisibility();
        if (tabLayout.getSelectedTabPosition() == TAB_CALENDARIO) {
            showCalendario();
            vacunasRecyclerView.setVisibility(View.GONE);
            vacunatoriosRecyclerView.setVisibility(View.GONE);
        } else if (tabLayout.getSelectedTabPosition() == TAB_VACUNAS) {
            calendarioVacunasMenoresLayout.setVisibility(View.GONE);
            calendarioVacunasAdultosLayout.setVisibility(View.GONE);
            vacunasRecyclerView.setVisibility(View.VISIBLE);
            vacunatoriosRecyclerView.setVisibility(View.GONE);
            loadVacunas(true);
        } else if (tabLayout.getSelectedTabPosition() == TAB_VACUNATORIOS) {
            resetFilter();
            calendarioVacunasMenoresLayout.setVisibility(View.GONE);
            calendarioVacunasAdultosLayout.setVisibility(View.GONE);
            vacunasRecyclerView.setVisibility(View.GONE);
            vacunatoriosRecyclerView.setVisibility(View.VISIBLE);
            loadVacunatorios(true);
        }
    }

    /**
     * Relies on the three menu items set in onCreateOptionsMenu. The member item appears on the
     * records and calendar tabs only when the activity has more than one app member. The
     * information item appears only on the calendar tab, and the date filter only on records.
     */
    public final void updateMenuVisibility() {
        if (tabLayout.getSelectedTabPosition() == TAB_VACUNAS) {
            menuItemCalendario.setVisible(true);
            if (getActivity() != null) {
                menuItemGrupoFamiliar.setVisible(((BaseActivity) getActivity()).getAppMembers().size() > 1);
            } else {
                menuItemGrupoFamiliar.setVisible(false);
            }
            menuItemInformacion.setVisible(false);
        } else if (tabLayout.getSelectedTabPosition() == TAB_CALENDARIO) {
            menuItemCalendario.setVisible(false);
            if (getActivity() != null) {
                menuItemGrupoFamiliar.setVisible(((BaseActivity) getActivity()).getAppMembers().size() > 1);
            } else {
                menuItemGrupoFamiliar.setVisible(false);
            }
            menuItemInformacion.setVisible(true);
        } else if (tabLayout.getSelectedTabPosition() == TAB_VACUNATORIOS) {
            menuItemCalendario.setVisible(false);
            menuItemGrupoFamiliar.setVisible(false);
            menuItemInformacion.setVisible(false);
        }
    }

    /**
     * The chip shows "from a to" in shortDateFormat only when both dates are set. The surrounding
     * row copies the chip's visibility, and the action bar title becomes the selected member's
     * name.
     */
    public final void updateFilterDisplay() {
        if (filter.getFechaDesde() != null & filter.getFechaHasta() != null) {
            botonDatosFiltradosFecha.setText(shortDateFormat.format(filter.getFechaDesde()) + " a " + shortDateFormat.format(filter.getFechaHasta()));
            botonDatosFiltradosFecha.setVisibility(View.VISIBLE);
        } else {
            botonDatosFiltradosFecha.setVisibility(View.GONE);
        }
        filtrosAplicadosLayout.setVisibility(botonDatosFiltradosFecha.getVisibility());

        if (selectedMember != null) {
            getBaseActivity().getSupportActionBar().setTitle(selectedMember.getNombreApellido());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled filter screen keeps the current filter. On RESULT_OK the filter is replaced
        // by the copy serialized back under "filtro".
        if (resultCode == Activity.RESULT_OK) {
            filter = (FilterVacunas) data.getSerializableExtra("filtro");
            updateFilterDisplay();
            loadCurrentTab();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // cartillaRepository must be set here, before onCreateView calls loadCurrentTab and
        // through it the repository.
        getSwissApplication().getAppComponent().inject(this);
        getSwissApplication();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Colocamos el menu en el Toolbar
        inflater.inflate(R.menu.estudios_menu, menu);
        // Menu items are taken by position, so the order in estudios_menu must be member,
        // information (the calendar's), date filter (the record's).
        menuItemGrupoFamiliar = menu.getItem(0);
        menuItemInformacion = menu.getItem(1);
        menuItemCalendario = menu.getItem(2);
        // Made visible first, then updateMenuVisibility sets all three items for whichever tab is
        // selected.
        menuItemCalendario.setVisible(true);
        updateMenuVisibility();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vacunas_fragment, container, false);
        setHasOptionsMenu(true);

        // Binding has to come before the next three lines, which read the bound empty-state views.
        ButterKnife.bind(this, v);
        sinContenidoImageDefault = sinContenidoImage.getDrawable();
        sinContenidoTituloDefault = sinContenidoTitulo.getText();
        sinContenidoDescripcionDefault = sinContenidoDescripcion.getText();
        // The TabLayout comes from the activity and may hold another screen's tabs, so they are
        // removed before the three here are added.
        tabLayout = (TabLayout) getBaseActivity().findViewById(R.id.turnos_tabs);
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(R.string.mis_vacunas));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.calendario));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.vacunatorios));
        tabLayout.setVisibility(View.VISIBLE);

        // Every new view starts with an empty filter, so a range chosen earlier does not survive
        // view re-creation.
        filter = new FilterVacunas();
        // The starting member is taken from the activity's personal data; onMemberSelected
        // replaces it later.
        selectedMember = (((BaseActivity) getActivity()).getDatosPersonales()).getInte();

        updateFilterDisplay();

        vacunasAdapter = new VacunasRecyclerViewAdapter(new ArrayList<>(), this);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        vacunasRecyclerView.setLayoutManager(layout);
        vacunasRecyclerView.setAdapter(vacunasAdapter);
        vacunasRecyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
        vacunasRecyclerView.setVisibility(View.GONE);

        // The third argument is true only when the activity has more than one app member.
        vacunatoriosAdapter = new VacunatoriosRecyclerViewAdapter(new ArrayList<>(), this, ((BaseActivity) getActivity()).getAppMembers().size() > 1);
        LinearLayoutManager layoutCupones = new LinearLayoutManager(getActivity());
        vacunatoriosRecyclerView.setLayoutManager(layoutCupones);
        vacunatoriosRecyclerView.setAdapter(vacunatoriosAdapter);
        vacunatoriosRecyclerView.addItemDecoration(new ListItemDecorator(getActivity()));
        vacunatoriosRecyclerView.setVisibility(View.GONE);

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        botonDatosFiltradosFecha.setOnClickListener(view -> onFilterButtonClick(view));

        // The first addTab on the empty layout selected position 0, so this loads the records. The
        // listener is added afterwards, so that selection does not also fire onTabChanged.
        loadCurrentTab();

        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // The dialog appears on each view creation until it is accepted; it is shown under the
        // "disclaimers" tag.
        if (!PreferencesUtil.isVaccinesEnabled(getContext())) {
            new DisclaimerDialog(null, null, null).show(getFragmentManager(), "disclaimers");
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending response from reaching handlers that touch this view's widgets
        // after it is gone.
        if (subscription != null) {
            subscription.dispose();
        }
        // The activity's TabLayout is shared, so this fragment's listener is removed and the tabs
        // are hidden when its view goes away.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter_estudios) {
            Intent intent = new Intent(getActivity(), VacunasFilterActivity.class);
            intent.putExtra("filtro", filter);
            startActivityForResult(intent, FILTER_TURNOS_REQUEST_CODE);
        } else if (item.getItemId() == R.id.action_informacion) {
            // The information screen follows the same minor/adult choice as showCalendario.
            Intent intent = selectedMember.esMenor() ? new Intent(getActivity(), CalendarioInformacionMenoresActivity.class) : new Intent(getActivity(), CalendarioInformacionMayoresActivity.class);
            startActivity(intent);
        }

        // The superclass is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new member clears the date range, updates the title and reloads the current tab for that
     * member.
     */
    @Override
    public void onMemberSelected(MiembroGrupoFamiliar member) {
        selectedMember = member;
        resetFilter();
        updateFilterDisplay();
        loadCurrentTab();
    }

    /**
     * Without a full filter, the range is "1900-01-01" up to today formatted as yyyy-MM-dd. With
     * both dates set, the range is their yyyy-MM-dd forms. The member, contract and document
     * fields come from selectedMember.
     */
    public final void loadVacunas(boolean force) {
        resetToolbar();
        vacunasAdapter.clearVacunas();

        sinContenidoLayout.setVisibility(View.GONE);

        // Disposing the earlier request keeps a slower earlier response from adding its records
        // after this clear.
        if (subscription != null) {
            subscription.dispose();
        }

        Date today = new Date();
        String fechaDesde = "1900-01-01";
        String fechaHasta = isoDateFormat.format(today);

        if (filter.getFechaDesde() != null & filter.getFechaHasta() != null) {
            fechaDesde = isoDateFormat.format(filter.getFechaDesde());
            fechaHasta = isoDateFormat.format(filter.getFechaHasta());
        }

        subscription = cartillaRepository.getVacunas(selectedMember.getPrepaga(), selectedMember.getContra(),
                selectedMember.getInte(), fechaDesde, fechaHasta, selectedMember.getTipoDocumento().getCodigo(),
                selectedMember.getDocumento())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onVacunasLoaded, this::onVacunasError);
    }

    /**
     * The force flag is passed unchanged to getFavoritos. As in loadVacunas, the list is cleared
     * and the previous request is disposed first.
     */
    public final void loadVacunatorios(boolean force) {
        resetToolbar();
        vacunatoriosAdapter.clearItems();
        sinContenidoLayout.setVisibility(View.GONE);

        if (subscription != null) {
            subscription.dispose();
        }
        subscription = cartillaRepository.getFavoritos(force)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onVacunatoriosLoaded, this::onVacunatoriosError);
    }

    /**
     * This neither updates the title nor reloads; callers such as onMemberSelected do both
     * afterwards.
     */
    public void resetFilter() {
        filter = new FilterVacunas();
        hideFilterAndEmptyViews();
    }
}
