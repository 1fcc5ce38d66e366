/*
 * Screen where the user types the recovery code sent to their email during password recovery.
 * onCreate injects loginRepository before initViews, which reads the email and user id from
 * preferences, wires the pin field and buttons, and starts a countdown. Completing the pin enables
 * Continue, which sends the code and user id to loginRepository.recuperarPass. An "ERROR" status
 * shows the incorrect-code dialog; any other status opens NuevaPasswordActivity. When the
 * countdown ends, the resend link replaces the timer and requests a new pin using credentials held
 * by the application.
 */
package com.fenbevo.clientes.login.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.poovam.pinedittextfield.LinePinField;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.dialogs.CodigoIncorrectoDialog;
import com.fenbevo.clientes.login.dialogs.ProblemasRecibirCodigoDialog;
import com.fenbevo.clientes.login.dialogs.ReEnviarCodigoDialog;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.entities.RecuperarPassResponse;
import com.fenbevo.clientes.login.repository.LoginRepository;

import java.util.Timer;
import java.util.TimerTask;

public class ConfirmarCodigoActivity  extends BaseActivity {

    public String email;
    public String userId;
    public TextView problemasText;
    public TextView mensajeText;
    public LoginRepository loginRepository;
    public TextView timerText;
    public TextView resendText;

    public String pinCode;
    public Button continueButton;

    /**
     * minutes and seconds start at 1:59 and are shared with the timer task, which counts them down
     * on the UI thread.
     */
    public int minutes = 1;
    public int seconds = 59;
    public String timerPrefix;

    /**
     * False during the first minute of the countdown; set to true when the seconds first reach
     * zero, so the next time they reach zero the countdown ends.
     */
    public boolean resendAvailable = false;

    /**
     * Kept so that onDestroy can stop the timer thread after the activity is gone.
     */
    private Timer resendTimer;

    @Override
    public void onCreate(Bundle instance) {

        super.onCreate(instance);
        // Injection must happen before any callback uses loginRepository.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.activity_confirmar_codigo);

        initViews();

    }

    @Override
    protected void onDestroy() {
        if (resendTimer != null) {
            // Stops the background Timer thread so it posts no more ticks to a destroyed activity.
            resendTimer.cancel();
        }
        super.onDestroy();
    }

    public void initViews(){
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        email = PreferencesUtil.getRecoverPasswordEmail(this);
        userId = PreferencesUtil.getRecoverPasswordUser(this);

        Spanned text = Html.fromHtml(String.format(getResources().
                getString(R.string.recuperar_password_confirmar_clave_email_text), email));

        mensajeText = findViewById(R.id.mensajeText);
        mensajeText.setText(text);

        continueButton = findViewById(R.id.btnSiguiente);
        // Continue starts disabled with the inactive style, so a request cannot be sent until
        // onPinComplete has set pinCode.
        continueButton.setEnabled(false);
        continueButton.setBackground(ContextCompat.getDrawable(this, R.drawable.border_item_receta_digital_vencida_o_consumida));

        timerText = findViewById(R.id.timer);
        resendText = findViewById(R.id.resendCode);

        problemasText = findViewById(R.id.problemasGetcodeText);

        LinePinField pinField = findViewById(R.id.pinCode);
        pinField.setOnTextCompleteListener(text2 -> onPinComplete(text2));

        continueButton.setOnClickListener(v -> onContinueClick(v));
        problemasText.setOnClickListener(v -> onProblemasClick(v));
        resendText.setOnClickListener(v -> onResendClick(v));

        startResendTimer();
    }

