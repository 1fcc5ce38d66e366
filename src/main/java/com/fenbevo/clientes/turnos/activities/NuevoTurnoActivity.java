/*
 * Entry screen for booking an appointment. The medical option starts ConfeccionTurnoActivity right
 * away with "param_turno" set to "CMA". The dental option first shows a disclaimer dialog and
 * starts it with "ODO" only after the user accepts. Both use request code NUEVO_TURNO_REQUEST.
 * When that activity returns RESULT_OK with data, the screen swaps to a confirmation card and arms
 * agregarCalendario to open a calendar insert for the booked appointment. RESULT_OK without data,
 * or the nav_cartilla code, is passed back to this screen's caller and the screen closes.
 */
package com.fenbevo.clientes.turnos.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NuevoTurnoActivity extends BaseActivity {


    /**
     * Sent with both launches of ConfeccionTurnoActivity and checked first in onActivityResult.
     */
    public static final int NUEVO_TURNO_REQUEST = 32;

    /**
     * Assigned by NuevoTurnoActivity$$ViewBinder, like the other view fields.
     */
    public TextView turnoMedico;

    public TextView agregarCalendario;

    public TextView volverTurnosTextView;

    public TextView turnoOdontologico;

    public Toolbar toolbar;

    public LinearLayout layoutNuevoTurno;

    public CardView layoutTurnoConfirmado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.turnos_nuevo_activity);
        // The layout is set before ButterKnife.bind(this), and the view fields are read only after
        // that call.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        turnoOdontologico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name depends on getGrupo: "AND_TURNOS_ELEGIRESP" when the list is
                // empty, "AND_TURNOS_ELEGIRPAC" otherwise.
                if(getDatosPersonales().getGrupo().size()==0) {
                    GoogleAnalytics.logEvent2(NuevoTurnoActivity.this, "AND_TURNOS_ELEGIRESP");
                } else {
                    GoogleAnalytics.logEvent2(NuevoTurnoActivity.this, "AND_TURNOS_ELEGIRPAC");
                }
                showDisclaimerDialog();
            }
        });

        turnoMedico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the dental option, this launches immediately and logs the event
                // afterwards.
                Intent intent = new Intent(NuevoTurnoActivity.this, ConfeccionTurnoActivity.class);
                intent.putExtra("param_turno", "CMA");
                startActivityForResult(intent, NUEVO_TURNO_REQUEST);

                if(getDatosPersonales().getGrupo().size()==0) {
                    GoogleAnalytics.logEvent2(NuevoTurnoActivity.this, "AND_TURNOS_ELEGIRESP");
                } else {
                    GoogleAnalytics.logEvent2(NuevoTurnoActivity.this, "AND_TURNOS_ELEGIRPAC");
                }
            }
        });

        volverTurnosTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Leaving through this text reports RESULT_OK to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Reuses the vacunas_disclaimer_dialog layout and overwrites its title, body and button texts.
     * The dialog is created before the button listener is set because that listener captures it.
     */
    public final void showDisclaimerDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only as the parent for layout parameters; attachToRoot is
        // false.
        View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.vacunas_disclaimer_dialog, viewGroup, false);

        builder.setView(dialogView);

        TextView titulo = (TextView) dialogView.findViewById(R.id.login_altafutura_titulo);
        titulo.setText("IMPORTANTE");
        titulo.setTextColor(getResources().getColor(R.color.colorBackroundToolBar));

        TextView complemento = (TextView) dialogView.findViewById(R.id.vacunas_disclaimer_texto);
        complemento.setText("Debido a la demanda contenida por varios meses y al cumplimiento de los protocolos establecidos para reducir el contagio por COVID-19, los turnos se otorgan más espaciados entre uno y otro para realizar tareas de desinfección, limpieza y ventilación en los consultorios. Debido a dichas tareas que son más exhaustivas que las que se realizaban anteriormente, pueden presentarse demoras en la asignación de turnos y el día de la atención en la clínica.");

        TextView okButton = (TextView) dialogView.findViewById(R.id.vacunas_disclaimer_aceptar);
        okButton.setText("Lo entiendo");

        AlertDialog dialog = builder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is closed before the dental booking starts, so it is not left showing
                // behind the new screen.
                dialog.dismiss();
                Intent intent = new Intent(NuevoTurnoActivity.this, ConfeccionTurnoActivity.class);
                intent.putExtra("param_turno", "ODO");
                startActivityForResult(intent, NUEVO_TURNO_REQUEST);
            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Unlike the back text, this does not call setResult.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == NUEVO_TURNO_REQUEST) {
            if (resultCode == RESULT_OK) {

                if(data != null) {

                    // Expects getFecha and getHora to join into the 12-digit yyyyMMddHHmm form,
                    // for example an 8-digit date followed by "0930".
                    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());

                    // Set, and the layout switched, before parsing, so the confirmation shows even
                    // if parsing later fails.
                    getSwissApplication().setTurnoConfirmed(true, null);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setTitle(R.string.titulo_turno_confirmado);

                    layoutNuevoTurno.setVisibility(View.GONE);
                    layoutTurnoConfirmado.setVisibility(View.VISIBLE);

                    // A missing "turno" extra makes turno.getFecha throw, because it is not
                    // checked for null.
                    final TurnoDisponibles turno = (TurnoDisponibles) data.getSerializableExtra("turno");
                    final PracticaTurnos practica = (PracticaTurnos) data.getSerializableExtra("practica");
                    final String detalleEspecialidad = (String) data.getSerializableExtra("detalle_especialidad");
                    final String nombreAfiliado = (String) data.getSerializableExtra("nombre_Afiliado_turno");
                    final String nombrePrestador = (String) data.getSerializableExtra("nombre_Prestador_turno");

                    final Date fecha;

                    try {
                        // If parsing fails, agregarCalendario gets no listener here and only the
                        // generic error message is shown.
                        fecha = parseFormat.parse(turno.getFecha().concat(turno.getHora()));

                        agregarCalendario.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Start is the parsed time and end is that time plus getDuracion
                                // minutes. For example, a duration of 20 ends the event 20 minutes
                                // after the start.
                                Calendar beginTime = Calendar.getInstance();
                                beginTime.setTime(fecha);

                                Calendar endTime = Calendar.getInstance();
                                endTime.setTime(fecha);

                                endTime.add(Calendar.MINUTE, turno.getDuracion());

                                    // The title joins the turno, turno_con and turno_para strings
                                    // with the specialty, provider and member names, separated by
                                    // spaces. The description comes from practica, and the event
                                    // is marked busy.
                                    Intent intent = new Intent(Intent.ACTION_INSERT)
                                            .setData(CalendarContract.Events.CONTENT_URI)
                                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                                            .putExtra(Events.TITLE, getString(R.string.turno) + " " + detalleEspecialidad + " " + getString(R.string.turno_con) + " " + nombrePrestador + " " + getString(R.string.turno_para) + " " + nombreAfiliado)
                                            .putExtra(Events.DESCRIPTION, practica.getAbre())
                                            .putExtra(Events.EVENT_LOCATION, turno.getCentroDesc())
                                            .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
                                startActivity(intent);
                            }
                        });
                    } catch (ParseException e) {
                        showErrorMessage(getString(R.string.error_generico));
                    }
                    // Runs whether or not the date parsed.
                    checkRatingPrompt();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // Only nav_cartilla is passed back. Any other non-OK code, such as
                // RESULT_CANCELED, leaves this screen open.
                if (resultCode == R.id.nav_cartilla) {
                    setResult(R.id.nav_cartilla);
                    finish();
                }
            }
        }
    }

}
