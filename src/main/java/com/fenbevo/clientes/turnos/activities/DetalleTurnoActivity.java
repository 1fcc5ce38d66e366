/*
 * Shows one appointment, passed in the intent as a Turno under "detalle". Address, specialty,
 * date, time and provider are filled from the Turno right away. For appointments that are not
 * DrApp, it then asks TurnosRepository for a DetalleTurno whose observation, preparation and
 * center overwrite those values when it arrives. The video-call button is set up only for one
 * fixed virtual consultorio and is enabled only on the appointment's day. Cancelling goes through
 * a confirmation dialog and one of two repository calls chosen by appointment type. Success sets
 * the application's refresh flag and returns the Turno with RESULT_OK, while failure shows a
 * generic error and keeps the screen open.
 */
package com.fenbevo.clientes.turnos.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnos.entities.DetalleTurno;
import com.fenbevo.clientes.turnos.entities.ResponseAnulacionTurno;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DetalleTurnoActivity extends BaseActivity {

    /**
     * Assigned during the inject call at the start of onCreate, and null before it. Both the
     * detail load and the cancel requests go through it.
     */
    public TurnosRepository turnosRepository;

    public TextView preparacionTextView;

    public TextView TextViewVerPreparacion;

    public LinearLayout preparacionLayout;

    public LinearLayout observacionLayout;

    public LinearLayout layoutEconsulta;

    public TextView nombrePrestadorTurno;

    public TextView direccionCentro;

    public TextView horaTurno;

    public TextView especialidadTurno;

    public Toolbar toolbar;

    public TextView anularTurno;

    public TextView observacion;

    public TextView textViewbtnLlamada;
    public ImageView imageBtnLlamada;

    public LinearLayout layoutBtnLlamada;

    public CollapsingToolbarLayout collapsingToolbar;
    public TextView noPuedeAsistirTextView;

    /**
     * Set once in onCreate from the intent. setupVideoCall, showTurnoDetails and the cancel dialog
     * all read it, so it must be set before any of them runs.
     */
    public Turno turno;
    /**
     * Spanish month names that replace the locale's months in dateFormatSinHora. The title
     * therefore reads like "05 Marzo" whatever the device language.
     */
    public String[] mesesString = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
    /**
     * Parses non-DrApp fechaDesde values; for example "202403051430" becomes 5 March 2024 at 14:30
     * local time.
     */
    public SimpleDateFormat turnosApiDateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    /**
     * Compared with the first eight characters of fechaDesde (DrApp epoch dates formatted first)
     * in setupVideoCall to tell whether the appointment is today.
     */
    public SimpleDateFormat turnosFormattedApiDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Used for the action bar title, so the date shows without the year or the hour.
     */
    public SimpleDateFormat dateFormatSinHora = new SimpleDateFormat("dd MMMM", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the repository is used further down, since turnosRepository is null
        // until injected.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.turnos_detalle_activity);
        // Binding has to come before setSupportActionBar, because toolbar and every other view
        // field stay null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // New symbols start from the default locale, and only the month names are swapped. Short
        // months and weekday names keep their locale values.
        DateFormatSymbols symbols = new DateFormatSymbols();
        symbols.setMonths(mesesString);
        dateFormatSinHora.setDateFormatSymbols(symbols);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);


        // If the extra is missing, this is null and the getTipoTurno call below throws.
        turno = (Turno) this.getIntent().getSerializableExtra("detalle");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A default "no preparation needed" text is shown up front. Only a DetalleTurno with a
        // preparation, passed to showTurnoDetails, replaces it.
        preparacionLayout.setVisibility(View.VISIBLE);
        preparacionTextView.setText(R.string.no_requiere_preparacion);

        // Only the exact, case-sensitive "DrApp" counts. A null type is treated as a regular
        // appointment.
        boolean isDrApp = false;
        String tipoTurno = turno.getTipoTurno();
        if (tipoTurno != null &&
                tipoTurno.equals("DrApp")){
            isDrApp = true;
        }

        String edad = "";
        String sexo = "";

        // Finds the family member whose inte, parsed from text to int, equals the appointment's
        // inte. The last match wins. With no match, edad and sexo stay empty and are sent like
        // that.
        List<MiembroGrupoFamiliar> appMembers = getAppMembers();
        for (MiembroGrupoFamiliar miembroGrupoFamiliar : appMembers) {
            if (turno.getInte().equals(Integer.parseInt(miembroGrupoFamiliar.getInte()))) {
                edad = miembroGrupoFamiliar.getEdad();
                sexo = miembroGrupoFamiliar.getSexo().toUpperCase();
            }
        }

        if (!isDrApp) {
            // The PIN always comes from the first family group member, the same lookup the DrApp
            // cancel path uses.
            String pin = getSwissApplication().getFamilyGroup().get(0).getContra();

            // This result arrives later. onTurnoLoaded then overwrites the provider line, address
            // and specialty that the synchronous code below sets from the Turno.
            turnosRepository.getDetalleTurno(turno, edad, sexo, pin)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onTurnoLoaded, this::onTurnoError);
        }

        // A domicilio of "e-consulta", in any case, means there is no street address. Only the
        // consultorio name is shown then, with no address link.
        if (!"e-consulta".equalsIgnoreCase(turno.getDomicilio())) {
            direccionCentro.setText(turno.getConsultorio().
                    concat("\n").
                    concat(turno.getDomicilio()));
            AndroidUtils.setupAddressLink(
                    direccionCentro,
                    turno.getDomicilio(),
                    this);
        }
        else {
            direccionCentro.setText(turno.getConsultorio());
        }

        especialidadTurno.setText(turno.getEspeDeno());

        // Non-DrApp dates use the yyyyMMddHHmm text format. If parsing fails, only the hour view
        // is hidden, and the title keeps whatever was set before.
        if (!isDrApp) {
            try {
                Date date = turnosApiDateFormat.parse(turno.getFechaDesde());
                getSupportActionBar().setTitle(dateFormatSinHora.format(turnosApiDateFormat.parse(turno.getFechaDesde())));
                horaTurno.setText(hourFormat.format(date));
            } catch (Exception e) {
                horaTurno.setVisibility(View.GONE);
            }
        }
        else {
            // DrApp fechaDesde is epoch milliseconds as text. Non-numeric text makes parseLong
            // throw, which hides the hour just as in the other branch.
            try {
                long timestamp = Long.parseLong((turno.getFechaDesde()));
                Date date = new Date(timestamp);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                getSupportActionBar().setTitle(dateFormatSinHora.format(calendar.getTime()));
                horaTurno.setText(hourFormat.format(calendar.getTime()));
            } catch (Exception e) {
                horaTurno.setVisibility(View.GONE);
            }
        }

        // Starts from the titular's first and last name. showTurnoDetails later replaces the
        // second argument with the detail's titular short name.
        nombrePrestadorTurno.setText(getString(R.string.turnos_listado_nombre, turno.getTitularNombre(), turno.getTitularApellido()));

        // Runs only after turno is set and the views are bound, since it reads both.
        setupVideoCall();

        // Toggles the preparation text. A visible text is hidden and shows a down arrow; a hidden
        // text is shown with an up arrow.
        TextViewVerPreparacion.setOnClickListener(view -> {
            if (preparacionTextView.getVisibility() == View.VISIBLE) {
                preparacionTextView.setVisibility(View.GONE);
                TextViewVerPreparacion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowdown_turno, 0);
            }
            else {
                TextViewVerPreparacion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrowup_turno, 0);
                preparacionTextView.setVisibility(View.VISIBLE);
            }
        });

        anularTurno.setOnClickListener(v -> {
            GoogleAnalytics.logEvent2(DetalleTurnoActivity.this, "AND_TURNOS_ANULARTURNO");
            styleDialog(new AlertDialog.Builder(DetalleTurnoActivity.this, R.style.Theme_Holo_Light_Dialog_Alert).setMessage(getString(R.string.queres_anular_turno)).setPositiveButton(R.string.anular, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Progress is shown before the request starts, and every success or error
                    // callback below dismisses it.
                    showProgress();
                    boolean isDrApp = false;
                    // Re-reads the type from the activity's turno with the same exact "DrApp" rule
                    // used in onCreate.
                    String tipoTurno = getTurno(DetalleTurnoActivity.this).getTipoTurno();
                    if (tipoTurno != null &&
                            tipoTurno.equals("DrApp")){
                        isDrApp = true;
                    }
                    if (!isDrApp){
                        // Overwrites the type on the shared Turno before sending it. The object
                        // returned in the result intent therefore carries "CMA", even if its type
                        // was null or something else before.
                        getTurno(DetalleTurnoActivity.this).setTipoTurno("CMA");
                        turnosRepository.anularTurno(getTurno(DetalleTurnoActivity.this))
                                .compose(RxUtils.applySchedulers())
                                .subscribe(turno -> onAnulacionExitosa(turno), e -> onAnulacionError(e));
                    }else {
                        // DrApp cancellation sends the DrApp turnoId, its database and its
                        // cancellation token, together with the first member's PIN.
                        String pin = getSwissApplication().getFamilyGroup().get(0).getContra();
                        turnosRepository.confirmTurnoRequest("YOUR_APP_ID", getTurno(DetalleTurnoActivity.this).getDrApp().getTurnoId(), getTurno(DetalleTurnoActivity.this).getDrApp().getDatabase(), getTurno(DetalleTurnoActivity.this).getDrApp().getTokenCancelacion(), pin)
                                // The Void body comes as a null item, which the schedulers refuse
                                // as an error: the completion is what tells the success.
                                .ignoreElements().<Void>toObservable()
                                .compose(RxUtils.applySchedulers())
                                .subscribe(v -> {}, e -> onConfirmError(e), () -> onConfirmSuccess(null));
                    }
                    // The dialog closes as soon as the request is started, without waiting for its
                    // result; the progress indicator covers the wait.
                    dialog.dismiss();
                }

                // Sets the refresh flag so the appointment list reloads, then returns the same
                // Turno under "detalle" with RESULT_OK. The analytics event still runs after
                // finish(), since finish only schedules closing.
                private void onAnulacionExitosa(ResponseAnulacionTurno turno) throws Exception {
                    getSwissApplication().setRefreshTurnos(true);
                    dismissProgress();
                    Intent data = new Intent();
                    data.putExtra("detalle", getTurno(DetalleTurnoActivity.this));
                    setResult(RESULT_OK, data);
                    finish();
                    GoogleAnalytics.logEvent2(DetalleTurnoActivity.this, "AND_TURNOS_TURNOANULADO");
                }

                // Same result as the regular cancellation but without an analytics event. The only
                // caller passes null, because the success is signalled by completion rather than
                // by an item.
                private void onConfirmSuccess(Void v) throws Exception {
                    getSwissApplication().setRefreshTurnos(true);
                    dismissProgress();
                    Intent data = new Intent();
                    data.putExtra("detalle", getTurno(DetalleTurnoActivity.this));
                    setResult(RESULT_OK, data);
                    finish();
                }

                // The activity stays open after the error dialog, so the user can try cancelling
                // again.
                private void onConfirmError(Throwable e) throws Exception {
                    Log.e("DetalleTurnoActivity", "Error al anular turno: " + e);
                    dismissProgress();
                    showMessageDialog(R.string.error_generico, false);
                }

                // Mirrors onConfirmError for the regular cancellation path: it logs, clears the
                // progress and shows the generic error.
                private void onAnulacionError(Throwable error) throws Exception {
                    Log.e("DetalleTurnoActivity", "Error al anular turno: " + error);
                    dismissProgress();
                    showMessageDialog(R.string.error_generico, false);
                }
            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setIcon(android.R.drawable.ic_dialog_alert).show());
        });
    }

    /**
     * When the specialty equals R.string.labo and the address equals R.string.av_pueyrredon, the
     * text shows R.string.av_santafe instead. The address link still uses the center's own
     * getDireccion value, so only the visible text changes.
     */
    public final void showCentro(DetalleTurno detalleTurno) {
        String direccion = detalleTurno.getCentro().getDireccion();
        if (detalleTurno.getDescEspecialidad().equals(getString(R.string.labo)) && detalleTurno.getCentro().getDireccion().equals(getString(R.string.av_pueyrredon))) {
            direccion = getString(R.string.av_santafe);
        }
        direccionCentro.setText(detalleTurno.getCentro().getDescripcion().concat("\n")
                .concat(direccion));
        AndroidUtils.setupAddressLink(direccionCentro,
                detalleTurno.getCentro().getDireccion(),
                this);
    }

    /**
     * Fills the optional parts of the screen from the loaded detail. The "can't attend" notice
     * appears only when the affiliate name is non-empty, and it combines the titular's and the
     * affiliate's full names. The observation section opens only for a non-null, non-empty text. A
     * preparation replaces the default text and appends its title to the specialty on a new line.
     * Sections that are not matched keep the state onCreate left them in.
     */
    public final void showTurnoDetails(DetalleTurno detalleTurno) {
        // muestra o no el aviso de "no podes asistir"
        if (!detalleTurno.getAfiliado().getNombre().isEmpty()) {
            String titularName = detalleTurno.getTitular().getNombreAbre()
                    .concat(" ")
                    .concat(detalleTurno.getTitular().getApeRazon());
            String userName = detalleTurno.getAfiliado().getNombre()
                    .concat(" ")
                    .concat(detalleTurno.getAfiliado().getApellido());
            noPuedeAsistirTextView.setText(getString(R.string.no_podra_asistir, titularName, userName));
            noPuedeAsistirTextView.setVisibility(View.VISIBLE);
        }

        nombrePrestadorTurno.setText(getString(R.string.turnos_listado_nombre, turno.getTitularNombre(), detalleTurno.getTitular().getNombreAbre()));

        //muestra o no la observacion del turno
        if (detalleTurno.getObservacion() != null && !detalleTurno.getObservacion().equals("")) {
            observacionLayout.setVisibility(View.VISIBLE);
            observacion.setText(detalleTurno.getObservacion());
        }

        // muestra o no preparacion para la consulta
        if (detalleTurno.getPreparacion() != null) {
            preparacionTextView.setText(detalleTurno.getPreparacion().getDescripcion());
            especialidadTurno.setText(turno.getEspeDeno()
                    .concat("\n")
                    .concat(detalleTurno.getPreparacion().getTitulo()));
        }
    }

    /**
     * Static accessor that the anonymous dialog listener uses to reach the current turno.
     */
    public static Turno getTurno(DetalleTurnoActivity activity) {
        return activity.turno;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate behaves like the back button, closing without setting
        // a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only when the consultorio equals one fixed name, ignoring case; for any other
     * appointment the call layout keeps its inflated state. Today's date is formatted as yyyyMMdd,
     * for example "20240305". A non-DrApp fechaDesde of "202403051430" gives the substring
     * "20240305", which matches, so the button is enabled.
     */
    public final void setupVideoCall(){

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String date = turnosFormattedApiDateFormat.format(calendar.getTime());

        if (turno.getConsultorio().equalsIgnoreCase("Swiss Medical Center Virtual"))
        {
            String fechaTurno = turno.getFechaDesde();
            if ("DrApp".equals(turno.getTipoTurno())) {
                try {
                    fechaTurno = turnosFormattedApiDateFormat.format(new Date(Long.parseLong(fechaTurno)));
                } catch (NumberFormatException e) {
                    // keeps the raw value
                }
            }
            // la videollamada solo se habilita el dia del turno
            if (!"".equals(turno.getUrlVideollamada()) && fechaTurno.substring(0,8).equalsIgnoreCase(date)) {

                // Copied into a final local so the two click listeners below can use it.
                final String urlVideollamada = turno.getUrlVideollamada();
                layoutBtnLlamada.setVisibility(View.VISIBLE);
                layoutEconsulta.setVisibility(View.VISIBLE);

                // The text and the icon each open the same URL with ACTION_VIEW, letting the
                // system choose the app that handles the link.
                textViewbtnLlamada.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlVideollamada));
                        startActivity(browserIntent);
                    }
                });

                imageBtnLlamada.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlVideollamada));
                        startActivity(browserIntent);
                    }
                });

            }
            else {
                // On any other day, or with an empty URL, the button is still shown but greyed
                // out, and no click listener is attached.
                layoutBtnLlamada.setVisibility(View.VISIBLE);
                layoutEconsulta.setVisibility(View.VISIBLE);
                layoutBtnLlamada.setBackground(getDrawable(R.drawable.btnvideollamada_desactivado));
                textViewbtnLlamada.setTextColor(getResources().getColor(R.color.gray_c1));
                imageBtnLlamada.setImageDrawable(getDrawable(R.drawable.webcam_grayline));

            }
        }
    }

    /**
     * Applies the details first and the center second, so showCentro has the final say on the
     * address text.
     */
    private void onTurnoLoaded(DetalleTurno detalleTurno) throws Exception {
        showTurnoDetails(detalleTurno);
        showCentro(detalleTurno);
    }

    /**
     * Only shows the generic error. The values already filled from the Turno stay on screen.
     */
    private void onTurnoError(Throwable error) throws Exception {
        showMessageDialog(R.string.error_generico, false);
    }
}
