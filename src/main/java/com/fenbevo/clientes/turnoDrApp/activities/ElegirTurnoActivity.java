/*
 * Runs the screen where a patient picks a day and time for an appointment with the provider passed
 * in the launching intent. The shown day lives in the day, month and year fields, and every way of
 * changing it (date picker, arrow icons, "next available" button) rewrites those fields, realigns
 * selectedCalendar and shiftCalendar, and calls updateDate to refresh the labels. loadTurnos asks
 * DrApp for the slots from the shown day on (at the start and on each picker or arrow change) and
 * filterSlotsByDay narrows turnos to the shown day and hands the result to the grid adapter. When
 * nothing matches, findNextAvailableDate looks for a later entry and the error02 panel offers to
 * jump there.
 * goToConfirmarTurno forwards the chosen slot to ConfirmarTurnoActivity, and the static accessors
 * let the anonymous listeners reach fields through an explicit instance.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.adapters.AdapterGridHorario;
import com.fenbevo.clientes.turnoDrApp.adapters.DrApp;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;
import com.fenbevo.clientes.turnoDrApp.fragments.DatePickerFragment;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Permite elegir la fecha y el horario de un turno.
 */

public class ElegirTurnoActivity extends BaseActivity {

    /**
     * Filled by the inject(this) call in onCreate, which runs before the layout is inflated.
     */
    @Inject
    public TurnosRepository turnosRepository;
    public Bundle extras;

    public CartillaItem cartillaItem;
    public DomicilioPrestador address;
    public MiembroGrupoFamiliar patient;
    public String title;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dayWeekText;
    public TextView dateText;
    public ImageView calendarIcon;
    public Calendar initialCalendar;

    /**
     * Full list of available slots read by filterSlotsByDay and findNextAvailableDate. Its order
     * matters, because findNextAvailableDate keeps the first later entry it meets.
     */
    public List<ResponseTurnosDisponibles> turnos;

    /**
     * Reused list: filterSlotsByDay clears it on each call and then passes the same instance to
     * the grid adapter.
     */
    public List<ResponseTurnosDisponibles> filteredTurnos;

    /**
     * Month is zero-based, as in Calendar, so March is stored as 2; labels and extras add 1 when
     * they build text.
     */
    public int day;
    public int month;
    public int year;
    public boolean dateChanged;
    /**
     * The date the screen opened. The left arrow uses it as the lower bound for stepping back.
     */
    public int initialYear;
    public int initialMonth;
    public int initialDay;
    public Calendar selectedCalendar;
    /**
     * Running calendar that nextDay and previousDay step by one day. The picker and the next-date
     * button reset it so the arrows continue from the newly chosen date.
     */
    public Calendar shiftCalendar;
    public ImageView scrollIndicator;
    /**
     * Text in the form day/month/year with a 1-based month and no padding; the next-date button
     * splits it on "/".
     */
    public String nextAvailableDate;
    public int nextYear;
    public int nextMonth;
    public int nextDay;

