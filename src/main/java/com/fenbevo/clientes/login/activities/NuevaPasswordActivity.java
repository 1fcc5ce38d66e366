/*
 * Screen where the user sets a new password by typing it twice, with a live strength meter that
 * controls the submit button. Both fields share one letters-and-digits input filter and a
 * show/hide toggle on their end icon. Every keystroke runs updatePasswordStrength, which stores
 * the two texts in the password and confirmPassword fields, paints the meter and enables the
 * button only for a strong, matching pair. On submit that check runs again, and the flag read from
 * the launching intent picks the repository call: actualizarPassCompleta with the session user's ids, or
 * actualizarPass with userId. A response with status "OK" shows PassActualizadaDialog, and on the
 * recovery path the activity becomes its listener, whose onConfirm logs out and restarts at
 * LoginActivity.
 */
package com.fenbevo.clientes.login.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.login.dialogs.PassActualizadaDialog;
import com.fenbevo.clientes.login.entities.ActualizarPassResponse;
import com.fenbevo.clientes.login.entities.User;
import com.fenbevo.clientes.login.repository.LoginRepository;

import java.util.regex.Pattern;

public class NuevaPasswordActivity extends BaseActivity implements PassActualizadaDialog.PassActualizadaDialogInterface {

    /**
     * Assigned by NuevaPasswordActivity_MembersInjector during the inject step in onCreate, and
     * null until then.
     */
    public LoginRepository loginRepository;
    
    /**
     * Injected the same way, and used only by onConfirm to log out.
     */
    public SessionManager sessionManager;
    
