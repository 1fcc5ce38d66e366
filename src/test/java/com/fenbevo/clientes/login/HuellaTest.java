package com.fenbevo.clientes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.activities.HuellaActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;

import org.junit.Test;

/** Fingerprint login on a device with an enrolled finger (Robolectric's fingerprint and keyguard shadows). */
public class HuellaTest extends AppTest {

    @Test
    public void a4_optInToFingerprint_a5_expiredSessionAsksForTheFinger() throws Exception {
        FingerprintManager fp = (FingerprintManager) app().getSystemService(FingerprintManager.class);
        ((org.robolectric.shadows.ShadowFingerprintManager) org.robolectric.shadow.api.Shadow.extract(fp)).setIsHardwareDetected(true);
        ((org.robolectric.shadows.ShadowFingerprintManager) org.robolectric.shadow.api.Shadow.extract(fp)).setDefaultFingerprints(1);
        shadowOf((KeyguardManager) app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        backend.setTokenTtlSeconds(2);
        try {
            // A4: the first login offers the fingerprint; accepted, the login goes on
            LoginActivity login = (LoginActivity) reachLogin();
            typeLogin(login, JORGE, JORGE_PASSWORD);
            DialogFragment[] offer = new DialogFragment[1];
            waitFor("the fingerprint offer", () -> (offer[0] = (DialogFragment) login.getSupportFragmentManager()
                    .findFragmentByTag("ActivarAutenticacionPorHuella")) != null && offer[0].getDialog() != null);
            offer[0].getDialog().findViewById(R.id.login_huella_aceptar).performClick();
            SwissSideMenuActivity home = (SwissSideMenuActivity) next();
            waitFor("the home", () -> screen(home).contains(JORGE));
            assertEquals(LoginActivity.AUTENTICAR_HUELLA_SI, PreferencesUtil.getFingerprintAuth(app()));
            Thread.sleep(2500);
        } finally {
            backend.setTokenTtlSeconds(3600);
        }
        // A5: the session expired; the next start asks for the finger
        launchApp();
        HuellaActivity huella = (HuellaActivity) next();
        assertTrue(screen(huella), screen(huella).contains("Jorge"));
    }
}
