/*
 * Edits a study-list filter and returns it to the caller. onCreate restores any Filtro passed as
 * "filtroEstudios" into the radio buttons and date labels. The two date pickers keep the range
 * consistent by passing each chosen date to the other picker as a bound. Each pick enables or
 * disables the filter menu item through isRangeValid, and pressing that item writes the radio
 * states into the Filtro and returns it with RESULT_OK.
 */
package com.fenbevo.clientes.estudios.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.DatePickerFragment;
import com.fenbevo.clientes.estudios.entities.Filtro;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FilterEstudiosActivity extends BaseActivity {

    @BindView(R.id.rb_estudios_todos) public RadioButton todosRadioButton;
    @BindView(R.id.rb_estudios_laboratorio) public RadioButton laboratorioRadioButton;
    @BindView(R.id.rb_estudios_informes) public RadioButton informesRadioButton;

    @BindView(R.id.toolbar_elegir_consultorio) public Toolbar toolbar;
    @BindView(R.id.boton_calendar_desde) public Button botonDesde;
    @BindView(R.id.boton_calendar_hasta) public Button botonHasta;

    /**
     * Used both to display dates and to parse the picker's values. A four-digit year parsed
     * against yy is read literally, so 2024 stays 2024.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    public Date fechaDesde = new Date();
    public Date fechaHasta = new Date();

    public DatePickerFragment datePickerDesde;
    public DatePickerFragment datePickerHasta;

    public Filtro filtro = new Filtro();

    public MenuItem filterMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.estudios_filter_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Filtros");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        // Both pickers must exist before the incoming filter is applied below, because a stored
        // desde date is pushed into datePickerHasta.
        datePickerHasta = DatePickerFragment.newInstance(new Date(), hastaListener, fechaDesde, new Date());
        datePickerDesde = DatePickerFragment.newInstance(new Date(), desdeListener, null, fechaHasta);

        if (getIntent().getSerializableExtra("filtroEstudios") != null) {
            filtro = (Filtro) getIntent().getSerializableExtra("filtroEstudios");

            // mostrarTodos wins. Otherwise laboratorio is checked if its flag is set, and any
            // other combination, including all flags false, checks informes.
            if (filtro.isMostrarTodos()) {
                todosRadioButton.setChecked(true);
                laboratorioRadioButton.setChecked(false);
                informesRadioButton.setChecked(false);
            } else {
                todosRadioButton.setChecked(false);
                if (filtro.isMostrarLaboratorios()) {
                    laboratorioRadioButton.setChecked(true);
                    informesRadioButton.setChecked(false);
                } else {
                    laboratorioRadioButton.setChecked(false);
                    informesRadioButton.setChecked(true);
                }
            }

            // A null date leaves the button with its layout text.
            if (filtro.getFechaDesde() != null) {
                botonDesde.setText(dateFormat.format(filtro.getFechaDesde()));
            }

            if (filtro.getFechaHasta() != null) {
                botonHasta.setText(dateFormat.format(filtro.getFechaHasta()));
            }

            // These fields take the stored values even when null, replacing the current-time
            // defaults.
            fechaDesde = filtro.getFechaDesde();
            fechaHasta = filtro.getFechaHasta();
            if (fechaDesde != null) {
                datePickerHasta.setMinDate2(fechaDesde.getTime());
            }
        } else {
            todosRadioButton.setChecked(true);
            laboratorioRadioButton.setChecked(false);
            informesRadioButton.setChecked(false);
        }

    }

    // The range is valid when both dates are set or neither is
    public final boolean isRangeValid() {
        // Works on filtro's dates, not on fechaDesde and fechaHasta. With desde set and hasta null
        // both groups are true, so the result is false. With both null the first group is true but
        // the second is false, so the range is valid.
        if ((filtro.getFechaDesde() == null || filtro.getFechaHasta() == null)
                && (filtro.getFechaDesde() != null || filtro.getFechaHasta() != null)) {
            return false;
        }

        return true;
    }

    public DatePickerDialog.OnDateSetListener desdeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            try {
                // DatePicker months start at 0, hence month + 1. Picking day 5 of month index 2 in
                // 2024 builds "5/3/2024", which parses as March 5 at midnight and shows as
                // 05/03/24. A parse failure falls back to the current date and time.
                filtro.setFechaDesde(dateFormat.parse(String.valueOf(dayOfMonth).concat("/").concat(String.valueOf((month + 1))).concat("/").concat(String.valueOf(year))));
            } catch (Exception exception) {
                filtro.setFechaDesde(new Date());
            }
            // The chosen desde date becomes the lower bound passed to the hasta picker through
            // setMinDate2.
            datePickerHasta.setMinDate2(filtro.getFechaDesde().getTime());
            botonDesde.setText(dateFormat.format(filtro.getFechaDesde()));

            // Relies on onCreateOptionsMenu having already assigned filterMenuItem.
            filterMenuItem.setEnabled(isRangeValid());
        }
    };

    public DatePickerDialog.OnDateSetListener hastaListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            try {
                filtro.setFechaHasta(dateFormat.parse(String.valueOf(dayOfMonth).concat("/").concat(String.valueOf((month + 1))).concat("/").concat(String.valueOf(year))));
            } catch (Exception exception) {
                filtro.setFechaHasta(new Date());
            }
            // Mirrors the desde listener: the chosen hasta date becomes the bound passed to the
            // desde picker through setMaxDate2.
            datePickerDesde.setMaxDate2(filtro.getFechaHasta().getTime());
            botonHasta.setText(dateFormat.format(filtro.getFechaHasta()));

            filterMenuItem.setEnabled(isRangeValid());
        }
    };

    /**
     * Preselects the stored desde date; with none, the picker keeps whatever date it already
     * holds.
     */
    public void mostrarDesde(View view) {
        if (filtro.getFechaDesde()!=null){
            datePickerDesde.setDate(filtro.getFechaDesde());
        }
        datePickerDesde.show(getSupportFragmentManager(), "fragmentDesde");
    }

    public void mostrarHasta(View view) {
            if (filtro.getFechaHasta()!=null){
                datePickerHasta.setDate(filtro.getFechaHasta());
            }
            datePickerHasta.show(getSupportFragmentManager(), "fragmentHasta");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        filterMenuItem = menu.findItem(R.id.action_filter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter) {

            // Nothing is returned unless the range is valid, and the radio states are copied into
            // filtro only at this point.
            if (isRangeValid()) {
                filtro.setMostrarTodos(todosRadioButton.isChecked());
                filtro.setMostrarInformesImagenes(informesRadioButton.isChecked());
                filtro.setMostrarLaboratorios(laboratorioRadioButton.isChecked());
                Intent intent = new Intent();
                intent.putExtra("filtroEstudios", filtro);

                // When this activity runs inside a parent activity, the result is set on the
                // parent so the caller receives it.
                if (getParent() == null) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    this.getParent().setResult(Activity.RESULT_OK, intent);
                }

                finish();
            } else {
                // Reached only when exactly one date is set, so one of these two messages is
                // always shown.
                if (filtro.getFechaDesde() == null) {
                    showResultDialog(getString(R.string.filtro_estudios_fecha_desde), "", false);
                } else if (filtro.getFechaHasta() == null) {
                    showResultDialog(getString(R.string.filtro_estudios_fecha_hasta), "", false);
                }
            }
            // Returning true marks the menu event as handled whether or not the filter was
            // applied.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
