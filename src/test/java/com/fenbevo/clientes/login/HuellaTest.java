package com.fenbevo.clientes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.activities.HuellaActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Security;

import keystore.AndroidKeyStoreStandIn;

/** Fingerprint login on a device with an enrolled finger (Robolectric's fingerprint and keyguard shadows, a keystore stand-in). */
public class HuellaTest extends AppTest {

    /** The device's keystore provider, which the framework installs at a start (the stand-in: stubs/keystore). */
    @Before
    public void installKeyStore() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    @Test
    public void a4_optInToFingerprint_a5_passwordFallbackAndFingerprintLogin() throws Exception {
        ShadowFingerprintManager sensor = fingerprintSensor();
        backend.setTokenTtlSeconds(2);
        try {
            // A4: the first login offers the fingerprint; accepted, the login goes on
            loginAcceptingTheFingerprint();
            assertEquals(LoginActivity.AUTENTICAR_HUELLA_SI, PreferencesUtil.getFingerprintAuth(app()));
            shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);

            // A5: the session expired; the next start asks for the finger; a wrong one offers the password
            HuellaActivity huella = expiredStart();
            sensor.authenticationFails();
            assertEquals(View.VISIBLE, huella.ingresarButton.getVisibility());
            huella.contraseñaEditText.setText(JORGE_PASSWORD);
            String expired = app().getAuthToken();
            huella.ingresarButton.performClick();
            home(expired);

            // the right finger logs in with the stored credentials
            huella = expiredStart();
            expired = app().getAuthToken();
            sensor.authenticationSucceeds();
            home(expired);
        } finally {
            backend.setTokenTtlSeconds(3600);
        }
    }

    @Test
    public void a5_theRightFingerWithNoStoredLoginOffersThePassword() throws Exception {
        ShadowFingerprintManager sensor = fingerprintSensor();
        backend.setTokenTtlSeconds(2);
        try {
            loginAcceptingTheFingerprint();
            shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
            // a device store from before the offline login was kept: no stored credentials
            app().sessionManager.getWritableDatabase().execSQL("DROP TABLE loginOffline");

            HuellaActivity huella = expiredStart();
            sensor.authenticationSucceeds();
            assertEquals(View.VISIBLE, huella.ingresarButton.getVisibility());
        } finally {
            backend.setTokenTtlSeconds(3600);
        }
    }

    /** A sensor with one enrolled finger, on a device with a screen lock. */
    private static ShadowFingerprintManager fingerprintSensor() {
        FingerprintManager fp = (FingerprintManager) app().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager sensor = Shadow.extract(fp);
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        return sensor;
    }

    /** Jorge's first login: the fingerprint offer is accepted and the home opens. */
    private static void loginAcceptingTheFingerprint() {
        LoginActivity login = (LoginActivity) reachLogin();
        typeLogin(login, JORGE, JORGE_PASSWORD);
        DialogFragment[] offer = new DialogFragment[1];
        waitFor("the fingerprint offer", () -> (offer[0] = (DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag("ActivarAutenticacionPorHuella")) != null && offer[0].getDialog() != null);
        offer[0].getDialog().findViewById(R.id.login_huella_aceptar).performClick();
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("the home", () -> screen(home).contains(JORGE));
    }

    private static HuellaActivity expiredStart() throws InterruptedException {
        Thread.sleep(2500);
        launchApp();
        HuellaActivity huella = (HuellaActivity) next();
        assertTrue(screen(huella), screen(huella).contains("Jorge"));
        return huella;
    }

    /** The home after a new login: a fresh token. */
    private static void home(String expired) {
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("the home", () -> screen(home).contains(JORGE));
        assertNotEquals(expired, app().getAuthToken());
    }
}
