/*
 * Lets the user narrow an appointment search by start time, end time, specialist sex and one
 * provider, editing the FiltroFechasTurnos that arrives in the "param_filtro" extra, or a new one.
 * The filter goes back as "filtro_aplicado" with RESULT_OK when the filter menu item is picked.
 * Both time listeners show "HH:mm" on their button and store "HHmm" in the filter. The three radio
 * buttons keep selectedFilter and the filter's sex flags in step, and each real change reloads the
 * provider spinner through loadPrestadores. onCreate must inject and bind views before anything
 * else, and the "param_prestadores" extra must be present, because loadPrestadores reads
 * datosConsulta without a null check.
 */
package com.fenbevo.clientes.turnos.activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.TimePickerFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.turnos.adapters.SpinnerFilterAdapter;
import com.fenbevo.clientes.turnos.entities.DatosConsultaPrestadores;
import com.fenbevo.clientes.turnos.entities.FiltroFechasTurnos;
import com.fenbevo.clientes.turnos.entities.PrestadorListado;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

public class FilterFechasTurnosActivity extends BaseActivity {


    /**
     * Assigned by FilterFechasTurnosActivity$$ViewBinder, as are the other view fields below;
     * nothing in this class assigns them.
     */
    public Spinner spinnerPrestadores;

    public Button botonHoraDesde;
    public Button botonHoraHasta;
    public Toolbar toolbar;

    public RadioButton rbAmbos;

    public RadioButton rbFemenino;

    public RadioButton rbMasculino;

    /**
     * The one filter object that the time listeners, radio clicks and the filter action all write
     * to, and that is returned to the caller.
     */
    public FiltroFechasTurnos filtro;
    public SpinnerFilterAdapter spinnerAdapter;
    public TurnosRepository turnosRepository;
    public TimePickerFragment timePickerDesde;
    public TimePickerFragment timePickerHasta;


    /**
     * A first spinner entry with id "-1" that populateSpinner puts at index 0 of every loaded
     * list.
     */
    public PrestadorListado prestadorTodos;

    /**
     * 0 means both sexes, 1 female, 2 male; the radio listeners compare against it to skip a
     * reload when the already-selected option is clicked again.
     */
    public Integer selectedFilter = 0;

    public DatosConsultaPrestadores datosConsulta;

    private Disposable prestadoresDisposable;

    /**
     * Builds a Calendar for the current moment with the chosen hour and minute, then formats it
     * twice. For example, 9:05 shows "09:05" on the button and stores "0905" in the filter.
     */
    public TimePickerDialog.OnTimeSetListener timeDesdeListener = new TimePickerDialog.OnTimeSetListener() {

        private static final String formatDesdeEnviado = "HHmm";

        @Override
        public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {

            SimpleDateFormat fChidaDesde = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, selectedHour);
            c.set(Calendar.MINUTE, selectedMinute);

            botonHoraDesde.setText(fChidaDesde.format(c.getTime()));

            // The button text is updated even when there is no filter to store the value in.
            if(filtro!=null) {
                SimpleDateFormat fDesde = new SimpleDateFormat(formatDesdeEnviado, Locale.getDefault());
                filtro.setHoraDesde(fDesde.format(c.getTime()));
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_filter, which onOptionsItemSelected turns into the
        // returned result.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Mirrors timeDesdeListener for the end time. For example, 18:30 shows "18:30" and stores
     * "1830" through setHoraHasta.
     */
    public TimePickerDialog.OnTimeSetListener timeHastaListener = new TimePickerDialog.OnTimeSetListener() {

        private static final String formatHastaEnviado = "HHmm";

        @Override
        public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {

            SimpleDateFormat fChidaHasta = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, selectedHour);
            c.set(Calendar.MINUTE, selectedMinute);

            botonHoraHasta.setText(fChidaHasta.format(c.getTime()));

            if(filtro!=null) {
                SimpleDateFormat fHasta = new SimpleDateFormat(formatHastaEnviado, Locale.getDefault());
                filtro.setHoraHasta(fHasta.format(c.getTime()));
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection runs first because turnosRepository is used by the loadPrestadores call at the
        // end of this method.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.turnos_filter_fecha_activity);
        // The layout is set before ButterKnife.bind(this), and the view fields are read only after
        // that call.
        ButterKnife.bind(this);

        // Built again on every onCreate. Its name uses the same string that is handed to
        // SpinnerFilterAdapter.
        prestadorTodos = new PrestadorListado();
        prestadorTodos.setPrestad("-1");
        prestadorTodos.setAperazon("");
        prestadorTodos.setNombre(getString(R.string.nombre_especialista));

        filtro  = (FiltroFechasTurnos) getIntent().getSerializableExtra("param_filtro");
        // Without the extra, a fresh filter with its default flags and times is edited instead.
        if(filtro == null) filtro = new FiltroFechasTurnos();

        // Each time button gets its own fragment and listener, so the two values never share a
        // callback.
        timePickerDesde = new TimePickerFragment();
        timePickerDesde.setOnTimeSetListener(timeDesdeListener);

        timePickerHasta = new TimePickerFragment();
        timePickerHasta.setOnTimeSetListener(timeHastaListener);

        // Must be non-null: loadPrestadores reads its fields on the first call at the end of
        // onCreate.
        datosConsulta = (DatosConsultaPrestadores) getIntent().getSerializableExtra("param_prestadores");

        rbAmbos.setChecked(filtro.isMuestraAmbos());
        rbFemenino.setChecked(filtro.isMuestraFemenino());
        rbMasculino.setChecked(filtro.isMuestraMasculino());

        // Derived from the flags. When neither "both" nor female is set, the result is 2, even if
        // the male flag is also false.
        if(filtro.isMuestraAmbos()) selectedFilter = 0;
        else {
            selectedFilter = filtro.isMuestraFemenino() ? 1 : 2;
        }

        // Each radio listener sets exactly one sex flag, records the option in selectedFilter and
        // reloads providers for that sex.
        rbAmbos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!selectedFilter.equals(0)) {
                    selectedFilter = 0;
                    filtro.setMuestraAmbos(true);
                    filtro.setMuestraFemenino(false);
                    filtro.setMuestraMasculino(false);

                    loadPrestadores();
                }
            }
        });

