/*
 * Lets the user pick an optional start and end date for a FilterVacunas passed in under the
 * "filtro" extra, then returns the edited filter as the activity result. onCreate reads the filter
 * and seeds two date pickers and their buttons from it. The two OnDateSetListeners write each
 * picked date into that shared filter, tighten the other picker's bound so the range cannot
 * invert, and enable the filter menu item through isDateRangeValid. The filter action returns the
 * filter with RESULT_OK; the home button just goes back.
 */
package com.fenbevo.clientes.vacunas.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.DatePickerFragment;
import com.fenbevo.clientes.vacunas.entities.FilterVacunas;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VacunasFilterActivity extends BaseActivity {

    public Toolbar toolbar;

    public LinearLayout dateFilterLayout;
    public Button botonDesde;
    public Button botonHasta;

    public FilterVacunas filter;

    public DatePickerFragment desdeDatePicker;
    public DatePickerFragment hastaDatePicker;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

    public MenuItem filterMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vacunas_filter_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The caller must put a FilterVacunas under "filtro", because it is dereferenced below
        // without a null check; this one instance is edited in place and later returned.
        filter = (FilterVacunas)getIntent().getSerializableExtra("filtro");

        desdeDatePicker = DatePickerFragment.newInstance(
                new Date(),
                desdeListener,
                null,
                new Date());

        hastaDatePicker = DatePickerFragment.newInstance(
                new Date(),
                hastaListener,
                null,
                new Date());

        // Restore dates already in the filter so the buttons and pickers show the previous range
        // when the screen reopens.
        if(filter.getFechaDesde() != null) {
            desdeDatePicker.setDate(filter.getFechaDesde());
            botonDesde.setText(dateFormat.format(filter.getFechaDesde()));
        }
        if(filter.getFechaHasta() != null) {
            hastaDatePicker.setDate(filter.getFechaHasta());
            botonHasta.setText(dateFormat.format(filter.getFechaHasta()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);

        filterMenuItem = menu.findItem(R.id.action_filter);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                // Only this path sets RESULT_OK; leaving via home or back keeps the default
                // RESULT_CANCELED, so the caller gets no filter back.
                Intent intent = new Intent();
                intent.putExtra("filtro", filter);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showDesde(View v) {
        // Resync the picker with the filter before showing it, so it opens on the last chosen date
        // rather than today.
        if(filter.getFechaDesde() != null)
            desdeDatePicker.setDate(filter.getFechaDesde());

        desdeDatePicker.show(getSupportFragmentManager(), "fragmentDesde");
    }

    public void showHasta(View v) {
        if(filter.getFechaHasta() != null)
            hastaDatePicker.setDate(filter.getFechaHasta());

        hastaDatePicker.show(getSupportFragmentManager(), "fragmentHasta");
    }

    public DatePickerDialog.OnDateSetListener desdeListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            try {
                // DatePicker months start at 0, hence month + 1: day 5 of month index 0 builds
                // "5/1/" plus the year, which dateFormat parses back to a Date at the start of
                // that day.
                filter.setFechaDesde(dateFormat.parse(String.valueOf(dayOfMonth).concat("/")
                        .concat(String.valueOf(month + 1)).concat("/")
                        .concat(String.valueOf(year))));
            } catch (Exception e) {
                // If parsing fails the start falls back to the current moment, so the code below
                // never sees a null.
                filter.setFechaDesde(new Date());
            }

            // The end picker can no longer go earlier than the new start.
            hastaDatePicker.setMinDate2(filter.getFechaDesde().getTime());

            botonDesde.setText(dateFormat.format(filter.getFechaDesde()));
            filterMenuItem.setEnabled(isDateRangeValid());
        }
    };

    public DatePickerDialog.OnDateSetListener hastaListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            try {
                filter.setFechaHasta(dateFormat.parse(String.valueOf(dayOfMonth).concat("/")
                        .concat(String.valueOf(month + 1)).concat("/")
                        .concat(String.valueOf(year))));
            } catch (Exception e) {
                filter.setFechaHasta(new Date());
            }

            // Mirrors the start listener: the start picker can no longer go later than the new
            // end.
            desdeDatePicker.setMaxDate2(filter.getFechaHasta().getTime());

            botonHasta.setText(dateFormat.format(filter.getFechaHasta()));
            filterMenuItem.setEnabled(isDateRangeValid());
        }
    };

    /**
     * True when both dates are set or both are empty, false when exactly one is set; with a start
     * and a null end the first test is true and the second is true, so it returns false.
     */
    public final boolean isDateRangeValid() {

        if((filter.getFechaDesde() == null || filter.getFechaHasta() == null)
                && (filter.getFechaDesde() != null || filter.getFechaHasta() != null)) {
            return false;
        } else {
            return true;
        }
    }

}
