/*
 * Links two typed credential numbers to the signed-in user in two network steps.
 * validarCredenciales sends the numbers, onValidarResponse checks that the returned document
 * number matches the user's, and only then vincular registers the link; onVinculacionSuccess sets
 * RESULT_OK and closes. A validation error, a document mismatch and a failed registration response
 * all go through showErrorDialog, which counts failures. CountWatcher moves focus and enables the
 * validate button as the fields fill.
 */
package com.fenbevo.clientes.login.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.dialogs.ErrorVincularDialog;
import com.fenbevo.clientes.login.dialogs.VincularIntentosFallidosDialog;
import com.fenbevo.clientes.login.entities.User;
import com.fenbevo.clientes.login.entities.VincularCredencialResponse;
import com.fenbevo.clientes.login.repository.LoginRepository;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import retrofit2.adapter.rxjava2.Result;

public class VincularCredencialActivity extends BaseActivity {

    @Inject
    public LoginRepository loginRepository;

    @BindView(R.id.nro_credencial_1_input)
    public EditText mCredencial1Edit;

    @BindView(R.id.nro_credencial_2_input)
    public EditText mCredencial2Edit;

    @BindView(R.id.boton_validar)
    public Button mValidarBtn;

    @BindView(R.id.toolbar_elegir_consultorio)
    public Toolbar mToolbar;

    /**
     * Snapshot of the signed-in user taken in onCreate; its fields are sent with the registration
     * request in vincular.
     */
    public User user;

    /**
     * Failures shown so far; showErrorDialog raises it before comparing, so the third failure
     * switches to the many-attempts dialog.
     */
    public int failedAttempts;

    /**
     * The request running now (validation, then registration, one at a time), disposed in
     * onDestroy.
     */
    private Disposable requestDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSwissApplication().getAppComponent().inject(this);
        user = getSwissApplication().loadAuthUser().getUser();
        setContentView(R.layout.vincular_credencial_activity);
        // Binding must follow setContentView so the ids resolve in the inflated layout, and the
        // toolbar setup below needs mToolbar already bound.
        ButterKnife.bind(this);
        mToolbar.setTitle(R.string.vincular_credencial_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mValidarBtn.setOnClickListener(this::onValidarClicked);
        // Margins are fractions of screen width only: on a 1080 px wide screen the first field
        // gets left 367 and top 286 (0.34 and 0.265 of 1080, truncated), and the second gets left
        // 702.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mCredencial1Edit.getLayoutParams();
        layoutParams1.setMargins((int) (metrics.widthPixels * 0.34f), (int) (metrics.widthPixels * 0.265f), 0, 0);
        mCredencial1Edit.setLayoutParams(layoutParams1);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mCredencial2Edit.getLayoutParams();
        layoutParams2.setMargins((int) (metrics.widthPixels * 0.65f), (int) (metrics.widthPixels * 0.265f), 0, 0);
        mCredencial2Edit.setLayoutParams(layoutParams2);
        mCredencial1Edit.requestFocus();
        // Seven characters in the first field move focus to the second; two in the second hide the
        // keyboard and enable the validate button.
        mCredencial1Edit.addTextChangedListener(new CountWatcher(7, mCredencial2Edit, false));
        mCredencial2Edit.addTextChangedListener(new CountWatcher(2, mValidarBtn, true));
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending validation or registration from calling back into a destroyed
        // activity.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    private void onValidarClicked(View v) {
        validarCredenciales();
    }

    private void onVinculacionSuccess(Result result) throws Exception {
        // HTTP and network failures arrive here as a Result, not through onError.
        if (result.isError() || !result.response().isSuccessful()) {
            showErrorDialog();
            return;
        }
        Toast.makeText(this, "vinculacion exitosa", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onValidarResponse(VincularCredencialResponse response) throws Exception {
        dismissProgress();
        // The validation answer counts only if its document number equals the signed-in user's; a
        // mismatch counts as a failed attempt.
        if (isDocuMatching(response))
            vincular();
        else
            showErrorDialog();
    }

    private void onValidarError(Throwable throwable) throws Exception {
        showErrorDialog();
        Log.e("ERROR", throwable.toString());
    }

    public final boolean isDocuMatching(VincularCredencialResponse response) {
        // The document is read from a freshly loaded auth user, not from the user field cached in
        // onCreate.
        String documento = getSwissApplication().loadAuthUser().getUser().getDocu_nro();
        if (response.getRespuesta().getNroDocu().equals(documento))
            return true;
        else
            return false;
    }

    /**
     * Sends the stored user's fields and both typed numbers, replacing requestDisposable so
     * onDestroy disposes this call.
     */
    public final void vincular() {
        dismissProgress();
        String nroCredencial1 = mCredencial1Edit.getText().toString();
        String nroCredencial2 = mCredencial2Edit.getText().toString();
        requestDisposable = loginRepository.registrarUsuario(
                user.getApellido(),
                user.getDocu_tipo(),
                user.getDocu_nro(),
                user.getId_user(),
                nroCredencial1,
                nroCredencial2,
                user.getNacimiento()
        ).compose(RxUtils.applySchedulers()).subscribe(this::onVinculacionSuccess,
                throwable -> Log.e("ERROR", throwable.toString()));
        // The result is set and the screen closed in onVinculacionSuccess, once registrarUsuario
        // has succeeded.
    }

    public final void showErrorDialog() {
        dismissProgress();
        // Prefix increment: failures one and two show ErrorVincularDialog, the third and later
        // show VincularIntentosFallidosDialog, both under the same tag.
        if (++failedAttempts >= 3)
            new VincularIntentosFallidosDialog().show(getSupportFragmentManager(), "ErrorVincular");
        else
            new ErrorVincularDialog().show(getSupportFragmentManager(), "ErrorVincular");
    }

    public final void validarCredenciales() {
        // The progress shown here is dismissed in onValidarResponse or, on error, through
        // showErrorDialog.
        showProgress();
        String nroCredencial1 = mCredencial1Edit.getText().toString();
        String nroCredencial2 = mCredencial2Edit.getText().toString();
        requestDisposable = loginRepository.getVincularCredencial(nroCredencial1, nroCredencial2)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onValidarResponse, throwable -> onValidarError(throwable));
    }

    /**
     * Once its field's text reaches maxLength, moves focus to nextView; with enableButton it also
     * hides the keyboard and enables mValidarBtn, which is why it is an inner class.
     */
    public class CountWatcher implements TextWatcher {

        public int maxLength;
        public View nextView;
        public boolean enableButton;

        public CountWatcher(int maxLength, View nextView, boolean enableButton) {
            this.maxLength = maxLength;
            this.nextView = nextView;
            this.enableButton = enableButton;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change, so pasting past the limit triggers it too, and it repeats
            // while the length stays at or above maxLength.
            if (s.length() >= maxLength) {
                nextView.requestFocus();
                if (enableButton) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nextView.getWindowToken(), 0);
                    mValidarBtn.setEnabled(true);
                    mValidarBtn.setBackgroundResource(R.drawable.fondo_defecto);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
