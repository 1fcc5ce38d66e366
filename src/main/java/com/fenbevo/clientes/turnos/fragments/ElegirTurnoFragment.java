/*
 * Lets the user pick an appointment day and lists the available slots for it, backed by the host
 * ConfeccionTurnoActivity and an injected TurnosRepository. initialize() sets the calendar to now,
 * limits the date picker to the next RANGO_MESES_FECHA_DISPONIBLE months and runs loadTurnos,
 * whose result moves the calendar to the date of the first slot returned or, when there is none,
 * steps the pager back. Arrow clicks, picked dates and filter changes go through
 * reloadTurnosForDate, which uses the filtered repository call and leaves the calendar where it
 * is. The calendar, adapter and filtro fields are the shared state that buildCriteria turns into
 * each query.
 */
package com.fenbevo.clientes.turnos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.DatePickerFragment;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.activities.FilterFechasTurnosActivity;
import com.fenbevo.clientes.turnos.adapters.FechaTurnoRecyclerViewAdapter;
import com.fenbevo.clientes.turnos.entities.FiltroFechasTurnos;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.turnos.entities.TurnosDisponiblesConSexoPrestadorCriteria;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment to select the appointment for a Turno.
 */
public class ElegirTurnoFragment extends ViewPagerFragment implements DatePickerDialog.OnDateSetListener {

    // The list view holding the Turno options
    public RecyclerView turnosDiaRecyclerView;

    public RecyclerView turnosDiaRecyclerFavsView;

    // The adapter for the list view
    public FechaTurnoRecyclerViewAdapter adapter;

    // Calendar holding the selected date
    public Calendar calendar;

    // Date picker fragment
    public DatePickerFragment datePicker;

    // Text view to display the date in the UI
    public TextView fechaTextView;

    /**
     * Built in onCreateView from the Spanish name arrays below and installed into
     * displayDateFormat.
     */
    public DateFormatSymbols dateFormatSymbols;

    public String shortMonthNames[] = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic"};
    public String monthNames[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /**
     * Indexed by Calendar day constants, which start at SUNDAY = 1, so index 0 only pads the
     * array.
     */
    public String shortWeekdayNames[] = {"", "Dom", "Lun", "Mar", "Mié", "Jue", "Vie", "Sáb"};

    // Parser to create display date representation
    public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());

    // Parser to create API date representation
    public static final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    // Max months ahead available for the user to select
    public static final int RANGO_MESES_FECHA_DISPONIBLE = 6;

    // Request code for filtering Turnos
    public static final int FILTER_FECHAS_TURNOS_REQUEST_CODE = 42;

    // Data objects for the filter
    public FiltroFechasTurnos filtro;

    public TextView ultimoDiaTextView;

    /**
     * Empty-state layout: hidden at the start of every load, shown when a result is empty and no
     * filter is set, or when the user picks continuar_buscando in the no-results dialog.
     */
    public LinearLayout layoutSinTurnos;

    /**
     * Its click advances one day through loadTurnos, not reloadTurnosForDate, so the result may
     * move the calendar further or step the pager back.
     */
    public Button buttonProximoDia;

    public TextView textoProximoDia;

    public ImageView irDiaAnterior;

    public ImageView irDiaSiguiente;

    /**
     * Filter indicator: shown when the filter screen returns RESULT_OK, hidden when the filter is
     * cleared or the no-results dialog opens.
     */
    public FrameLayout layoutFiltroAplicado;

    public TextView botonFiltrados;

