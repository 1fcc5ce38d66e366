/*
 * Shows a date picker dialog that opens on a given day and limits the choice to the range from now
 * to three months ahead. newInstance stores the starting day, month and year in static fields and
 * attaches the caller's OnDateSetListener. onCreateDialog reads those statics when it builds the
 * dialog, so the last newInstance call sets the start date for every instance. The chosen date
 * goes to the caller's listener, not to this fragment's own empty onDateSet.
 */
package com.fenbevo.clientes.turnoDrApp.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static int day;
    public static int month;
    public static int year;
    public DatePickerDialog.OnDateSetListener listener;

    public static DatePickerFragment newInstance( DatePickerDialog.OnDateSetListener listener,

                                                  int day,
                                                  int month,
                                                  int year ) {

        DatePickerFragment fragment = new DatePickerFragment();

        DatePickerFragment.day = day;
        DatePickerFragment.month = month;
        DatePickerFragment.year = year;

        fragment.setListener( listener );

        return fragment;

    }

    public void setListener( DatePickerDialog.OnDateSetListener listener ) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {

        Calendar calendar = Calendar.getInstance();

        // Going through Calendar normalizes out-of-range input with its default lenient mode
        // before the dialog sees it; month is zero-based, so day 32 of month 0 becomes day 1 of
        // month 1, February.
        calendar.set( year, month, day );

        int years = calendar.get( Calendar.YEAR );
        int months = calendar.get( Calendar.MONTH );
        int days = calendar.get( Calendar.DAY_OF_MONTH );

        DatePickerDialog picker = new DatePickerDialog( getActivity(), listener, years, months, days );

        Calendar maxDate = Calendar.getInstance();

        // selectable range: from now up to three months ahead
        maxDate.add( Calendar.MONTH, 3 );

        // Subtracting one second keeps the minimum just below the current instant.
        picker.getDatePicker().setMinDate( System.currentTimeMillis() - 1000 );
        picker.getDatePicker().setMaxDate( maxDate.getTimeInMillis() );

        return picker;

    }

    @Override
    public void show( FragmentManager fm, String tag ) {
        super.show( fm, tag );
    }

    @Override
    public void onDateSet( DatePicker view, int year, int month, int dayOfMonth ) {
    }

}
