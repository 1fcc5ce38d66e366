/*
 * Shows a themed date picker dialog whose starting day and optional bounds are set up by
 * newInstance. The start day is kept in selectedMillis and the bounds under "min" and "max" in the
 * argument bundle. setDate, setMinDate2 and setMaxDate2 can change these before the dialog is
 * built, and onCreateDialog reads both. The picked date goes to dateSetListener.
 */
package com.fenbevo.clientes.core.fragments;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment {

    /**
     * Handed to the dialog when onCreateDialog runs, so a later change does not reach a dialog
     * that is already built.
     */
    public OnDateSetListener dateSetListener;
    /**
     * If setDate is never called, the picker opens at the "date" given to newInstance.
     */
    public long selectedMillis = new Date().getTime();

    /**
     * A null date falls back to the current time, and a null minDate or maxDate leaves that bound
     * unset.
     */
    public static DatePickerFragment newInstance(final Date date, final OnDateSetListener dateSetListener, final Date minDate, final Date maxDate) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setOnDateSetListener(dateSetListener);
        Bundle args = new Bundle();
        Date defaultDate = new Date();
        if (date != null) {
            defaultDate = date;
        }
        // "date" is always stored, and it also sets selectedMillis, which onCreateDialog reads.
        args.putLong("date", defaultDate.getTime());
        fragment.selectedMillis = defaultDate.getTime();
        if (minDate != null) {
            args.putLong("min", minDate.getTime());
        }
        if (maxDate != null) {
            args.putLong("max", maxDate.getTime());
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments() is non-null only for fragments made through newInstance. A new bound takes
     * effect only when the dialog is next created.
     */
    public void setMaxDate2(final long date) {
        getArguments().putLong("max", date);
    }

    public void setMinDate2(final long date) {
        getArguments().putLong("min", date);
    }

    public void setDate(Date date) {
        selectedMillis = date.getTime();
    }

    public final void setOnDateSetListener(OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // Use the current date as the default date in the picker
        final Calendar calendar = Calendar.getInstance();
        // Example: a selectedMillis on 15 March gives MONTH 2, because Calendar months count from
        // 0, which is the form DatePickerDialog expects.
        calendar.setTimeInMillis(selectedMillis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                R.style.DatePickerDialogTheme,
                dateSetListener,
                year,
                month,
                day);

        // get returns null for an absent key, so each bound is applied only if it was stored. The
        // cast unboxes the stored Long.
        if (arguments.get("min") != null) {
            datePickerDialog.getDatePicker().setMinDate((long) arguments.get("min"));
        }
        if (arguments.get("max") != null) {
            datePickerDialog.getDatePicker().setMaxDate((long) arguments.get("max"));
        }

        return datePickerDialog;
    }
}