        rbFemenino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!selectedFilter.equals(1)) {
                    selectedFilter = 1;
                    filtro.setMuestraAmbos(false);
                    filtro.setMuestraFemenino(true);
                    filtro.setMuestraMasculino(false);

                    loadPrestadores();
                }
            }
        });

        rbMasculino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!selectedFilter.equals(2)) {
                    selectedFilter = 2;
                    filtro.setMuestraAmbos(false);
                    filtro.setMuestraFemenino(false);
                    filtro.setMuestraMasculino(true);

                    loadPrestadores();
                }
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.filtros);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        botonHoraDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerDesde.show(getSupportFragmentManager(), "timepickerDesde");
            }
        });
        botonHoraHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerHasta.show(getSupportFragmentManager(), "timepickerHasta");
            }
        });

        // The first load uses the sex flags that came with the incoming filter.
        loadPrestadores();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Cancelling returns no intent, so edits made to filtro on this screen are
                // dropped.
                setResult(RESULT_CANCELED);
                onBackPressed();
                return true;
            case R.id.action_filter:

                Intent returnIntent = new Intent();

                // This may be prestadorTodos (id "-1"). If no list was ever loaded, the spinner
                // has no adapter and getSelectedItem returns null.
                filtro.setPrestador((PrestadorListado) spinnerPrestadores.getSelectedItem());
                // The flags are read again from the radio buttons, so the returned filter matches
                // what is checked on screen.
                filtro.setMuestraAmbos(rbAmbos.isChecked());
                filtro.setMuestraFemenino(rbFemenino.isChecked());
                filtro.setMuestraMasculino(rbMasculino.isChecked());

                returnIntent.putExtra("filtro_aplicado", filtro);

                setResult(RESULT_OK, returnIntent);
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public final void loadPrestadores() {

        // The progress indicator is dismissed in both onPrestadoresLoaded and onPrestadoresError.
        showProgress();

        // sexo del especialista: null cuando se muestran ambos
        String sexoEspecialista = null;

        // Maps the flags to "F", "M" or null. Female wins if both flags were somehow set.
        if(filtro.isMuestraFemenino()) {
            sexoEspecialista = "F";
        } else {
            if(filtro.isMuestraMasculino()) {
                sexoEspecialista = "M";
            }
        }

        // getSchedulerTransformer is applied before subscribing. Success goes to
        // onPrestadoresLoaded and failure to onPrestadoresError.
        prestadoresDisposable = turnosRepository.getPrestadores(datosConsulta.getIdAplicativo(), datosConsulta.getEdad(), sexoEspecialista, datosConsulta.getIdEspecialidad(), datosConsulta.getIdPractica(), datosConsulta.getCentroIds()).compose(RxUtils.getSchedulerTransformer()).subscribe(this::onPrestadoresLoaded, this::onPrestadoresError);
    }

    @Override
    protected void onDestroy() {
        if (prestadoresDisposable != null) prestadoresDisposable.dispose();
        super.onDestroy();
    }

    private void onPrestadoresLoaded( List<PrestadorListado> listado) throws Exception {

        dismissProgress();
        populateSpinner(listado);
    }

    /**
     * The failure is only logged: the spinner keeps whatever adapter it already had, or stays
     * empty on the first load.
     */
    private void onPrestadoresError(Throwable throwable) throws Exception {
        Log.e("ConfeccionTurno","Error al obtener prestadores: " + throwable);
        dismissProgress();
    }

    public final void populateSpinner(List<PrestadorListado> listado) {
        // Inserts into the caller's list, so the list must allow add; every reload gets a fresh
        // prestadorTodos at position 0.
        listado.add(0, prestadorTodos);
        // A new adapter is built per load, so the adapter's show-provider flag starts again from
        // its initial state after each reload.
        spinnerAdapter = new SpinnerFilterAdapter(this.getLayoutInflater(), listado, getString(R.string.nombre_especialista));
        spinnerPrestadores.setAdapter(spinnerAdapter);
        spinnerPrestadores.setOnTouchListener(spinnerTouchListener);
    }

    // Al soltar el dedo sobre el spinner, el adapter pasa a mostrar los prestadores
    public View.OnTouchListener spinnerTouchListener = new View.OnTouchListener() {
        // Acts on any event other than cancel, down or move, such as ACTION_UP. It returns false,
        // so the spinner still handles the touch itself.
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if(motionEvent.getAction() != MotionEvent.ACTION_CANCEL && motionEvent.getAction() != MotionEvent.ACTION_DOWN && motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
                spinnerAdapter.setShowPrestador(true);
                spinnerAdapter.notifyDataSetChanged();
            }
            return false;
        }
    };

}
