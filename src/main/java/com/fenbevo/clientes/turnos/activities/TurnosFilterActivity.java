/*
 * Lets the user edit an appointment filter received from the calling screen and hand it back as
 * the result. onCreate reads the FilterTurnos from the "filtro" extra, and that one object is then
 * changed in place by the family-member checkbox callbacks and both date listeners. The two date
 * pickers limit each other: choosing a start date raises the end picker's minimum, and choosing an
 * end date lowers the start picker's maximum. The filter menu action checks the member selection
 * and either shows an error dialog or returns the filter with RESULT_OK under the same "filtro"
 * key.
 */
package com.fenbevo.clientes.turnos.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.DatePickerFragment;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.adapters.GrupoFamiliarCheckboxAdapter;
import com.fenbevo.clientes.turnos.entities.FilterTurnos;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TurnosFilterActivity extends BaseActivity implements GrupoFamiliarCheckboxAdapter.GrupoFamiliarCheckBoxCallBack{

    // Views are bound by TurnosFilterActivity$$ViewBinder
    public LinearLayout layoutGrupoFamiliar;
    public ListView grupoFamiliar;
    public Toolbar toolbar;

    public LinearLayout dateFilterLayout;
    public Button botonDesde;
    public Button botonHasta;

    public FilterTurnos filter;

    /**
     * Used both ways: the button labels are formatted with it, and the date listeners build the
     * picked day as text and parse it back through it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());


    public DatePickerFragment desdePicker;
    public DatePickerFragment hastaPicker;

    @Override
    public void onMiembroDeselected(MiembroGrupoFamiliar miembro) {
        // Boxing the code with Integer.valueOf selects remove(Object), so the member's code is
        // removed as a value; a bare int on a List would be taken as an index.
        this.filter.getFiltroGrupoFamiliar().remove(Integer.valueOf(miembro.getInte()));
    }

    @Override
    public void onMiembroSelected(MiembroGrupoFamiliar miembro) {
        this.filter.getFiltroGrupoFamiliar().add(Integer.valueOf(miembro.getInte()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.turnos_filter_activity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Every later step dereferences this object, so the caller must put a FilterTurnos under
        // "filtro".
        this.filter = (FilterTurnos) getIntent().getSerializableExtra("filtro");

        SwissApplication mainapp = (SwissApplication)getApplication();

        List<MiembroGrupoFamiliar> miembros = mainapp.getMinorMembers();

        // The checkbox list appears only when there is more than one minor member; the adapter
        // gets this activity as its callback, which adds and removes member codes in the filter.
        if (miembros.size() > 1){
            GrupoFamiliarCheckboxAdapter adapter = new GrupoFamiliarCheckboxAdapter(this, R.layout.turno_grupo_familiar_checkbox_item, miembros , this,this.filter);
            grupoFamiliar.setAdapter(adapter);
            layoutGrupoFamiliar.setVisibility(View.VISIBLE);
        }

        // Only turnos type 1 shows the date range; for other types it is hidden, although the
        // pickers below are still built.
        if(this.filter.getTurnosType() == 1) {
            dateFilterLayout.setVisibility(View.VISIBLE);
        }
        else {
            dateFilterLayout.setVisibility(View.GONE);
        }

        // The start picker runs from a fixed calendar day up to now; the end picker has no minimum
        // until a start date is chosen and is also capped at now.
        Calendar date = Calendar.getInstance();
        date.set(2019, 2, 18);

        Date minDate = date.getTime();
        Date maxDateDesde = new Date();

        desdePicker = DatePickerFragment.newInstance(new Date(), desdeListener, minDate, maxDateDesde);

        Date minDateHasta = null;
        Date maxDateHasta = new Date();

        hastaPicker = DatePickerFragment.newInstance(new Date(), hastaListener, minDateHasta, maxDateHasta);


        // Dates already in the incoming filter preset both the pickers and the button labels, so
        // the screen opens on the previous range.
        if (this.filter.getFechaDesde() != null){
            desdePicker.setDate(this.filter.getFechaDesde());
            botonDesde.setText(dateFormat.format(this.filter.getFechaDesde()));
        }

        if (this.filter.getFechaHasta() != null){
            hastaPicker.setDate(this.filter.getFechaHasta());
            botonHasta.setText(dateFormat.format(this.filter.getFechaHasta()));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like Back; no result is set, so the caller gets RESULT_CANCELED and
                // keeps its own filter.
                onBackPressed();
                return true;
            case R.id.action_filter:
                SwissApplication mainapp = (SwissApplication)getApplication();

                List<MiembroGrupoFamiliar> miembros = mainapp.getMinorMembers();

                boolean vacioF = (this.filter.getFiltroGrupoFamiliar().size() == 0);

                // flag is false only when no member code is selected while the application reports
                // at least one minor member. For example, two minor members with every box
                // unchecked give vacioF true, so flag is false and the error dialog is shown
                // instead of returning.
                boolean flag = !(vacioF & miembros.size() > 0);

                // 1. Instantiate an AlertDialog.Builder with its constructor
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(R.string.turnos_filter_error_title);
                builder.setPositiveButton(R.string.turnos_filter_error_accept, (dialog, which) -> {
                    dialog.dismiss();
                });

                if(false & !flag){
                    builder.setMessage(R.string.turnos_filter_error_messageFyT);
                    builder.create();
                    builder.show();
                }
                else if(!flag){
                    builder.setMessage(R.string.turnos_filter_error_messageF);
                    builder.create();
                    builder.show();
                }
                else{
                    // The changed filter goes back under the same "filtro" key it arrived with.
                    Intent data = new Intent();
                    data.putExtra("filtro", this.filter);
                    setResult(RESULT_OK, data);
                    finish();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Takes a View, as a click handler does; the picker is set to the filter's stored start date
     * before it is shown.
     */
    public void showDesdeTurnos(View v) {

        if (filter.getFechaDesde() != null) desdePicker.setDate(filter.getFechaDesde());
        desdePicker.show(getSupportFragmentManager(), "fragmentDesde");

    }

    /**
     * Same as the start button, for the end date.
     */
    public void showHastaTurnos(View v) {

        if (filter.getFechaHasta() != null) hastaPicker.setDate(filter.getFechaHasta());
        hastaPicker.show(getSupportFragmentManager(), "fragmentHasta");

    }

    public DatePickerDialog.OnDateSetListener desdeListener =new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,int month, int day) {
            try {
                // DatePicker months are zero-based, hence month+1; day 5 with month 0 becomes
                // "5/1/" plus the year before dateFormat parses it. If parsing throws, the start
                // date falls back to the current moment.
                filter.setFechaDesde(dateFormat.parse(String.valueOf(day).concat("/").concat(String.valueOf(month+1)).concat("/").concat(String.valueOf(year))));
            } catch (Exception ex){
                filter.setFechaDesde(new Date());
            }
            // The chosen start becomes the end picker's minimum, so an earlier end date can't be
            // picked.
            hastaPicker.setMinDate2(filter.getFechaDesde().getTime());
            botonDesde.setText(dateFormat.format(filter.getFechaDesde()));
        }
    };


    public DatePickerDialog.OnDateSetListener hastaListener =new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,int month, int day) {
            try {
                filter.setFechaHasta(dateFormat.parse(String.valueOf(day).concat("/").concat(String.valueOf(month+1)).concat("/").concat(String.valueOf(year))));
            } catch (Exception ex){
                filter.setFechaHasta(new Date());
            }
            // The chosen end becomes the start picker's maximum, so the start can't be set after
            // it; parsing and fallback work as for the start date.
            desdePicker.setMaxDate2(filter.getFechaHasta().getTime());
            botonHasta.setText(dateFormat.format(filter.getFechaHasta()));
        }
    };

}