    /**
     * Called once the pin field is full; it stores the code, switches Continue to the active style
     * and hides the keyboard.
     */
    private boolean onPinComplete(String text){
        pinCode = text.toString();
        continueButton.setEnabled(true);
        continueButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_llamar_detalle_tramite));
        hideKeyboard();
        return false;
    }

    /**
     * The Timer thread only posts each tick to the UI thread because the views can be touched only
     * there; it is cancelled when the activity is destroyed.
     */
    public void startResendTimer(){

        timerPrefix = getString(R.string.recuperar_password_reenviar_codigo);

        Timer timer = new Timer();
        resendTimer = timer;
        // Scheduled with no delay and a 1000 ms period, so the first tick runs at once.
        timer.schedule(new TimerTask() {

            // Traced from 1:59: the first tick shows 01:58. At tick 59 seconds hit 0, minutes
            // become 0 and seconds reset, showing 00:59. At tick 118 seconds hit 0 again with
            // resendAvailable true, so the resend link appears about 117 seconds after the first
            // tick. No tick displays :00.
            private void tickTimer(){
                seconds = seconds - 1;

                if (seconds == 0) {
                    minutes = minutes - 1;

                    if (resendAvailable && seconds == 0) {
                        timerText.setVisibility(View.GONE);
                        resendText.setVisibility(View.VISIBLE);
                        // cancel() here stops only this TimerTask; the Timer itself is cancelled
                        // in onDestroy.
                        cancel();
                        return;
                    }

                    resendAvailable = true;
                    seconds = 59;
                }

                String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                // The literal " 0" pads the minutes, so the display assumes minutes is a single
                // digit.
                timerText.setText(timerPrefix + " 0" + minutes + ":" + secondsText);
            }

            @Override
            public void run() {
                runOnUiThread(() -> tickTimer());
            }

        }, 0, 1000);

    }

    @SuppressLint("CheckResult")
    public final void requestPasswordRecovery(String code){
        // loginRepository must already be injected. The progress indicator is shown by the caller,
        // and both result handlers dismiss it.
        loginRepository.recuperarPass(code, userId)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> onRecoverResponse(response),
                        throwable -> onRecoverError(throwable)
                );
    }

    private void onRecoverResponse(RecuperarPassResponse response) throws Exception{
        dismissProgress();
        // Only an exact "ERROR" status counts as a wrong code; any other status value goes to the
        // new-password screen.
        if(response.getStatus().compareTo("ERROR") == 0){
            CodigoIncorrectoDialog incorrectoDialog = new CodigoIncorrectoDialog();
            incorrectoDialog.show(getSupportFragmentManager(), "Codigo Incorrecto");
        }else {
            Intent i = new Intent(getApplicationContext(), NuevaPasswordActivity.class);
            // The user id is forwarded under the "USER_ID" extra for the next screen.
            i.putExtra("USER_ID", userId);
            startActivity(i);
        }
    }

    private void onRecoverError(Throwable throwable) throws Exception{
        dismissProgress();
        showGenericError(false);
    }

    private void onContinueClick(View view) {
        showProgress();
        requestPasswordRecovery(pinCode);
    }

    @SuppressLint("CheckResult")
    public final void sendPinRequest(){
        // Credentials come from the application object rather than from this screen.
        String user = getSwissApplication().getPrimaryData();
        String document = getSwissApplication().getSecondaryData();
        String password = getSwissApplication().getTertiaryData();
        // If any of the three values is null, a generic error is shown and no request or progress
        // indicator starts.
        if (user == null || password == null | document == null) {
            showGenericError(false);
            return;
        }

        showProgress();
        // "MOBILE" is sent as the last argument with the user, document and password.
        loginRepository.enviarPin(user, document, password, "MOBILE")
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> onSendPinResponse(response),
                        throwable -> onSendPinError(throwable));
    }

    private void onSendPinResponse(EnviarPinResponse response) throws Exception {
        dismissProgress();
        // On success the only feedback is this dialog; the countdown is not restarted.
        ReEnviarCodigoDialog dialog = new ReEnviarCodigoDialog();
        dialog.show(getSupportFragmentManager(), "ReenviarCodigo");
    }

    private void onSendPinError(Throwable value) throws Exception{
        Log.e("ConfirmarCodigo", "Error al enviar pin: " + value);
        dismissProgress();
        showGenericError(false);
    }

    private void onResendClick(View view) {
        sendPinRequest();
    }

    private void onProblemasClick(View view) {
        ProblemasRecibirCodigoDialog dialog = new ProblemasRecibirCodigoDialog();
        dialog.show(getSupportFragmentManager(), "ProblemasAlObtenerCodigo");
    }

}
