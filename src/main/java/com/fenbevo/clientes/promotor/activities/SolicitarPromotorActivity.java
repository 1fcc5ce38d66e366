/*
 * Lets a member ask for a sales advisor by filling in contact data and an address chosen from four
 * cascading catalogue spinners. Picking a province loads its partidos, a partido loads its
 * localidades, and a localidad loads its barrios; each pick first empties every level below it.
 * Each text field registers a focus validator in a shared list, and validarFormulario reruns all
 * of them before sending. enviarSolicitud validates, builds the request from the current screen
 * values, and posts it with a service login. Every repository call runs on the io scheduler and
 * answers on the main thread.
 */
package com.fenbevo.clientes.promotor.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.promotor.adapters.SpinnerDomicilioPrestadorAdapter;
import com.fenbevo.clientes.promotor.entities.AfiliadoPost;
import com.fenbevo.clientes.promotor.entities.DomicilioPost;
import com.fenbevo.clientes.promotor.entities.DomicilioPromotorItem;
import com.fenbevo.clientes.promotor.entities.ResultadoSolicitud;
import com.fenbevo.clientes.promotor.entities.SolicitudAsesor;
import com.fenbevo.clientes.promotor.entities.TelefonoPost;
import com.fenbevo.clientes.promotor.repository.PromotorRepository;
import com.fenbevo.clientes.promotor.utils.CustomFocusChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for asking a sales advisor to get in touch: contact data plus an address whose province,
 * partido, localidad and barrio come from the address catalogue, each list loaded when its parent
 * is chosen. Sending logs in as the service user and posts the request.
 */
public class SolicitarPromotorActivity extends BaseActivity {

    /**
     * Assigned by SolicitarPromotorActivity_MembersInjector when onCreate calls inject.
     */
    public PromotorRepository promotorRepository;

    /**
     * Every field here except observacionEditText is built through field(), so observacion has no
     * validator and may stay empty.
     */
    public EditText nombreEditText, apellidoEditText, documentoEditText, emailEditText;
    public EditText codigoAreaEditText, telefonoEditText, calleEditText, numeroEditText, observacionEditText;
    /**
     * The address spinners are found again after spinner() has attached their adapters, because
     * selected() needs each spinner together with its adapter.
     */
    public Spinner tipoDocSpinner, provinciaSpinner, partidoSpinner, localidadSpinner, barrioSpinner;
    public SpinnerDomicilioPrestadorAdapter provinciaAdapter, partidoAdapter, localidadAdapter, barrioAdapter;
    /**
     * Kept in creation order; validarFormulario walks this list, so a field is checked only if it
     * was registered through field().
     */
    public List<CustomFocusChangeListener> validadores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This injection assigns promotorRepository, which loadProvincias reads at the end of
        // onCreate.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.solicitar_promotor_activity);

