/*
 * Shows the details of a chosen turno and lets the user book it. onCreate injects dependencies,
 * reads the prestador, domicilio, paciente, fecha and hora from the Intent extras, finds the views
 * and calls bindViews. bindViews fills the texts and builds the long-form date through
 * setDateText. Tapping the toolbar logo opens TurnoAConfirmarDialog with the same extras.
 * tomarTurno sends the booking through TurnosRepository and shows progress until
 * showConfirmationDialog or onTurnoError dismisses it; a single Disposable field lets a new
 * request or onDestroy cancel the pending one.
 */
package com.fenbevo.clientes.turnoDrApp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.dialogs.ConfirmationTurnoDialog;
import com.fenbevo.clientes.cartilla.dialogs.TurnoAConfirmarDialog;
import com.fenbevo.clientes.cartilla.entities.CartillaItem;
import com.fenbevo.clientes.cartilla.entities.DomicilioPrestador;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;

import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ConfirmarTurnoActivity extends BaseActivity {

    /**
     * Turno data is unpacked from the Intent extras in onCreate; bindViews reads it, so it must be
     * set before bindViews runs.
     */
    public CartillaItem cartilla;
    public DomicilioPrestador domicilio;
    public String hora, fecha;
    public MiembroGrupoFamiliar paciente;
    public TextView textViewFor, textViewDate, textViewPrestador, textViewEspecialidad, textViewDireccion;
    public String prestadorName;
    public ImageView logoImage;
    /**
     * Kept, together with turnosRepository and extras, to build the dialog the logo opens.
     */
    public DatosPersonales datosPersonales;
    /**
     * Set through the injector during onCreate's inject call, before any booking or dialog can use
     * it.
     */
    public TurnosRepository turnosRepository;
    public Bundle extras;
    /**
     * Holds the booking request in flight, if any, so it can be disposed before a new one starts
     * or when the activity is destroyed.
     */
    private Disposable tomarTurnoDisposable;

    /**
     * Success callback of tomarTurno: it closes the progress indicator opened there and shows
     * ConfirmationTurnoDialog with the patient name.
     */
    private void showConfirmationDialog(String paciente, JsonObject response) throws Exception {
        dismissProgress();
        FragmentManager fm = getSupportFragmentManager();
        ConfirmationTurnoDialog dialog = new ConfirmationTurnoDialog(paciente);
        dialog.show(fm, "TurnoAConfirmarDialog");
    }

    /**
     * Error callback of tomarTurno: it closes the progress indicator and shows the generic error
     * whatever the cause. Declaring throws Exception lets it serve as an RxJava callback.
     */
    private void onTurnoError(Throwable throwable) throws Exception {
        dismissProgress();
        showGenericError(true);
    }

    /**
     * Turns fecha, expected as dd/MM/yyyy, together with hora into text of the form "<weekday>
     * <day> de <month> <hora> hs. " with Spanish names and a trailing space.
     */
    public void setDateText(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dt1 = null;
        try {
            dt1 = sdf.parse(fecha);
        } catch (ParseException e) {
            System.err.println("No se ha podido parsear la fecha.");
            e.printStackTrace();
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(dt1);

        String dia = null;

        // Calendar numbers weekdays from 1 for Sunday up to 7 for Saturday, so 1 maps to Domingo
        // and 7 to Sabado.
        int diaN = calendar.get(Calendar.DAY_OF_WEEK);
        if(diaN == 1){dia = "Domingo";}
        else if(diaN == 2){dia = "Lunes";}
        else if(diaN == 3){dia = "Martes";}
        else if(diaN == 4){dia = "Miercoles";}
        else if(diaN == 5){dia = "Jueves";}
        else if(diaN == 6){dia = "Viernes";}
        else if(diaN == 7){dia = "Sabado";}


        // Calendar.MONTH is zero-based; adding one gives 1 to 12, so a MONTH of 0 becomes 1 and is
        // shown as Enero.
        int mesN = calendar.get(Calendar.MONTH);
        String mes = "";
        mesN = mesN+1;
        if(mesN == 1){mes = "Enero";}
        else if(mesN == 2){mes = "Febrero";}
        else if(mesN == 3){mes = "Marzo";}
        else if(mesN == 4){mes = "Abril";}
        else if(mesN == 5){mes = "Mayo";}
        else if(mesN == 6){mes = "Junio";}
        else if(mesN == 7){mes = "Julio";}
        else if(mesN == 8){mes = "Agosto";}
        else if(mesN == 9){mes = "Septiembre";}
        else if(mesN == 10){mes = "Octubre";}
        else if(mesN == 11){mes = "Noviembre";}
        else if(mesN == 12){mes = "Diciembre";}

        // The day of the month needs no mapping and is printed as a plain number.
        int diaMes = calendar.get(Calendar.DAY_OF_MONTH);



        textViewDate.setText( dia + " " +  diaMes  + " de " + mes  + " " + hora + " hs. ");

    }

    /**
     * Uses every field and view reference without checks, so onCreate must have read the extras
     * and found the views first.
     */
    public void bindViews(){

        textViewFor.setText("Para: " + paciente.getNombreApellido());
        textViewPrestador.setText(prestadorName);
        textViewEspecialidad.setText(cartilla.getEspecialidad());
        textViewDireccion.setText(domicilio.getDireccionCompleta());

        setDateText();

        // The logo tap passes the original extras, the personal data and the repository so the
        // dialog works on the same turno.
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                TurnoAConfirmarDialog turnoAConfirmarDialog= new TurnoAConfirmarDialog(extras, datosPersonales, turnosRepository);
                turnoAConfirmarDialog.show(fm,"TurnoAConfirmarDialog");
            }
        });

    }

    /**
     * Shows progress first, and disposes any earlier subscription so that only the latest
     * request's result reaches the callbacks.
     */
    public void tomarTurno(RequestTomarTurno request, String paciente){
        showProgress();

        if (tomarTurnoDisposable != null) {
            tomarTurnoDisposable.dispose();
        }
        // The first argument is a fixed string. RxUtils.applySchedulers sets the threading before
        // subscribe, and the results are handled by the two callbacks above.
        tomarTurnoDisposable = turnosRepository
                .tomarTurno("smgmobile", request)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        response -> showConfirmationDialog(paciente, response),
                        throwable -> onTurnoError(throwable)
                );
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else, so turnosRepository is set before the logo dialog
        // or a booking can use it.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.activity_confirmar_turno_dr_app);

        // SACA DE LA TRAMA LOS DATOS DEL TURNO
        extras = getIntent().getExtras();
        // The keys CARTILLA, DIRECCION, PACIENTE, HORA and FECHA must all be present, and the
        // casts assume the Serializable types the sender stored.
        cartilla = (CartillaItem) extras.getSerializable("CARTILLA");
        domicilio = (DomicilioPrestador) extras.getSerializable("DIRECCION");
        paciente = (MiembroGrupoFamiliar)extras.getSerializable("PACIENTE");
        hora = extras.getString("HORA");
        fecha = extras.getString("FECHA");


        // Profesionales or clínicas show nombre followed directly by razón social; other
        // prestadores show only the razón social.
        if( cartilla.isProfesionalOClinica() )
        {
            prestadorName = cartilla.getNombre() + cartilla.getRazonSocial();
        }
        else
        {
            prestadorName = cartilla.getRazonSocial();
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle("Confirmar turno");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolbar);
        // The logo sits inside the toolbar layout, so it is looked up from the toolbar rather than
        // from the activity.
        logoImage = (ImageView) toolbar.findViewById(R.id.toolbar_logo);

        // Taken from BaseActivity and later handed to the logo's dialog.
        datosPersonales = getDatosPersonales();

        textViewFor = (TextView) findViewById(R.id.textFor);
        textViewDate = (TextView) findViewById(R.id.textDate);
        textViewPrestador = (TextView) findViewById(R.id.textPrestador);
        textViewEspecialidad = (TextView) findViewById(R.id.textEspecialidad);
        textViewDireccion = (TextView) findViewById(R.id.textDireccion);

        // Must come last, because it needs both the extras and every view reference found above.
        bindViews();

    }


    /**
     * Disposing here stops a late response from reaching dialogs or views after the activity is
     * gone; clearing the field drops the old subscription.
     */
    @Override
    protected void onDestroy() {
        if (tomarTurnoDisposable != null) {
            tomarTurnoDisposable.dispose();
            tomarTurnoDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * The toolbar's back arrow behaves like the system back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
