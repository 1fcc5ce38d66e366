/*
 * Password-recovery screen that collects a document type and number plus a credential in three
 * parts, passes a reCAPTCHA check, then requests a PIN. ButterKnife fills the view fields, every
 * edit reruns validateForm to enable or disable the send button, and tapping a document-type label
 * sets docType from that view's id name. A send tap goes through SafetyNet reCAPTCHA, then
 * submitRecaptchaToken and requestPin, and on success the user id, email and recovery data are
 * stored before ConfirmarCodigoActivity opens. docNumber and the credential parts are copied at
 * send time, so later edits do not change a request already in flight.
 */
package com.fenbevo.clientes.login.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonSyntaxException;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.dialogs.RecuperoInformacionInvalidaDialog;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.repository.LoginRepository;

public class OlvidoPasswordActivity extends BaseActivity {

    /**
     * Filled by OlvidoPasswordActivity_MembersInjector when onCreate calls inject.
     */
    public LoginRepository loginRepository;

    /**
     * This view field and the ones below are assigned by ButterKnife.bind in onCreate.
     */
    public CoordinatorLayout coordinatorlayout;

    public TextView tipoDocTxt;

    public EditText nroDocTxt;

    public EditText credencial1Txt;

    public EditText credencial2Txt;

    public EditText credencial3Txt;

    public Button enviarCodigoBtn;

    /**
     * Document-type options whose view id names (DU, LC, LE, PA) become the docType value when
     * tapped.
     */
    public TextView DU;

    public TextView LC;

    public TextView LE;

    public TextView PA;