        Toolbar toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle(R.string.solicitar_promotor_titulo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The last argument is the minimum length given to the field's validator, for example 7
        // for the document and 1 for the street number.
        nombreEditText = field(R.id.promotor_nombre_layout, R.id.promotor_nombre, 2);
        apellidoEditText = field(R.id.promotor_apellido_layout, R.id.promotor_apellido, 2);
        documentoEditText = field(R.id.promotor_documento_layout, R.id.promotor_documento, 7);
        emailEditText = field(R.id.promotor_email_layout, R.id.promotor_email, 6);
        codigoAreaEditText = field(R.id.promotor_codigo_area_layout, R.id.promotor_codigo_area, 2);
        telefonoEditText = field(R.id.promotor_telefono_layout, R.id.promotor_telefono, 6);
        calleEditText = field(R.id.promotor_calle_layout, R.id.promotor_calle, 2);
        numeroEditText = field(R.id.promotor_numero_layout, R.id.promotor_numero, 1);
        observacionEditText = findViewById(R.id.promotor_observacion);

        tipoDocSpinner = findViewById(R.id.promotor_tipo_documento);
        // Spinner positions line up with tipos_documentos_ids, which armarSolicitud indexes by
        // position, so the two arrays must keep the same order and length.
        ArrayAdapter<CharSequence> tiposAdapter = ArrayAdapter.createFromResource(this, R.array.documentos_labels, R.layout.item_spinner);
        tiposAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        tipoDocSpinner.setAdapter(tiposAdapter);

        // The chain runs provincia → partidos, partido → localidades, localidad → barrios; barrio
        // gets no listener because it is the last level.
        provinciaAdapter = spinner(R.id.promotor_provincia, item -> loadPartidos(item));
        partidoAdapter = spinner(R.id.promotor_partido, item -> loadLocalidades(item));
        localidadAdapter = spinner(R.id.promotor_localidad, item -> loadBarrios(item));
        barrioAdapter = spinner(R.id.promotor_barrio, null);
        provinciaSpinner = findViewById(R.id.promotor_provincia);
        partidoSpinner = findViewById(R.id.promotor_partido);
        localidadSpinner = findViewById(R.id.promotor_localidad);
        barrioSpinner = findViewById(R.id.promotor_barrio);

        Button enviarButton = findViewById(R.id.promotor_enviar);
        enviarButton.setOnClickListener(v -> enviarSolicitud());

        // Only the province list loads at start; every lower level waits for a choice in its
        // parent.
        loadProvincias();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up a field and validates it, inside its TextInputLayout, whenever it loses focus.
     */
    public final EditText field(int layoutId, int editTextId, int minLength) {
        TextInputLayout layout = findViewById(layoutId);
        EditText editText = findViewById(editTextId);
        CustomFocusChangeListener validador = new CustomFocusChangeListener(layout, editText,
                getString(R.string.promotor_campo_obligatorio), getString(R.string.promotor_campo_invalido), minLength);
        // The validator runs whenever the field loses focus and is also stored so the form check
        // can run it on demand.
        editText.setOnFocusChangeListener(validador);
        validadores.add(validador);
        return editText;
    }

    public interface OnDomicilioSelected {
        void onSelected(DomicilioPromotorItem item);
    }

    /**
     * Sets an empty catalogue adapter on the spinner; choosing a real row (position > 0) calls
     * listener with the chosen item.
     */
    public final SpinnerDomicilioPrestadorAdapter spinner(int spinnerId, OnDomicilioSelected listener) {
        Spinner spinner = findViewById(spinnerId);
        // Each adapter starts with no items; its setItems call fills it once the catalogue
        // answers.
        SpinnerDomicilioPrestadorAdapter adapter = new SpinnerDomicilioPrestadorAdapter(getLayoutInflater(), null);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DomicilioPromotorItem item = (DomicilioPromotorItem) adapter.getItem(position);
                // A null item or a null listener (the barrio spinner) triggers no load.
                if (item != null && listener != null) {
                    listener.onSelected(item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return adapter;
    }

    /**
     * The chosen item, or null while the placeholder (position 0) or nothing is selected.
     */
    public final DomicilioPromotorItem selected(Spinner spinner, SpinnerDomicilioPrestadorAdapter adapter) {
        int position = spinner.getSelectedItemPosition();
        // The bounds check guards against a stale selection: a saved position of 3 on an adapter
        // that now holds 1 row gives null instead of a read past the end.
        return position > 0 && position < adapter.getCount() ? (DomicilioPromotorItem) adapter.getItem(position) : null;
    }

    @SuppressLint("CheckResult")
    public final void loadProvincias() {
        // Only the province load shows progress; the lower levels load without it, yet
        // onCatalogoError dismisses it in every case.
        showProgress();
        promotorRepository.getProvincias()
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    dismissProgress();
                    provinciaAdapter.setItems(response.getProvincias());
                }, this::onCatalogoError);
    }

    @SuppressLint("CheckResult")
    public final void loadPartidos(DomicilioPromotorItem provincia) {
        // All lower levels are emptied before the request, so a partido, localidad or barrio left
        // from an earlier province cannot stay selected while the new list loads.
        partidoAdapter.setItems(null);
        localidadAdapter.setItems(null);
        barrioAdapter.setItems(null);
        promotorRepository.getPartidos(provincia.getPk().getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> partidoAdapter.setItems(response.getPartidos()), this::onCatalogoError);
    }

    @SuppressLint("CheckResult")
    public final void loadLocalidades(DomicilioPromotorItem partido) {
        localidadAdapter.setItems(null);
        barrioAdapter.setItems(null);
        // The province id comes from the current spinner selection, because this listener receives
        // only the chosen partido.
        DomicilioPromotorItem provincia = selected(provinciaSpinner, provinciaAdapter);
        promotorRepository.getLocalidades(provincia.getPk().getId(), partido.getPk().getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> localidadAdapter.setItems(response.getLocalidades()), this::onCatalogoError);
    }

    @SuppressLint("CheckResult")
    public final void loadBarrios(DomicilioPromotorItem localidad) {
        barrioAdapter.setItems(null);
        DomicilioPromotorItem provincia = selected(provinciaSpinner, provinciaAdapter);
        // Barrios are requested by province and localidad ids; the partido is not sent.
        promotorRepository.getBarrios(provincia.getPk().getId(), localidad.getPk().getId())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> barrioAdapter.setItems(response.getBarrios()), this::onCatalogoError);
    }

    /**
     * Shared by all four catalogue loads; the call dismisses progress even when none was shown.
     */
    private void onCatalogoError(Throwable throwable) {
        dismissProgress();
        Log.e("SolicitarPromotor", "Error al cargar domicilios: " + throwable);
        showGenericError(false);
    }