    /**
     * Account passed to actualizarPass, taken from the USER_ID extra or else the "Cambio clave"
     * extra, so it stays null when neither is present.
     */
    public String userId;
    /**
     * Session user, loaded only in the recovery branch of readIntentExtras, and the source of the
     * id and document fields sent by actualizarPassCompleta.
     */
    public User user;
    /**
     * This field and confirmPassword hold the text of the two inputs as of the last
     * updatePasswordStrength call, and the submit methods send those stored values.
     */
    public String password;
    public String confirmPassword;
    /**
     * Chooses which submit call runs and is handed to the success dialog, and stays false unless
     * the intent carries IS_RECOVERY_PASSWORD.
     */
    public boolean isRecoveryPassword;
    public EditText passwordEditText;
    public TextView confirmEditText;
    public ProgressBar progressBar;
    public TextView strengthText;
    public TextView messageText;
    public Button loginButton;
    /**
     * One filter instance is installed on both inputs, so they accept the same characters.
     */
    public InputFilter passwordFilter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nueva_password);
        // Injection happens before any listener is attached, so loginRepository and sessionManager
        // are set by the time a click can use them.
        getSwissApplication().getAppComponent().inject(this);
        initToolbar();
        // Extras are read before the listeners exist, so userId, user and isRecoveryPassword are
        // settled before the first submit.
        readIntentExtras();
        confirmEditText = findViewById(R.id.password_confirm_edit_text);

        progressBar = findViewById(R.id.progressBar2);
        progressBar.setProgress(0);
        // Thickens the bar, and updatePasswordStrength sets the same scale again for the strong
        // and medium states.
        progressBar.setScaleY(3f);

        loginButton = findViewById(R.id.login_button);
        messageText = findViewById(R.id.textpass);

        strengthText = findViewById(R.id.capacidadpass);
        passwordEditText = findViewById(R.id.password_edit_text);
        // Only letters and digits are accepted
        passwordFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // A single disallowed character rejects the whole inserted chunk, not just that
                // character, so pasting "ab-12" inserts nothing. Returning null keeps the source
                // as typed.
                for (int i = start; i < end; ++i) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        passwordEditText.setFilters(new InputFilter[] { passwordFilter });
        // Touching the end drawable toggles password visibility
        passwordEditText.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, so a release within
                // its width of the field's right edge counts as a tap on the eye icon.
                if (event.getRawX() >= (passwordEditText.getRight() - passwordEditText.getCompoundDrawables()[2].getBounds().width())) {
                    // The hidden state is recognised only by this exact input-type combination,
                    // and any other type is switched back to hidden.
                    if (passwordEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_close, 0);
                    } else {
                        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_open, 0);
                    }

                    // Returning true consumes the release, so the field's own touch handling does
                    // not run for a tap on the icon.
                    return true;
                }
            }

            return false;
        });

        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the meter, the messages and the button state follow the
                // current text.
                updatePasswordStrength();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The confirmation field repeats the filter, the icon toggle and the watcher of the first
        // field.
        confirmEditText.setFilters(new InputFilter[] { passwordFilter });
        confirmEditText.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (event.getRawX() >= (confirmEditText.getRight() - confirmEditText.getCompoundDrawables()[2].getBounds().width())) {
                    if (confirmEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        confirmEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        confirmEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_close, 0);
                    } else {
                        confirmEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        confirmEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_open, 0);
                    }

                    return true;
                }
            }

            return false;
        });

        confirmEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits to the confirmation rerun the full check, because the button depends on
                // both texts matching.
                updatePasswordStrength();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        loginButton.setOnClickListener( (v) -> {
            onSubmitClick(v);

        });




    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(createNavigationClickListener());
    }

    public final View.OnClickListener createNavigationClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Navigation goes back when a USER_ID extra exists or when the recovery flag is
                // absent or true, and SplashActivity starts only when the flag is explicitly false
                // and USER_ID is missing.
                if (getIntent().getStringExtra("USER_ID") != null || getIntent().getBooleanExtra("IS_RECOVERY_PASSWORD", true)) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(getBaseContext(), SplashActivity.class);
                    startActivity(intent);
                }
            }
        };
    }

    public final void readIntentExtras(){

        // The presence of the flag, not its value, selects the recovery branch, which takes the
        // user from the session. The other two branches set only userId.
        if(getIntent().hasExtra("IS_RECOVERY_PASSWORD")){
            isRecoveryPassword = getIntent().getExtras().getBoolean("IS_RECOVERY_PASSWORD");
            user = getSwissApplication().loadAuthUser().getUser();
            if(!isRecoveryPassword){
                userId = getIntent().getStringExtra("USER_ID") != null ? getIntent().getStringExtra("USER_ID") : getIntent().getStringExtra("Cambio clave");
            }
        }else if(null != getIntent().getStringExtra("USER_ID")){
            userId = getIntent().getStringExtra("USER_ID");
        }else{
            // Falls back to a differently named extra, and if that one is also absent userId stays
            // null.
            userId = getIntent().getStringExtra("Cambio clave");
        }
    }



    private void onSubmitClick(View v){

        // The check runs again here instead of relying on the button state, and it also refreshes
        // password and confirmPassword just before they are sent.
        boolean result = updatePasswordStrength();
        if(result){
            showProgress();
            if(isRecoveryPassword){
                submitPasswordChange();
            }else{
                sendNewPassword(password, confirmPassword);
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void submitPasswordChange() {


        // user was loaded whenever isRecoveryPassword is true, because the flag can only become
        // true in the same branch of readIntentExtras that reads the session user.
        loginRepository.actualizarPassCompleta(password, confirmPassword, user.getId_user(), user.getDocu_nro(), user.getDocu_tipo()).compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        actualizarPasswordResponse -> onChangePasswordResponse(actualizarPasswordResponse),
                        throwable -> onChangePasswordError(throwable));


    }

    @SuppressLint("CheckResult")
    public final void sendNewPassword(String password, String confirmedPassword) {

        // Both callbacks start by dismissing the progress that onSubmitClick showed before this
        // call.
        loginRepository.actualizarPass(password, confirmedPassword, userId).compose(RxUtils.getSchedulerTransformer())
                .subscribe(
                        actualizarPassResponse -> onPasswordUpdated(actualizarPassResponse),
                        throwable ->  onPasswordUpdateError(throwable));

    }

    private void onPasswordUpdated(ActualizarPassResponse actualizarPassResponse) throws Exception{
        dismissProgress();
        // Success needs a non-null response whose status equals "OK" exactly, and any other status
        // shows the generic error.
        if(actualizarPassResponse != null && "OK".equals(actualizarPassResponse.getStatus())){
            PassActualizadaDialog dialog = new PassActualizadaDialog();
            dialog.show(getSupportFragmentManager(),"PasswordActualizada");
        }else{
            showGenericError(false);
        }
    }


    private void onChangePasswordResponse(ActualizarPassResponse actualizarPasswordResponse) throws Exception{
        dismissProgress();
        if(actualizarPasswordResponse != null && "OK".equals(actualizarPasswordResponse.getStatus())){
            // Unlike onPasswordUpdated, this dialog receives the recovery flag and gets this
            // activity registered as its listener.
            PassActualizadaDialog dialog = new PassActualizadaDialog(isRecoveryPassword);
            dialog.show(getSupportFragmentManager(),"PasswordActualizada");
            dialog.setListener(NuevaPasswordActivity.this);
        }else{
            showGenericError(false);
        }

    }

    /**
     * The throwable is not inspected, so every failure gives the same generic error.
     */
    private void onChangePasswordError(Throwable throwable) throws Exception{
        dismissProgress();
        showGenericError(false);
    }

    private void onPasswordUpdateError(Throwable throwable) throws Exception{
        dismissProgress();
        showGenericError(false);

    }

    @Override
    public void onConfirm() {

        // Logout runs before the intent is built, so the document number for PERSIST_DNI is read
        // from the user the screen holds.
        sessionManager.logout();



            Intent intent = new Intent(this, LoginActivity.class);
            // Clear out all other activities
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PERSIST_DNI", user.getDocu_nro());
            startActivity(intent);
            finish();


    }



    public final boolean isStrongPassword(String passwordStr) {

        // Strong means at least one digit, one lowercase and one uppercase ASCII letter, no
        // whitespace, and 8 to 16 characters in total. "Abcdef12" matches, while "abcdef12" fails
        // for lack of an uppercase letter.
        String passwordPattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,16}$";
        Pattern patron = Pattern.compile(passwordPattern);
        boolean hola = patron.matcher(passwordStr).matches();
        if (!hola) {
            return false;
        } else {

            return true;
        }

    }

    public final boolean isLowPassword(String passwordStr) {

        // Low checks only for 3 to 16 characters without whitespace, so every strong or medium
        // password also matches it, which is why updatePasswordStrength tests it last.
        String passwordPattern = "^(?=\\S+$).{3,16}$";
        Pattern patron = Pattern.compile(passwordPattern);
        boolean hola = patron.matcher(passwordStr).matches();
        if (!hola) {
            return false;
        } else {
            return true;


        }

    }

    public final boolean isMediumPassword(String passwordStr) {

        // Medium drops the uppercase requirement of isStrongPassword and keeps a digit, a
        // lowercase letter, no whitespace and 8 to 16 characters. "ABCDEFG1" fails here for lack
        // of a lowercase letter and falls through to the low check.
        String passwordPattern = "^(?=.*[0-9])(?=\\S+$)(?=.*[a-z]).{8,16}$";
        Pattern patron = Pattern.compile(passwordPattern);
        boolean hola = patron.matcher(passwordStr).matches();
        if (!hola) {
            return false;
        } else {
            return true;

        }
    }

    public final void enableLoginButton() {
        loginButton.setEnabled(true);
        loginButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_llamar_detalle_tramite));


    }

    public final void disableLoginButton() {


        loginButton.setEnabled(false);
        loginButton.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_item_receta_digital_vencida_o_consumida));



    }

    /**
     * Patterns are tested strongest first because they overlap. Text of 0 to 2 characters or more
     * than 16 matches none of them, so the meter is cleared and the button disabled, while the
     * texts keep the state left by the previous keystroke.
     */
    public final boolean updatePasswordStrength() {

        password = passwordEditText.getText().toString();
        confirmPassword = confirmEditText.getText().toString();

        if (isStrongPassword(password)) {
            strengthText.setVisibility(View.VISIBLE);
            strengthText.setText("Fuerte");
            progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#04662A"), android.graphics.PorterDuff.Mode.SRC_IN);
            // Bar levels are 100 for strong, 66 for medium and 33 for low.
            progressBar.setProgress(100);
            progressBar.setScaleY(3f);
            messageText.setVisibility(View.GONE);

            //validar que las password coincidan
            if (confirmPassword.compareTo(password) == 0) {
                messageText.setVisibility(View.GONE);
                enableLoginButton();
                // This is the only true result, and onSubmitClick sends the request only from
                // here.
                return true;

            } else {
                messageText.setText(getString(R.string.nueva_password_contrasenas_no_coinciden));
                disableLoginButton();
                messageText.setVisibility(View.VISIBLE);



            }


        } else if (isMediumPassword(password)) {
            strengthText.setVisibility(View.VISIBLE);
            strengthText.setText("Media");
            progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#ff9933"), android.graphics.PorterDuff.Mode.SRC_IN);
            progressBar.setProgress(66);
            progressBar.setScaleY(3f);
            messageText.setText(R.string.nueva_password_contrasena_requisitos_minimos);
            messageText.setVisibility(View.VISIBLE);

            disableLoginButton();
        }

        else if (isLowPassword(password)) {
            strengthText.setVisibility(View.VISIBLE);
            strengthText.setText("Baja");
            progressBar.getProgressDrawable().setColorFilter(Color.parseColor("#FF3333"), android.graphics.PorterDuff.Mode.SRC_IN);
            progressBar.setProgress(33);
            progressBar.setVisibility(View.VISIBLE);
            messageText.setText(R.string.nueva_password_contrasena_requisitos_minimos);
            messageText.setVisibility(View.VISIBLE);


            disableLoginButton();

        } else {
            strengthText.setVisibility(View.GONE);
            progressBar.setProgress(0);
            disableLoginButton();
        }




        // Reached by every case that is not a strong, exactly matching pair, including text that
        // matched no pattern.
        return false;
    }

}