    /**
     * Starts as DU, so a request can be sent without opening the options.
     */
    public String docType = "DU";
    /**
     * Copied from the inputs in verifyAndSendCode and read later by requestPin and onPinSent.
     */
    public String docNumber;
    public String credential1;
    public String credential2;
    public String credential3;
    private String requestedDocType;

    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.olvido_password_activity);
        // Binding must follow setContentView, because the binder looks each view up in the
        // inflated layout and fails on a missing id.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle(R.string.olvido_password_titulo_activity);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        enviarCodigoBtn.setOnClickListener((v) -> { onSendButtonClick(v); });


        // All four options share one handler, which derives docType from whichever view was
        // tapped.
        bindDocTypeClick(DU);
        bindDocTypeClick(LC);
        bindDocTypeClick(LE);
        bindDocTypeClick(PA);

        // bottom sheet

        View view = coordinatorlayout.findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setPeekHeight(300);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        tipoDocTxt.setOnClickListener((v) -> { toggleBottomSheet(v); });

        // One watcher is shared by the four inputs, so any edit re-evaluates the whole form.
        TextWatcher validTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateForm();
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void afterTextChanged(Editable text) {}
        };

        nroDocTxt.addTextChangedListener(validTextWatcher);
        credencial1Txt.addTextChangedListener(validTextWatcher);
        credencial2Txt.addTextChangedListener(validTextWatcher);
        credencial3Txt.addTextChangedListener(validTextWatcher);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        switch (item.getItemId()) {
            // The toolbar's home arrow acts like the back button.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Verifica que todos los campos requeridos estén puestos
     * luego realiza el proceso para validar el recaptcha
     */
    @SuppressLint("CheckResult")
    public final void verifyAndSendCode() {

        // The button is disabled before validation and stays disabled while a valid request runs.
        // It is enabled again after a reCAPTCHA failure, after a sent PIN and in onPinError.
        enviarCodigoBtn.setEnabled(false);

        docNumber = nroDocTxt.getText().toString();
        credential1 = credencial1Txt.getText().toString();
        credential2 = credencial2Txt.getText().toString();
        credential3 = credencial3Txt.getText().toString();


        // The form is validated again from the live inputs, so a send proceeds only with the
        // lengths validateForm requires.
        boolean isformValid = validateForm();

        if (isformValid) {
            enviarCodigoBtn.setEnabled(false);
            // A token goes to onRecaptchaSuccess and any failure to onRecaptchaError, and both
            // listeners are scoped to this activity.
            SafetyNet.getClient(this)
                .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(this, (response) -> { onRecaptchaSuccess(response); })
                .addOnFailureListener(this, (e) -> { onRecaptchaError(e); });

        }
    }

    private void onSendButtonClick(View v){
        verifyAndSendCode();
    }

    private void toggleBottomSheet(View v){
        if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }else if(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN){
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void onRecaptchaSuccess(SafetyNetApi.RecaptchaTokenResponse response) {

        String userResponseToken = response.getTokenResult();
        // A null or empty token is handled as a failure and never reaches the repository.
        if (userResponseToken != null && !userResponseToken.isEmpty()) {
            submitRecaptchaToken(userResponseToken);
        }else{
            showGenericError(false);
            validateForm();
        }

    }

    private void onRecaptchaError(Exception e){
        showRecatchapError(false);
        validateForm();
    }

    /**
     * Progress is shown first because the callbacks of requestPin are the ones that dismiss it.
     * requestPin starts right after clearPasswordCache (which stores the token), without using its result.
     */
    public final void submitRecaptchaToken(String userResponseToken) {
        showProgress();
        loginRepository.clearPasswordCache(userResponseToken);
        requestPin();
    }

    /**
     * Solicita el envío del PIN con el documento y la credencial ingresados
     */
    @SuppressLint("CheckResult")
    public final void requestPin() {
        // The credential is the fixed prefix followed by the three parts in order, so parts
        // "1234567", "12" and "1234" give "8000061234567121234".
        final String credential = "800006" + credential1 + credential2 + credential3;
        requestedDocType = docType;
        loginRepository.enviarPin(requestedDocType, docNumber, credential, "MOBILE")
            .compose(RxUtils.getSchedulerTransformer())
            .subscribe(
                (enviarPinResponse) -> onPinSent(credential, enviarPinResponse),
                this::onPinError);
    }

    private void onPinSent(String credential, EnviarPinResponse enviarPinResponse) throws Exception {
        dismissProgress();
        // The response id is stored as a string, and the email is passed through
        // StringUtils.maskEmail before it is stored.
        PreferencesUtil.saveRecoverPasswordUser(this, String.valueOf(enviarPinResponse.getIdUsuario()));
        PreferencesUtil.saveRecoverPasswordEmail(this, StringUtils.maskEmail(enviarPinResponse.getEmail()));
        // The document type, docNumber and credential all hold their values from send time.
        getSwissApplication().setThreeData(requestedDocType, docNumber, credential);
        startActivity(new Intent(this, ConfirmarCodigoActivity.class));
        validateForm();
    }

    private void onPinError(Throwable throwable) throws Exception {
        Log.e("OlvidoPassword", "Error al enviar pin: " + throwable);
        dismissProgress();
        // A JSON parse failure shows the invalid-information dialog, and every other error shows
        // the generic message.
        if (throwable instanceof JsonSyntaxException) {
            new RecuperoInformacionInvalidaDialog().show(getSupportFragmentManager(), "DatosIncorrectos");
        } else {
            showGenericError(false);
        }
        // Enabled again so the user can correct the data and retry.
        enviarCodigoBtn.setEnabled(true);
    }

    public final void bindDocTypeClick(TextView typeButton) {
        typeButton.setOnClickListener((v) -> {
            onDocTypeSelected(v);
        });
    }


    private void onDocTypeSelected(View v) {
        TextView btn = (TextView)v;
        tipoDocTxt.setText(btn.getText().toString());
        // docType takes the tapped view's resource entry name, so tapping the view with id DU sets
        // "DU".
        docType = getResources().getResourceEntryName(v.getId());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public final boolean validateForm(){

        String docnumber = nroDocTxt.getText().toString();
        String credencialinput1 = credencial1Txt.getText().toString();
        String credencialinput2 = credencial2Txt.getText().toString();
        String credencialinput3 = credencial3Txt.getText().toString();

        // The document number needs at least 7 characters and the credential parts exactly 7, 2
        // and 4. "1234567", "1234567", "12", "1234" passes, while a 3-character third part keeps
        // the button disabled.
        if((docnumber.length() >= 7) && (credencialinput1.length() == 7) && (credencialinput2.length() == 2) && (credencialinput3.length() == 4) ) {
            enviarCodigoBtn.setEnabled(true);
            enviarCodigoBtn.setBackground(getResources().getDrawable(R.drawable.fondo_defecto));
            return true;
        } else {
            //Deshabilitar boton siguiente
            enviarCodigoBtn.setEnabled(false);
            enviarCodigoBtn.setBackgroundColor(getResources().getColor(R.color.gray_bc));
            return false;
        }


    }
}