    public TurnosRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before any load, since loadTurnos and reloadTurnosForDate both call the
        // repository field set through this component.
        getSwissApplication().getAppComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items from other pages, so only menu_filter_turnos, which carries
        // action_filter, is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_filter_turnos, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Get the view for the step's content
        View view = inflater.inflate(R.layout.turnos_elegir_fecha_fragment, container, false);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);

        ButterKnife.bind(this, view);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Only the main list gets a layout manager here; its adapter is attached later in
        // initialize.
        turnosDiaRecyclerView.setLayoutManager(llm);

        dateFormatSymbols = DateFormatSymbols.getInstance();
        // The pattern EEE reads the short weekday names and MMM the short month names, so the
        // header is in Spanish whatever the device locale; a Monday the 5th of January shows as
        // Lun 05 Ene.
        dateFormatSymbols.setShortMonths(shortMonthNames);
        dateFormatSymbols.setShortWeekdays(shortWeekdayNames);
        dateFormatSymbols.setMonths(monthNames);

        // displayDateFormat is static, so these symbols apply to every use of it in the process.
        displayDateFormat.setDateFormatSymbols(dateFormatSymbols);

        botonFiltrados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClearFilterRequested();
            }
        });

        return view;
    }

    /**
     * Method to initialize the views
     */
    public void initialize() {

        // Starts at the current time; this is the day that is shown and queried until a result or
        // the user moves it.
        calendar = Calendar.getInstance();

        buttonProximoDia.setOnClickListener(this::onNextDayButtonClicked);

        Calendar calendar2 = Calendar.getInstance();
        // calendar2 is the picker's upper bound; Calendar clamps the day, so a 31st of August plus
        // six months gives the last day of February.
        calendar2.add(Calendar.MONTH, RANGO_MESES_FECHA_DISPONIBLE);

        // Create the date picker
        datePicker = DatePickerFragment.newInstance(calendar.getTime(), this, calendar.getTime(), calendar2.getTime());
        irDiaAnterior.setOnClickListener(this::onPreviousDayClicked);
        irDiaSiguiente.setOnClickListener(this::onNextDayArrowClicked);
        fechaTextView.setOnClickListener(this::onDateFieldClicked);

        // The adapter exists only from here on, so loadTurnos, reloadTurnosForDate and showTurnos
        // need initialize to have run; updateContent checks for null because of this.
        adapter = new FechaTurnoRecyclerViewAdapter((ConfeccionTurnoActivity) getActivity());

        turnosDiaRecyclerView.setAdapter(adapter);
        loadTurnos();
    }

    /**
     * This method loads the turnos, for the specified date, and onwards
     */
    public final void loadTurnos() {
        // Clears the previous day's rows and the empty state before the request, so old slots are
        // not shown while the progress indicator is up.
        adapter.clear();
        layoutSinTurnos.setVisibility(View.GONE);
        resetToolbar();
        TurnosDisponiblesConSexoPrestadorCriteria turnosDisponiblesConSexoPrestadorCriteria = buildCriteria();
        // The first load looks from the calendar's day onwards, up to the picker's range.
        Calendar fechaHasta = (Calendar) calendar.clone();
        fechaHasta.add(Calendar.MONTH, RANGO_MESES_FECHA_DISPONIBLE);
        turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setFechaHasta(AndroidUtils.formatCompactDate(fechaHasta.getTime()));

        // Results arrive in onFirstTurnosLoaded or onFirstTurnosError after the RxUtils scheduler
        // transformer is applied.
        repository.getTurnosDisponibles(
                ((ConfeccionTurnoActivity) getActivity()).getPrestacion(), turnosDisponiblesConSexoPrestadorCriteria)
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(this::onFirstTurnosLoaded, this::onFirstTurnosError);
    }

    /**
     * This method is invoked when the user clicks the next day button
     *
     * @param view the next day button
     */
    private void onNextDayButtonClicked(final View view) {

        // Unlike the arrows, this uses loadTurnos, which does not refresh the header itself;
        // onFirstTurnosLoaded does when slots are found.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        loadTurnos();
    }

    /**
     * This method is invoked when the previous day icon is pressed
     */
    private void onPreviousDayClicked(final View v) {

        // DAY_OF_YEAR addition rolls across month and year ends, so the 1st of January becomes the
        // 31st of December of the year before.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        reloadTurnosForDate();
    }

    /**
     * This method is invoked when the user clicks the next day arrow
     */
    private void onNextDayArrowClicked(final View view) {

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        reloadTurnosForDate();
    }

    /**
     * This method is invoked when the user selects the date field
     * to show the DatePickerDialog
     *
     * @param dateView the date view being clicked
     */
    private void onDateFieldClicked(final View dateView) {

        datePicker.show(getActivity().getSupportFragmentManager(), "datepickerturnos");
    }

    /**
     * This method is invoked when the Clear filter button is pressed
     */
    private void onClearFilterRequested() {

        clearFilter();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePickerDialog months are zero-based like Calendar.MONTH, so March arrives as 2 and is
        // stored as is; the time of day is kept.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Picked dates use the filtered reload, so the calendar stays on the picked day even when
        // it has no slots.
        reloadTurnosForDate();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                updateContent();
                return true;
            }
            case R.id.action_filter: {
                // The filter screen receives the current filtro, null when none, and the
                // activity's datos consulta; its answer comes back to onActivityResult under
                // FILTER_FECHAS_TURNOS_REQUEST_CODE.
                final Intent filterIntent = new Intent(getActivity(), FilterFechasTurnosActivity.class);
                filterIntent.putExtra("param_filtro", filtro);
                filterIntent.putExtra("param_prestadores", ((ConfeccionTurnoActivity) getActivity()).buildDatosConsulta());
                startActivityForResult(filterIntent, FILTER_FECHAS_TURNOS_REQUEST_CODE);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateContent() {

        // Clear the state of the adapter
        if (adapter != null) {
            // adapter is null until initialize runs.
            adapter.clear();
        }

        ViewPager pager = ((ConfeccionTurnoActivity) getActivity()).getPager();
        // Steps back one page; unlike the practice step it leaves the activity's selections as
        // they are.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    @Override
    public void onPageVisible() {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.titulo_elegir_turno);
    }

    /**
     * Starts from the activity's criteria and sets fechaDesde and fechaHasta both to the
     * calendar's day, so the query covers one day; an active filter then narrows it.
     */
    public final TurnosDisponiblesConSexoPrestadorCriteria buildCriteria() {
        final TurnosDisponiblesConSexoPrestadorCriteria turnosDisponiblesConSexoPrestadorCriteria = ((ConfeccionTurnoActivity) getActivity()).buildCriteria();
        turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setFechaDesde(AndroidUtils.formatCompactDate(calendar.getTime()));
        turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setFechaHasta(AndroidUtils.formatCompactDate(calendar.getTime()));

        if (filtro != null) {
            applyFilterToCriteria(turnosDisponiblesConSexoPrestadorCriteria);
        }
        return turnosDisponiblesConSexoPrestadorCriteria;
    }

    /**
     * Clear the filter data to reload all the results
     */
    public final void clearFilter() {

        // The indicator is hidden and filtro nulled before the reload, so buildCriteria no longer
        // applies the filter.
        layoutFiltroAplicado.setVisibility(View.GONE);
        filtro = null;
        reloadTurnosForDate();
    }

    /**
     * This method updates the displayed date for the selected values
     */
    public final void updateDateText() {

        fechaTextView.setText(displayDateFormat.format(calendar.getTime()));
        datePicker.setDate(calendar.getTime());
    }


    /**
     * Copies the filter onto the criteria: the prestador only when a specific one is chosen, the
     * hour range always, even when its values are null.
     */
    public final void applyFilterToCriteria(TurnosDisponiblesConSexoPrestadorCriteria turnosDisponiblesConSexoPrestadorCriteria) {
        if (filtro != null) {
            // "-1" stands for no specific prestador
            if (filtro.getPrestador() != null && !filtro.getPrestador().getPrestad().equalsIgnoreCase("-1")) {
                turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setPrestad(filtro.getPrestador().getPrestad());
            }
            turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setHoraDesde(filtro.getHoraDesde());
            turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setHoraHasta(filtro.getHoraHasta());

            // Both sexes clears the field; otherwise F when muestraFemenino is set, else M, so
            // both flags false gives M.
            if (filtro.isMuestraAmbos()) turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setSexoPrestador(null);
            else turnosDisponiblesConSexoPrestadorCriteria.getCriteria().setSexoPrestador(filtro.isMuestraFemenino() ? "F" : "M");
        }
    }

    /**
     * Reloads the calendar's day without moving it: the header is updated before the request so it
     * already shows the new day while loading, and results go to onTurnosLoaded.
     */
    public final void reloadTurnosForDate() {
        adapter.clear();
        layoutSinTurnos.setVisibility(View.GONE);
        updateDateText();
        TurnosDisponiblesConSexoPrestadorCriteria turnosDisponiblesConSexoPrestadorCriteria = buildCriteria();
        resetToolbar();
        repository.getTurnosDisponiblesFiltrados(
                ((ConfeccionTurnoActivity) getActivity()).getPrestacion(),
                turnosDisponiblesConSexoPrestadorCriteria)
                .compose(RxUtils.getSchedulerTransformer())
                .subscribe(this::onTurnosLoaded, this::onTurnosError);
    }

    /**
     * Shown when a filtered search finds nothing. editar_filtro reopens the filter screen with the
     * current filtro, quitar_filtro clears it and reloads, and continuar_buscando keeps the filter
     * and shows the empty layout; setCancelable(false) makes the user pick one of the three.
     */
    public final void showNoTurnosFilterDialog() {
        layoutFiltroAplicado.setVisibility(View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_Holo_Light_Dialog_Alert).
                setMessage(getString(R.string.sin_turnos_disponibles_filtro)).
                setPositiveButton(R.string.editar_filtro, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        layoutFiltroAplicado.setVisibility(View.GONE);
                        final Intent filterIntent = new Intent(getActivity(), FilterFechasTurnosActivity.class);
                        filterIntent.putExtra("param_filtro", filtro);
                        filterIntent.putExtra("param_prestadores", ((ConfeccionTurnoActivity) getActivity()).buildDatosConsulta());
                        dialogInterface.dismiss();
                        startActivityForResult(filterIntent, FILTER_FECHAS_TURNOS_REQUEST_CODE);

                    }
                }).
                setNegativeButton(R.string.quitar_filtro, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        onClearFilterRequested();
                    }
                }).
                setNeutralButton(R.string.continuar_buscando, new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        layoutSinTurnos.setVisibility(View.VISIBLE);
                        dialogInterface.dismiss();
                    }
                }).
                setCancelable(false).
                show();
        ((BaseActivity) getActivity()).styleDialog(dialog);
    }

    public final void showTurnos(List<TurnoDisponibles> turnos) {

        if (turnos.isEmpty()) {
            // With a filter the user gets the dialog instead of the empty layout; either way the
            // adapter is still given the empty list below.
            if (filtro != null) showNoTurnosFilterDialog();
            else {
                layoutSinTurnos.setVisibility(View.VISIBLE);
            }
        }

        if (filtro != null) {
            // With a filter the adapter applies the hour range again to the returned slots.
            adapter.filterByRange(turnos, filtro.getHoraDesde(), filtro.getHoraHasta());
        } else {
            adapter.setTurnos(turnos);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILTER_FECHAS_TURNOS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                layoutFiltroAplicado.setVisibility(View.VISIBLE);
                // filtro_aplicado carries the new filter; it is stored before the reload so
                // buildCriteria uses it.
                filtro = (FiltroFechasTurnos) data.getSerializableExtra("filtro_aplicado");
                reloadTurnosForDate();
            }
            // Any other result (the filter screen left without applying) keeps the filter in
            // force, with its indicator and the list it gave.
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filtered-reload success: unlike the first load, the calendar is not moved.
     */
    private void onTurnosLoaded(List<TurnoDisponibles> turnos) throws Exception {
        hideProgress();
        showTurnos(turnos);
    }

    /**
     * On failure the list stays empty from the clear done before the request.
     */
    private void onTurnosError(Throwable throwable) throws Exception {
        Log.e("ConfeccionTurno", "Error al obtener los turnos disponibles");
        hideProgress();
    }

    /**
     * Same as onTurnosError but also logs an analytics event.
     */
    private void onFirstTurnosError(Throwable throwable) throws Exception {
        Log.e("ConfeccionTurno", "Error al obtener los turnos disponibles");
        hideProgress();
        GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_ERRORNOHAYTURN");
    }

    /**
     * First-load handler. With slots, the calendar jumps to the date of the first one, so a
     * request for today whose first slot is three days later shows that day; a parse failure
     * leaves the calendar on the requested day. With none, an error is shown and the pager steps
     * back.
     */
    private void onFirstTurnosLoaded(List<TurnoDisponibles> turnosDiaList) throws Exception {
        hideProgress();
        showTurnos(turnosDiaList);

        if (!turnosDiaList.isEmpty()) {
            try {
                // Set the actual date for the first result
                Date date = apiDateFormat.parse(turnosDiaList.get(0).getFecha());
                calendar.setTime(date);
                updateDateText();
                GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_ELEGIRTURN");
            } catch (ParseException e) {
                Log.e("ConfeccionTurno", "No se pudo parsear la fecha: " + turnosDiaList.get(0).getFecha());
            }
        } else {
            ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.sin_turnos_disponibles));
            // updateContent clears the adapter and returns to the previous page, taking the user
            // off this step.
            updateContent();
            GoogleAnalytics.logEvent2(getContext(), "AND_TURNOS_ERRORNOHAYTURN");
        }
    }
}
