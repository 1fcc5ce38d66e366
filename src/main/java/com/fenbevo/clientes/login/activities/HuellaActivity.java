/*
 * Runs the screen where a remembered user unlocks the session with a fingerprint or a typed
 * password. onCreate binds views and shows the stored name, then checks API level, fingerprint
 * hardware, permission, enrolled fingerprints and a secure lock screen in turn. If any check
 * fails, or key setup fails, the session is logged out and LoginActivity opens. Otherwise a
 * keystore AES key feeds a Cipher wrapped in a CryptoObject; onResume starts listening with it and
 * onPause cancels through the shared cancellationSignal. A fingerprint match logs in with
 * offline-stored credentials, and both login paths then fetch personal data, save the session and
 * open the side menu.
 */
package com.fenbevo.clientes.login.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.entities.DatosPersonales;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.credencial.entities.LoginOffline;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.credencialOffLine.AfiliadosOffLineActivity;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialActivity;
import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.LoginException;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class HuellaActivity extends AbstractLoginActivity {

    public static final int AUTENTICAR_HUELLA_SI = 1;
    public KeyStore keyStore;
    public Cipher cipher;
    public KeyguardManager keyguardManager;
    public FingerprintManager fingerprintManager;
    public KeyGenerator keyGenerator;
    /**
     * Created for each authentication attempt in FingerprintHandler.startAuthentication and
     * cleared by cancelFingerprint; null means no attempt is being tracked.
     */
    public CancellationSignal cancellationSignal;
    /**
     * Stays null when onCreate returns early or initCipher returns false; in that case onResume
     * and a tap on the prompt start no listening.
     */
    public FingerprintManager.CryptoObject cryptoObject;

    public boolean signalCancelled;
    public boolean authSucceeded;
    /**
     * Document number of the remembered user, read in onCreate and later passed to
     * updateSessionData when the login is saved.
     */
    public String documentNumber;

    public TextView nombreTextView;

    public TextView huellaPrompt1TextView;

    public View contraseñaTextInput;

    public EditText contraseñaEditText;

    public Button ingresarButton;

    public TextView recuperarContraseñaText;

    public RelativeLayout layoutCredencial;

    /**
     * Login data stored for offline use; when it is null, a fingerprint match only reveals the
     * password fields.
     */
    public LoginOffline loginoffline;
    public CredencialRepository credencialRepository;
    /**
     * Family members stored with the offline credentials; their count decides which credential
     * screen irACredencialOffLineHuella opens.
     */
    public ArrayList<MiembroGrupoFamiliar> listaoffline;


    public SessionManager sessionManager;
    public UserRepository userRepository;
    public LoginRepository loginRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because fallbackToPassword, further down, already uses
        // sessionManager.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.huella_activity);
        // Binding looks views up in the content view, so setContentView must run before it.
        ButterKnife.bind(this);

        nombreTextView.setText(getAuthUser().getUser().getNombre().trim());
        documentNumber = getAuthUser().getUser().getLoginNumeroDoc();

        setupPasswordToggle();

        // Re-evaluates the enter button on every keystroke, so its state always follows the
        // current password length.
        contraseñaEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordButtonState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                           int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // FingerprintManager exists only from API 23 (M), so older devices go straight to
        // LoginActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            fallbackToPassword();
            return;
        }

        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

        // getSystemService returns null when the device offers no fingerprint service.
        if (fingerprintManager == null) {
            fallbackToPassword();
            return;
        }

        if (!fingerprintManager.isHardwareDetected()) {
            fallbackToPassword();
            return;
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            fallbackToPassword();
            return;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {
            fallbackToPassword();
            return;
        }

        // A key that requires user authentication can only be generated when a secure lock screen
        // is set, so this check comes before key generation.
        if (!keyguardManager.isKeyguardSecure()) {
            fallbackToPassword();
            return;
        }
        // Any failure while creating the keystore or the key leads to fallbackToPassword instead
        // of an uncaught exception.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, with a null parameter, before it can be
            // used.
            keyStore.load(null);
            // The key allows only CBC mode with PKCS7 padding and requires user authentication,
            // which matches the transformation initCipher asks for.
            keyGenerator.init(new KeyGenParameterSpec.Builder("swiss_medical_key",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
            fallbackToPassword();
            return;
        }

        Log.e("Huella", "Corriendo initCipher");
        // initCipher returns false when the key was permanently invalidated, for example after a
        // new fingerprint is enrolled; cryptoObject then stays null and no listening starts.
        if (initCipher()) {
            Log.e("Huella", "Crypto object");
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
        }

        // Reached only on the fingerprint-capable path, because every earlier failure returns
        // before this line.
        checkOfflineCredential();
        setupPromptClickListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the current attempt whenever the screen leaves the foreground; onResume starts a
        // new one.
        cancelFingerprint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening begins here rather than in onCreate, and starts again on every return to the
        // screen after onPause cancelled it.
        if (cryptoObject != null) {
            startFingerprintListening(null);
        }
    }

    /**
     * Leaves this screen for LoginActivity through goToLogin; the password fields on this screen
     * are not shown.
     */
    public final void fallbackToPassword() {
        goToLogin();
    }

    public final void goToLogin() {
        // Listening is cancelled first so a fingerprint match cannot start an offline login after
        // the session is logged out.
        cancelFingerprint();
        sessionManager.logout();
        getSwissApplication().setRememberLogin(false);
        startActivity(new Intent(HuellaActivity.this, LoginActivity.class));
        // Finishing removes this screen, so pressing back from LoginActivity does not return here.
        finish();
    }

    /**
     * Enables the button from 8 characters on: with 7 characters it stays disabled and grey, and
     * with 8 it is enabled with the red drawable. In the grey branch the background colour is set
     * first, and the drawable set after it replaces that colour.
     */
    public final void updatePasswordButtonState() {
        if (contraseñaEditText.getText().length() < 8) {
            ingresarButton.setEnabled(false);
            ingresarButton.setBackgroundColor(getResources().getColor(R.color.gray_bc));
            ingresarButton.setBackground(getResources().getDrawable(R.drawable.boton_gris_ingresar_huella));
        } else {
            ingresarButton.setEnabled(true);
            ingresarButton.setBackground(getResources().getDrawable(R.drawable.boton_rojo_ingresar_huella));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupPasswordToggle() {
        // Touches are handled directly instead of clicks, which is why the accessibility lint
        // warning is suppressed.
        contraseñaEditText.setOnTouchListener(this::onPasswordTouch);
    }

    // Tapping the trailing eye icon toggles between hidden and visible password text
    private boolean onPasswordTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts within the right drawable's width from the field's right
        // edge. Index 2 of getCompoundDrawables is the right drawable, so the layout must give the
        // field one.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (contraseñaEditText.getRight() - contraseñaEditText.getCompoundDrawables()[2].getBounds().width())) {
                // The icon changes with the mode: visible text shows the closed-eye icon, and
                // hidden text shows the open eye.
                if (contraseñaEditText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    contraseñaEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    contraseñaEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eyeclose_login_huella, 0);
                } else {
                    contraseñaEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    contraseñaEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_login_huella, 0);
                }
                // Returning true consumes the lift on the icon, so the EditText does not also
                // handle that touch; any other touch returns false and is handled normally.
                return true;
            }
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
        public Context context;

        public FingerprintHandler(Context context) {
            this.context = context;
        }

        public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
            // A new signal for each attempt, because a cancelled signal stays cancelled; keeping
            // it on the activity lets onPause cancel this attempt.
            cancellationSignal = new CancellationSignal();
            signalCancelled = false;

            // authenticate needs the permission at call time; without it the method returns with a
            // fresh signal set but no listening started.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A null handler delivers the callbacks on the main thread, so they can change views
            // directly.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }

        @SuppressLint("CheckResult")
        @Override
        public void onAuthenticationSucceeded(
                FingerprintManager.AuthenticationResult result) {

            authSucceeded = true;
            // authSucceeded is always true at this point, so the branch depends only on whether
            // checkOfflineCredential found offline login data.
            if(authSucceeded && loginoffline != null) {
                showProgress();

                // Logs in with the credentials stored for offline use
                loginRepository.login(loginoffline.getTipoDoc(),
                        Long.valueOf(loginoffline.getDoc()),
                        loginoffline.getPassword(),
                        true,
                        true)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(this::onFingerprintLoginSucceeded,
                                this::onFingerprintLoginError);
            } else {
                // Without offline credentials, a matching finger only switches the screen to
                // password entry.
                showPasswordFields();
            }

        }

        private void onFingerprintLoginSucceeded(AuthUser authUser) throws Exception {
            // The progress indicator is dismissed here, and then again in whichever personal-data
            // handler runs.
            dismissProgress();
            loadPersonalData();
            GoogleAnalytics.logEvent2(HuellaActivity.this, "AND_LOGIN_LOGIN_HUELLA_EXITOSO");

        }

        private void onFingerprintLoginError(Throwable throwable) throws Exception {
            // The failure is logged to analytics before the error is shown to the user.
            GoogleAnalytics.logEvent2(HuellaActivity.this, "AND_LOGIN_LOGIN_HUELLA_FALLIDO");

            dismissProgress();
            // A LoginException carries its own dialog class; any other error gets the generic
            // message.
            if (throwable instanceof LoginException) {
                LoginException loginException = (LoginException)throwable;
                showLoginErrorDialog(loginException);
            } else {
                showGenericError(false);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A finger that does not match reveals the password fields; nothing here cancels the
            // signal, so the attempt itself continues.
            showPasswordFields();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

    }

    @Override
    public void recoverPassword(View view) {
        // Opens the fixed password-recovery page in whatever app handles ACTION_VIEW; the URL does
        // not depend on the user.
        GoogleAnalytics.logEvent2(HuellaActivity.this, "AND_LOGIN_RECUPERARCONTRASE\u00d1A_HUELLA");
        Uri webpage = Uri.parse("https://www.health-portal.example/newsite/prepaga/olvido_password.php");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    public final void showPasswordFields() {
        contraseñaTextInput.setVisibility(View.VISIBLE);
        ingresarButton.setVisibility(View.VISIBLE);
        recuperarContraseñaText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the prompt's space in the layout, so the other views do
        // not move.
        huellaPrompt1TextView.setVisibility(View.INVISIBLE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean initCipher() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey)keyStore.getKey("swiss_medical_key", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * The View parameter is ignored, so the method works both as the prompt's click handler and
     * for onResume's call with null.
     */
    private void startFingerprintListening(View view) {
        if (cryptoObject != null) {
            new FingerprintHandler(this).startAuthentication(fingerprintManager, cryptoObject);
        }
    }

    public final void setupPromptClickListener() {
        // A tap on the prompt starts a new attempt with a new handler and signal, for example
        // after an error has ended the previous one.
        huellaPrompt1TextView.setOnClickListener(this::startFingerprintListening);
    }

    @SuppressLint("CheckResult")
    public void login(View view) {
        // Only an empty field is rejected here, while updatePasswordButtonState asks for at least
        // 8 characters.
        if (contraseñaEditText.getText().toString().length() > 0){
            // Listening is cancelled before the request, so a fingerprint match cannot start a
            // second login during this one.
            cancelFingerprint();
            showProgressDialog(false);
            // Sends the remembered user's document type and number with the typed password;
            // Long.valueOf needs the stored number to be numeric.
            loginRepository.login(getAuthUser().getUser().getLoginTipoDoc(),
                    Long.valueOf(getAuthUser().getUser().getLoginNumeroDoc()),
                    contraseñaEditText.getText().toString(),
                    true,
                    true)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(this::onLoginSucceeded, this::onLoginError);
        } else {
            // Shows the error on the field itself and moves focus there so the user can type
            // straight away.
            contraseñaEditText.setError(getString(R.string.error_ingresa_contrasenia));
            contraseñaEditText.requestFocus();
        }
    }

    /**
     * Continues the same way as the fingerprint path: fetch personal data, then save the session
     * and open the side menu.
     */
    private void onLoginSucceeded(AuthUser authUser) throws Exception {
        dismissProgress();
        loadPersonalData();
    }

    @SuppressLint("CheckResult")
    public final void loadPersonalData() {
        // A second request after login; the side menu opens only if it succeeds, and otherwise the
        // generic error appears and the user stays on this screen.
        loginRepository.getDatosPersonales()
                .compose(RxUtils.applySchedulers())
                .subscribe(this::saveLogin, this::onPersonalDataError);
    }

    private void saveLogin(DatosPersonales datosPersonales) throws Exception {
        dismissProgress();
        Log.e("Huella", "Saving login");
        // All saving happens before goToSideMenu, which finishes this activity.
        getSwissApplication().updateSessionData(documentNumber, datosPersonales);
        // Stores whether the user has accepted the terms, as reported in the permissions part of
        // the personal data.
        storeTermsAccepted(datosPersonales.getPermisos().isTerminosAceptados());
        getSwissApplication().persistAuthUser();

        goToSideMenu();
    }


    private void onPersonalDataError(Throwable throwable) throws Exception {
        dismissProgress();
        Log.e("Huella", "Error en datos personales: " + throwable);
        showGenericError(false);
    }

    private void onLoginError(Throwable throwable) throws Exception {
        dismissProgress();
        if (throwable instanceof LoginException) {
            LoginException loginException = (LoginException)throwable;
            showLoginErrorDialog(loginException);
        } else {
            showGenericError(false);
        }
    }

    public final void showLoginErrorDialog(LoginException loginException) {
        // The exception names the dialog class to show; newInstance needs a public no-argument
        // constructor, and any failure falls back to the generic error.
        Class<LoginErrorDialog> dialogClass = loginException.getDialogClass();
        try {
            LoginErrorDialog dialog = dialogClass.newInstance();
            dialog.setException(loginException);
            dialog.show(getSupportFragmentManager(), "ErrorLogin");
        } catch (Exception e) {
            Log.e("Huella", "Error al crear diálogo de error: " + e);
            showGenericError(false);
        }
    }

    public final void goToSideMenu() {
        // Sets the logged-in flag before the side menu starts, and passes refresh_user_data as
        // true to it.
        getSwissApplication().setLoggedIn(true);

        Intent intent = new Intent(HuellaActivity.this, SwissSideMenuActivity.class);
        intent.putExtra("refresh_user_data", true);
        startActivity(intent);
        finish();
    }

    public final void checkOfflineCredential() {
        // The credential shortcut becomes visible only when offline login data exists, credentials
        // are stored and at least one family member is listed; otherwise the layout keeps its
        // initial visibility.
        loginoffline = credencialRepository.getLoginOffline();
        if(loginoffline != null){
            if (credencialRepository.hasCredenciales()) {
                // The cast to ArrayList lets irACredencialOffLineHuella put the list into an
                // Intent extra as a Serializable.
                listaoffline = (ArrayList<MiembroGrupoFamiliar>) credencialRepository.getFamiliares();
                if(listaoffline.size()>=1){
                    layoutCredencial.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Signing in as someone else ends this session and opens LoginActivity through goToLogin.
     */
    public void ingresarOtroUsuario(View view) {
        goToLogin();
    }

    /**
     * The null check makes repeated calls harmless: onPause after goToLogin, for example, finds
     * the signal already cleared and does nothing.
     */
    public final void cancelFingerprint() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
            signalCancelled = true;
        }
    }



    public void irACredencialOffLineHuella(View view) {
        // Reads the stored offline login again so the extras carry its current value.
        loginoffline = credencialRepository.getLoginOffline();

        GoogleAnalytics.logEvent2(HuellaActivity.this, "AND_LOGIN_MISCREDHUELLA");

        // With one member, that member's credential opens directly; with two or more, the member
        // list opens first, so a list of 3 goes to AfiliadosOffLineActivity. An empty list only
        // prints a message.
        if(listaoffline.size()==1){
            Intent intent = new Intent(this, ContenedorCredencialActivity.class);
            intent.putExtra("listaOffLine",listaoffline);
            intent.putExtra("LoginOffline", loginoffline);
            startActivity(intent);
            // The new screen slides up from the bottom.
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }else if(listaoffline.size()>=2){
            Intent intent = new Intent(this, AfiliadosOffLineActivity.class);
            intent.putExtra("listaOffLine", listaoffline);
            intent.putExtra("LoginOffline", loginoffline);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }else{
            System.out.println("No se obtiene grupo familiar");
        }

    }

}