    /**
     * Scratch calendars that the left-arrow check overwrites on every click.
     */
    public Calendar today;
    public Calendar dateCursor;
    public ArrayList<Object> slots;
    public GridView gridButtons;
    public AdapterGridHorario gridAdapter;
    public LinearLayout errorLayoutCartilla;
    public LinearLayout errorNextDateLayout;
    public Button cartillaButton;
    public Button nextDateButton;
    public LinearLayout dateTitleLayout;
    public ImageView leftCalendarIcon;
    public ImageView rightCalendarIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.activity_elegir_turno_dr_app);
        turnos = new ArrayList<>();
        filteredTurnos = new ArrayList<>();
        today = Calendar.getInstance();
        dateCursor = Calendar.getInstance();
        slots = new ArrayList<>();
        // Binding must follow setContentView, because it binds against the inflated layout.
        ButterKnife.bind(this);
        // The intent must carry CARTILLA, DIRECCION and PACIENTE extras; cartillaItem and patient
        // are dereferenced right away, so a missing one throws here.
        extras = getIntent().getExtras();

        cartillaItem = (CartillaItem) extras.getSerializable("CARTILLA");
        address = (DomicilioPrestador) extras.getSerializable("DIRECCION");
        patient = (MiembroGrupoFamiliar) extras.getSerializable("PACIENTE");

        // Professionals and clinics show the name followed directly by the business name, with no
        // separator; other providers show only the business name.
        if (cartillaItem.isProfesionalOClinica()) {
            title = cartillaItem.getNombre() + cartillaItem.getRazonSocial();
        } else {
            title = cartillaItem.getRazonSocial();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle("Elegir Turno");
        toolbar.setSubtitle(patient.getNombreApellido());
        setSupportActionBar(toolbar);
        // The current date becomes both the shown date and the initial lower bound.
        initialCalendar = Calendar.getInstance();
        day = initialCalendar.get(Calendar.DAY_OF_MONTH);
        month = initialCalendar.get(Calendar.MONTH);
        year = initialCalendar.get(Calendar.YEAR);
        selectedCalendar = Calendar.getInstance();
        shiftCalendar = Calendar.getInstance();
        initialYear = year;
        initialDay = day;
        initialMonth = month;
        Calendar now = Calendar.getInstance();

        // initViews reads title, cartillaItem and the date fields set above.
        initViews();
        // A restored picker has lost its listener: it is replaced by one bound to this screen.
        Fragment restoredPicker = getFragmentManager().findFragmentByTag("datePicker");
        if (restoredPicker != null) {
            ((DialogFragment) restoredPicker).dismiss();
            showDatePicker();
        }
    }

    /**
     * Looks up the views, shows the title and specialty, fills the date labels, and wires every
     * click and touch handler; both error panels end hidden.
     */
    public void initViews() {
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText(title);
        subtitleText = (TextView) findViewById(R.id.subtitle_Text);
        subtitleText.setText(cartillaItem.getEspecialidad());
        dateTitleLayout = (LinearLayout) findViewById(R.id.dateTitle);
        calendarIcon = (ImageView) findViewById(R.id.calendar_Icon);
        leftCalendarIcon = (ImageView) findViewById(R.id.left_calendar_icon);
        rightCalendarIcon = (ImageView) findViewById(R.id.right_calendar_icon);
        dayWeekText = (TextView) findViewById(R.id.day_Week);
        dateText = (TextView) findViewById(R.id.date);
        // The date labels must already be found, because updateDate writes into them.
        updateDate(day, month, year);

        // grupo fecha

        dateTitleLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   showDatePicker();
               }
           }

        );

        calendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // Both dates are set to midnight so the time of day cannot affect the comparison. The
        // arrow steps back only while the shown date is strictly after the opening date: opened on
        // day 10 and showing 11, it moves to 10; showing 10, it does nothing.
        leftCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                today.set(initialYear, initialMonth, initialDay);
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                dateCursor.set(year, month, day);
                dateCursor.set(Calendar.HOUR_OF_DAY, 0);
                dateCursor.set(Calendar.MINUTE, 0);
                dateCursor.set(Calendar.SECOND, 0);
                dateCursor.set(Calendar.MILLISECOND, 0);
                if (dateCursor.getTimeInMillis() > today.getTimeInMillis()) {
                    previousDay();

                }
            }
        });

        // Steps forward with no upper bound.
        rightCalendarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateChanged = true;
                nextDay();
            }
        });

        // Builds a timestamp with zero-padded month and day and a fixed time and offset. With day
        // 5 and month index 2, the month part becomes "-03" and the day part "-05".
        String selectedDate = "";

        if (month + 1 > 9) {
            if (day < 10) {
                selectedDate = year + "-" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        } else {
            if (day < 10) {
                selectedDate = year + "-0" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-0" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        }

        gridButtons = (GridView) findViewById(R.id.grig_Buttons);

        boolean needsScroll = false;


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // con más de 24 horarios se muestra el indicador de scroll
        if (slots.size() > 24) {
            needsScroll = true;
        } else {
            needsScroll = false;
        }

        scrollIndicator = (ImageView) findViewById(R.id.scrollIndicator);

        if (needsScroll) {
            scrollIndicator.setVisibility(View.VISIBLE);
        } else {
            scrollIndicator.setVisibility(View.INVISIBLE);
        }

        // Hides the indicator once the grid has scrolled past its first item and shows it again at
        // the top. Returning false leaves the touch for the grid, so it still scrolls.
        gridButtons.setOnTouchListener(new View.OnTouchListener() {

                                           @Override
                                           public boolean onTouch(View v, MotionEvent event) {

                                               if (getGridButtons(ElegirTurnoActivity.this).getFirstVisiblePosition() > 0) {
                                                   getScrollIndicator(ElegirTurnoActivity.this).setVisibility(View.INVISIBLE);
                                               } else {
                                                   getScrollIndicator(ElegirTurnoActivity.this).setVisibility(View.VISIBLE);
                                               }

                                               return false;
                                           }
                                       }
        );



        errorLayoutCartilla = (LinearLayout) findViewById(R.id.error01);

        cartillaButton = (Button) findViewById(R.id.ir_cartilla_btn);


        cartillaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CLEAR_TOP removes activities above an existing SwissSideMenuActivity, so Back
                // from there does not return to this screen; two boolean extras go along.
                Intent intent = new Intent(ElegirTurnoActivity.this, SwissSideMenuActivity.class);
                intent.putExtra("refresh_user_data", true);
                intent.putExtra("go_to_cartilla", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        errorNextDateLayout = (LinearLayout) findViewById(R.id.error02);

        nextDateButton = (Button) findViewById(R.id.ir_siguiente_fecha_btn);

        nextDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dateChanged = true;
                // Only filterSlotsByDay makes this button visible, right after
                // findNextAvailableDate has set nextAvailableDate and the next fields. The parsed
                // month is reduced by 1 back to the zero-based form.
                String[] separated = getNextAvailableDate(ElegirTurnoActivity.this).split("/");

                setDay(ElegirTurnoActivity.this, Integer.parseInt(separated[0]));
                setMonth(ElegirTurnoActivity.this, Integer.parseInt(separated[1]) - 1);
                setYear(ElegirTurnoActivity.this, Integer.parseInt(separated[2]));
                // Both calendars are realigned so the arrows continue from the jumped-to date.
                getSelectedCalendar(ElegirTurnoActivity.this).set(getNextYear(ElegirTurnoActivity.this), getNextMonth(ElegirTurnoActivity.this), getNextDay(ElegirTurnoActivity.this));
                getShiftCalendar(ElegirTurnoActivity.this).set(getNextYear(ElegirTurnoActivity.this), getNextMonth(ElegirTurnoActivity.this), getNextDay(ElegirTurnoActivity.this));
                updateDate(getDay(ElegirTurnoActivity.this), getMonth(ElegirTurnoActivity.this), getYear(ElegirTurnoActivity.this));
                filterSlotsByDay(getTurnos(ElegirTurnoActivity.this));
            }
        });

        errorLayoutCartilla.setVisibility(View.GONE);
        errorNextDateLayout.setVisibility(View.GONE);
        loadTurnos(selectedDate);
    }

    /**
     * Asks DrApp for the provider's free slots at this address from the given day on (the
     * "yyyy-MM-ddT12:45:00-0300" text built for the shown day); they replace turnos. None at all
     * empties the grid and shows the error01 panel, which leads back to the directory.
     */
    public void loadTurnos(String fecha) {
        showProgress();
        turnosRepository.getTurnosDisponiblesDrApp("smgmobile", cartillaItem.getPrestadorCode(), address.getLugarAtencionId(), fecha)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onTurnosLoaded, this::onTurnosError);
    }

    private void onTurnosLoaded(List<ResponseTurnosDisponibles> response) throws Exception {
        dismissProgress();
        turnos = response;
        if (turnos.isEmpty()) {
            errorLayoutCartilla.setVisibility(View.VISIBLE);
            updateGrid(turnos);
        } else {
            filterSlotsByDay(turnos);
        }
    }

    private void onTurnosError(Throwable throwable) throws Exception {
        dismissProgress();
        showGenericError(false);
    }

    /**
     * Forwards the three incoming extras under the same keys, plus the slot data. FECHA is built
     * from the shown date with a 1-based, unpadded month, so day 5 and month index 2 give "5/3/"
     * followed by the year.
     */
    public void goToConfirmarTurno(String hora, DrApp drApp) {
        Intent intent = new Intent(this, ConfirmarTurnoActivity.class);
        intent.putExtra("CARTILLA", cartillaItem);
        intent.putExtra("PACIENTE", patient);
        intent.putExtra("DIRECCION", address);
        intent.putExtra("HORA", hora);
        intent.putExtra("DrApp", drApp);
        intent.putExtra("FECHA", day + "/" + (month + 1) + "/" + year);
        startActivity(intent);
    }

    /**
     * Stores the values into the fields, then derives the weekday from a fresh Calendar; only its
     * date fields are set, so the time of day has no effect. The date label uses a 1-based,
     * unpadded month.
     */
    public void updateDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // All seven Calendar weekday constants are covered, so the weekday label is always
        // replaced.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayWeekText.setText("Domingo");
                break;
            case Calendar.MONDAY:
                dayWeekText.setText("Lunes");
                break;
            case Calendar.TUESDAY:
                dayWeekText.setText("Martes");
                break;
            case Calendar.WEDNESDAY:
                dayWeekText.setText("Miercoles");
                break;
            case Calendar.THURSDAY:
                dayWeekText.setText("Jueves");
                break;
            case Calendar.FRIDAY:
                dayWeekText.setText("Viernes");
                break;
            case Calendar.SATURDAY:
                dayWeekText.setText("Sabado");
                break;
        }

        dateText.setText(day + "/" + (month + 1) + "/" + year);
    }

    /**
     * Builds a new adapter on every call instead of changing the old one's data; an empty list
     * leaves the grid without buttons.
     */
    public void updateGrid(List<ResponseTurnosDisponibles> updatedList) {

        gridAdapter = new AdapterGridHorario(this, updatedList);
        gridButtons.invalidateViews();
        gridButtons.setAdapter(gridAdapter);

    }

    /**
     * Opens the picker on the currently shown date. DatePicker reports a zero-based month, which
     * matches the month field directly. Picking a date updates the fields, both calendars and the
     * labels, and hides both error panels.
     */
    public void showDatePicker() {
        DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String selectedDate = "";

                selectedDate = dayOfMonth + " / " + (monthOfYear + 1) + " / " + year;
                Calendar calendar = Calendar.getInstance();
                setDay(ElegirTurnoActivity.this, dayOfMonth);
                setMonth(ElegirTurnoActivity.this, monthOfYear);
                setYear(ElegirTurnoActivity.this, year);
                // Realigns both calendars so a later arrow click steps from the picked date.
                getSelectedCalendar(ElegirTurnoActivity.this).set(getYear(ElegirTurnoActivity.this), getMonth(ElegirTurnoActivity.this), getDay(ElegirTurnoActivity.this));
                getShiftCalendar(ElegirTurnoActivity.this).set(getYear(ElegirTurnoActivity.this), getMonth(ElegirTurnoActivity.this), getDay(ElegirTurnoActivity.this));

                updateDate(getDay(ElegirTurnoActivity.this), getMonth(ElegirTurnoActivity.this), getYear(ElegirTurnoActivity.this));

                // get the full day string

                if (getMonth(ElegirTurnoActivity.this) + 1 > 9) {
                    if (getDay(ElegirTurnoActivity.this) < 10) {
                        selectedDate = getYear(ElegirTurnoActivity.this) + "-" + (getMonth(ElegirTurnoActivity.this) + 1) + "-0" + getDay(ElegirTurnoActivity.this) + "T12:45:00-0300";
                    } else {
                        selectedDate = getYear(ElegirTurnoActivity.this) + "-" + (getMonth(ElegirTurnoActivity.this) + 1) + "-" + getDay(ElegirTurnoActivity.this) + "T12:45:00-0300";
                    }
                } else {
                    if (getDay(ElegirTurnoActivity.this) < 10) {
                        selectedDate = getYear(ElegirTurnoActivity.this) + "-0" + (getMonth(ElegirTurnoActivity.this) + 1) + "-0" + getDay(ElegirTurnoActivity.this) + "T12:45:00-0300";
                    } else {
                        selectedDate = getYear(ElegirTurnoActivity.this) + "-0" + (getMonth(ElegirTurnoActivity.this) + 1) + "-" + getDay(ElegirTurnoActivity.this) + "T12:45:00-0300";
                    }
                }

                getErrorLayoutCartilla(ElegirTurnoActivity.this).setVisibility(View.GONE);
                getErrorNextDateLayout(ElegirTurnoActivity.this).setVisibility(View.GONE);

                dateChanged = true;
                loadTurnos(selectedDate);
            }
        };
        DatePickerFragment.newInstance(callBack, day, month, year).show(getFragmentManager(), "datePicker");
    }

    /**
     * Steps from shiftCalendar, not from the day fields, so that calendar must track the shown
     * date. Calendar.add rolls over months and years: day 31 of month index 11 becomes day 1 of
     * month index 0 in the next year. selectedCalendar keeps the date from before the step.
     */
    public void nextDay() {
        selectedCalendar.set(year, month, day);
        shiftCalendar.add(Calendar.DATE, 1);
        day = shiftCalendar.get(Calendar.DAY_OF_MONTH);
        month = shiftCalendar.get(Calendar.MONTH);
        year = shiftCalendar.get(Calendar.YEAR);
        updateDate(day, month, year);

        String selectedDate = "";

        if (month + 1 > 9) {
            if (day < 10) {
                selectedDate = year + "-" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        } else {
            if (day < 10) {
                selectedDate = year + "-0" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-0" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        }

        // Both panels are hidden because they described the previous day.
        errorLayoutCartilla.setVisibility(View.GONE);
        errorNextDateLayout.setVisibility(View.GONE);
        loadTurnos(selectedDate);
    }

    /**
     * Takes characters 8 to 10 of each fecha, the day digits of a "yyyy-MM-dd..." string, and
     * compares them as numbers with the shown day; "07" matches day 7. The year and month digits
     * must match the shown date too. An empty input clears filteredTurnos and hides error02 but
     * leaves the grid unchanged. Non-digit characters in that position make parseInt throw.
     */
    public void filterSlotsByDay(List<ResponseTurnosDisponibles> todosLosTurnos) {
        filteredTurnos.clear();

        errorNextDateLayout.setVisibility(View.GONE);

        if (todosLosTurnos.size() > 0) {

            for (ResponseTurnosDisponibles turno : todosLosTurnos) {
                String getDay = turno.getFecha().substring(8, 10);
                String selectedDay = String.valueOf(day);

                if (Integer.parseInt(getDay) == Integer.parseInt(selectedDay)
                        && Integer.parseInt(turno.getFecha().substring(5, 7)) == month + 1
                        && Integer.parseInt(turno.getFecha().substring(0, 4)) == year) {
                    filteredTurnos.add(turno);
                }
            }

            if (filteredTurnos.size() > 0) {
                errorLayoutCartilla.setVisibility(View.GONE);
                errorNextDateLayout.setVisibility(View.GONE);

                updateGrid(filteredTurnos);
            } else {
                // Runs before the panel is shown so the button already has its label and target
                // date.
                findNextAvailableDate();
                errorNextDateLayout.setVisibility(View.VISIBLE);
                // Passing the now empty list clears the previous day's buttons from the grid.
                updateGrid(filteredTurnos);

            }
        }
    }


    /**
     * Static accessors and setters let the anonymous listener classes read and write fields
     * through an explicit instance; each setter returns the value it assigned.
     */
    public static int getInitialYear(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.initialYear;
    }

    public static int getInitialMonth(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.initialMonth;
    }

    public static ImageView getScrollIndicator(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.scrollIndicator;
    }

    public static String getNextAvailableDate(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.nextAvailableDate;
    }

    public static int getNextYear(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.nextYear;
    }

    public static int getNextMonth(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.nextMonth;
    }

    public static int getNextDay(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.nextDay;
    }

    public static Calendar getSelectedCalendar(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.selectedCalendar;
    }

    public static Calendar getShiftCalendar(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.shiftCalendar;
    }

    public static List getTurnos(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.turnos;
    }

    public static LinearLayout getErrorLayoutCartilla(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.errorLayoutCartilla;
    }

    public static LinearLayout getErrorNextDateLayout(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.errorNextDateLayout;
    }

    public static int getInitialDay(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.initialDay;
    }

    public static Calendar getToday(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.today;
    }

    public static int getYear(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.year;
    }

    public static int setYear(ElegirTurnoActivity elegirTurnoActivity, int value) {
        return elegirTurnoActivity.year = value;
    }

    public static int getMonth(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.month;
    }

    public static int setMonth(ElegirTurnoActivity elegirTurnoActivity, int value) {
        return elegirTurnoActivity.month = value;
    }

    public static int getDay(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.day;
    }

    public static int setDay(ElegirTurnoActivity elegirTurnoActivity, int value) {
        return elegirTurnoActivity.day = value;
    }

    public static Calendar getDateCursor(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.dateCursor;
    }

    public static boolean setDateChanged(ElegirTurnoActivity elegirTurnoActivity, boolean value) {
        return elegirTurnoActivity.dateChanged = value;
    }

    public static GridView getGridButtons(ElegirTurnoActivity elegirTurnoActivity) {
        return elegirTurnoActivity.gridButtons;
    }

    /**
     * The toolbar's up arrow behaves like Back, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }



    /**
     * Sets the shown date to midnight and parses the first 10 characters of each fecha as
     * yyyy-MM-dd, which also yields midnight. The first entry strictly later wins and the loop
     * stops, so entries on the shown day itself never qualify. If no entry is later, the next
     * fields and the button label keep their previous values. On a parse failure the stack trace
     * is printed and turn keeps the current instant, so that entry is compared as now.
     */
    public void findNextAvailableDate() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, day);
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);
        selectedDate.set(Calendar.MILLISECOND, 0);

        for (ResponseTurnosDisponibles responseTurno : turnos) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar turn = Calendar.getInstance();
            try {
                turn.setTime(format.parse(responseTurno.getFecha().substring(0, 10)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (selectedDate.getTimeInMillis() < turn.getTimeInMillis()) {
                nextAvailableDate = turn.get(Calendar.DAY_OF_MONTH) + "/" + (turn.get(Calendar.MONTH) + 1) + "/" + turn.get(Calendar.YEAR);
                nextDay = turn.get(Calendar.DAY_OF_MONTH);
                nextMonth = turn.get(Calendar.MONTH);
                nextYear = turn.get(Calendar.YEAR);
                nextDateButton.setText("Próximo disponible: " + nextAvailableDate);
                break;
            }
        }
    }

    /**
     * Mirrors nextDay one day backwards. Calendar.add carries across months, so day 1 of month
     * index 2 becomes the last day of month index 1.
     */
    public void previousDay() {
        selectedCalendar.set(year, month, day);
        shiftCalendar.add(Calendar.DATE, -1);
        day = shiftCalendar.get(Calendar.DAY_OF_MONTH);
        month = shiftCalendar.get(Calendar.MONTH);
        year = shiftCalendar.get(Calendar.YEAR);
        updateDate(day, month, year);

        String selectedDate = "";

        if (month + 1 > 9) {
            if (day < 10) {
                selectedDate = year + "-" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        } else {
            if (day < 10) {
                selectedDate = year + "-0" + (month + 1) + "-0" + day + "T12:45:00-0300";
            } else {
                selectedDate = year + "-0" + (month + 1) + "-" + day + "T12:45:00-0300";
            }
        }

        errorLayoutCartilla.setVisibility(View.GONE);
        errorNextDateLayout.setVisibility(View.GONE);
        loadTurnos(selectedDate);
    }
}