    /**
     * Every required field, the email format and the three address levels must be valid; the
     * focus checks run on all fields so each one shows its error at once.
     */
    public final boolean validarFormulario() {
        boolean valido = true;
        for (CustomFocusChangeListener validador : validadores) {
            // Passing false mimics losing focus, so each field reruns its check and sets or clears
            // its layout error.
            validador.onFocusChange(validador.editText, false);
            if (validador.editText == emailEditText && validador.editText.length() > 0
                    && !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText()).matches()) {
                // This check applies only to a non-empty email; an empty one keeps the
                // required-field error from the focus check.
                validador.showError(getString(R.string.promotor_email_invalido));
            }
            // The form is judged by the error text each layout now shows, so any field still
            // showing an error fails it.
            if (!TextUtils.isEmpty(validador.inputLayout.getError())) {
                valido = false;
            }
        }
        // Barrio is not required here; armarSolicitud sends it only when one is chosen.
        if (selected(provinciaSpinner, provinciaAdapter) == null || selected(partidoSpinner, partidoAdapter) == null
                || selected(localidadSpinner, localidadAdapter) == null) {
            // The dialog appears together with any field errors, and the result stays false.
            showMessageDialog(R.string.promotor_domicilio_incompleto, false);
            valido = false;
        }
        return valido;
    }

    public final SolicitudAsesor armarSolicitud() {
        AfiliadoPost afiliado = new AfiliadoPost();
        afiliado.setNombre(nombreEditText.getText().toString().trim());
        afiliado.setApellido(apellidoEditText.getText().toString().trim());
        // The spinner position indexes the id array, so position 0 sends the first id.
        afiliado.setTipoDoc(getResources().getStringArray(R.array.tipos_documentos_ids)[tipoDocSpinner.getSelectedItemPosition()]);
        // Numeric fields are parsed untrimmed; this method runs only after validarFormulario has
        // returned true.
        afiliado.setDocumento(Integer.parseInt(documentoEditText.getText().toString()));

        TelefonoPost telefono = new TelefonoPost();
        telefono.setCodNacional(Integer.parseInt(codigoAreaEditText.getText().toString()));
        telefono.setNumero(telefonoEditText.getText().toString());

        DomicilioPost domicilio = new DomicilioPost();
        domicilio.setProvincia(selected(provinciaSpinner, provinciaAdapter));
        domicilio.setPartido(selected(partidoSpinner, partidoAdapter));
        domicilio.setLocalidad(selected(localidadSpinner, localidadAdapter));
        DomicilioPromotorItem barrio = selected(barrioSpinner, barrioAdapter);
        // Barrio is optional and only its description is sent, while the other three levels go as
        // whole items.
        if (barrio != null) {
            domicilio.setBarrio(barrio.getDescripcion());
        }
        domicilio.setCalle(calleEditText.getText().toString().trim());
        domicilio.setNumero(Integer.parseInt(numeroEditText.getText().toString()));

        SolicitudAsesor solicitud = new SolicitudAsesor();
        solicitud.setAfiliado(afiliado);
        solicitud.setTelefono(telefono);
        solicitud.setDomicilio(domicilio);
        solicitud.setEmail(emailEditText.getText().toString().trim());
        solicitud.setObservacion(observacionEditText.getText().toString());
        return solicitud;
    }

    /**
     * The request goes out under the service user's login, as the password recovery does.
     */
    @SuppressLint("CheckResult")
    public final void enviarSolicitud() {
        hideKeyboard();
        // On a failed check nothing is sent; the field errors and any dialog stay on screen.
        if (!validarFormulario()) {
            return;
        }
        // A fresh service login is built for each send, with the device named after Build.MODEL
        // and an empty device id.
        LoginCaptcha login = new LoginCaptcha();
        login.getDevice().setDeviceid("");
        login.getDevice().setNombre(Build.MODEL);
        login.getDevice().setBloqueado(false);
        login.setApiKey("YOUR_API_KEY");
        login.setUsrLoginName("service-user");
        login.setPassword("YOUR_PASSWORD");

        showProgress();
        // armarSolicitud reads the screen here on the main thread, before the request is handed to
        // the io scheduler.
        promotorRepository.submitSolicitud(login, armarSolicitud())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onSolicitudResult, this::onSolicitudError);
    }

    private void onSolicitudResult(ResultadoSolicitud resultado) {
        dismissProgress();
        // A successful result shows the confirmation; a failed one shows the server's errMessage
        // when that message is present and non-empty, and otherwise the generic error, which is
        // also shown for a null result.
        if (resultado != null && resultado.isExitosa()) {
            showResultDialog(getString(R.string.promotor_solicitud_enviada), getString(R.string.solicitar_promotor_titulo), true);
        } else if (resultado != null && resultado.getErrorData() != null && resultado.getErrorData().getData() != null
                && resultado.getErrorData().getData().getErrMessage() != null && !resultado.getErrorData().getData().getErrMessage().isEmpty()) {
            showErrorMessage(resultado.getErrorData().getData().getErrMessage());
        } else {
            showGenericError(false);
        }
    }

    /**
     * Covers errors the stream delivers in place of a result, with progress dismissed before the
     * generic error.
     */
    private void onSolicitudError(Throwable throwable) {
        dismissProgress();
        Log.e("SolicitarPromotor", "Error al enviar la solicitud: " + throwable);
        showGenericError(false);
    }
}
