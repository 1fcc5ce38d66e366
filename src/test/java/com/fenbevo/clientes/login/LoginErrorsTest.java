/*
 * Signs in with seeded accounts whose backend answers each trigger a login error, and checks which
 * LoginErrorDialog subclass the login screen shows and what its accept button does. loginError
 * types the credentials and waits for the dialog fragment under a tag. click presses a dialog
 * button and idles the main looper so its effects land before the next step, and browsed reads the
 * browser intent that results. The lockout tests read the failure time PreferencesUtil keeps for
 * each document, where -1 means none is stored. Fields a test changes in backend.data() are set
 * back in finally blocks right after the dialog is captured.
 */
package com.fenbevo.clientes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.activities.ComentarioLoginActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.dialogs.AltaFuturaDialog;
import com.fenbevo.clientes.login.dialogs.AyudaDialog;
import com.fenbevo.clientes.login.dialogs.BajaDialog;
import com.fenbevo.clientes.login.dialogs.Contraseuf1aDeprecadaDialog;
import com.fenbevo.clientes.login.dialogs.CredencialesIncorrectasDialog;
import com.fenbevo.clientes.login.dialogs.IntentosFallidosDialog;
import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;
import com.fenbevo.clientes.login.dialogs.NoDisponibleDialog;
import com.fenbevo.clientes.login.dialogs.VersionObsoletaDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.TextView;
import android.view.View;

/** A3's server answers beyond the wrong password, the local and the server lockout (A3), the forced update (A17), the forced change (A8). */
public class LoginErrorsTest extends AppTest {

    /** Logs in and returns the error dialog the login screen shows for the server's answer. */
    private static LoginErrorDialog loginError(Activity login, String doc, String pass, String tag) {
        typeLogin(login, doc, pass);
        FragmentActivity f = (FragmentActivity) login;
        LoginErrorDialog[] d = new LoginErrorDialog[1];
        // Every error here reuses one tag, so the previous dialog must already be gone, which
        // click() arranges by idling the looper; otherwise the lookup could return the old
        // fragment.
        waitFor("the error dialog", () -> (d[0] = (LoginErrorDialog) f.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null && d[0].getDialog().isShowing());
        return d[0];
    }

    /**
     * Idling the main looper runs the tasks the click posted, such as the dialog's dismissal or a
     * started screen, before the caller looks again.
     */
    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent from the application's queue and fails unless it is
     * ACTION_VIEW, returning its URL for the caller to check.
     */
    private static String browsed() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    @Test
    public void a3_serverErrorCodes_a10_a13() {
        Activity login = reachLogin();
        // 412/1001: cancelled member
        LoginErrorDialog d = loginError(login, "30111222", "Baja2026", "ErrorLogin");
        assertTrue(d instanceof BajaDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        // 412/1002: membership starts later, the date in the title
        d = loginError(login, "31222333", "Futura2026", "ErrorLogin");
        assertTrue(d instanceof AltaFuturaDialog);
        // The title is compared with only the first five characters of the seeded fechaAlta of
        // users[5], so the check holds however the rest of the date is shown.
        String title = ((TextView) d.getDialog().findViewById(R.id.login_altafutura_titulo)).getText().toString();
        String alta = backend.data().getAsJsonArray("users").get(5).getAsJsonObject().get("fechaAlta").getAsString();
        assertTrue(title, title.contains(alta.substring(0, 5)));
        click(d.getDialog(), R.id.login_error_aceptar);
        // 403/1003: deprecated password → the web recovery (A10)
        d = loginError(login, "34555666", "Vieja2020", "ErrorLogin");
        assertTrue(d instanceof Contraseuf1aDeprecadaDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        // Only the end of the path is compared, so the check does not depend on the host.
        assertTrue(browsed().endsWith("/prepagaclientes/passwordRecovery"));
        // 403/1004: the server no longer takes this version → the forced update (A17)
        backend.data().addProperty("versionMinimaLogin", "9.0.0");
        try {
            d = loginError(login, LAURA, LAURA_PASSWORD, "ErrorLogin");
        } finally {
            backend.data().addProperty("versionMinimaLogin", "2.0.0");
        }
        assertTrue(d instanceof VersionObsoletaDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        assertTrue(browsed().startsWith("https://play.google.com/store/apps/details"));
        // 503/100: not available
        backend.data().addProperty("disponible", false);
        try {
            d = loginError(login, LAURA, LAURA_PASSWORD, "ErrorLogin");
        } finally {
            backend.data().addProperty("disponible", true);
        }
        assertTrue(d instanceof NoDisponibleDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        // 412/1000: no prepaga → help dialog → report the login problem (A13)
        d = loginError(login, "33444555", "SinPlan1", "ErrorLogin");
        assertTrue(d instanceof AyudaDialog);
        // The link string is padded with a space on each side because clickText needs an exact
        // match with the text of the view that carries the link.
        String link = " " + login.getString(R.string.error_retrycall_ligin_texto_link) + " ";
        clickText(d.getDialog().getWindow().getDecorView(), link);
        // Clicking the link must start the report form, which next() yields.
        ComentarioLoginActivity report = (ComentarioLoginActivity) next();
        ((TextView) report.findViewById(R.id.nombreApellido_comentarioLogin_editText)).setText("Pablo Luna");
        ((TextView) report.findViewById(R.id.dni_comentarioLogin_editText)).setText("33444555");
        ((TextView) report.findViewById(R.id.mail_comentarioLogin_editText)).setText("pablo.luna@correo.example");
        ((TextView) report.findViewById(R.id.comentarioLogin_edit_text)).setText("No puedo entrar a la app");
        // The shadow fires the send action as a toolbar tap would; the confirmation view becoming
        // visible marks the report as sent.
        shadowOf(report).clickMenuItem(R.id.action_send_comment);
        waitFor("the report sent", () -> report.findViewById(R.id.formulario_login_enviado).getVisibility() == View.VISIBLE);
        // The first problemasLogin entry is read, so the check expects no other report to have
        // reached the backend before this one.
        JsonObject sent = backend.data().getAsJsonArray("problemasLogin").get(0).getAsJsonObject();
        assertTrue(sent.toString(), sent.toString().contains("33444555") && sent.toString().contains("No puedo entrar a la app"));
    }

    /**
     * Walks the view tree depth first and clicks the first TextView whose whole text equals the
     * given string. performClick's result is returned, which is true only when a click listener
     * ran, so a matching view with no listener lets the search go on to later siblings. False
     * means no click happened.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void a3_lockoutLocalAndServer1005() {
        Activity login = reachLogin();
        // Three wrong passwords in a row on one document set the local lock.
        for (int i = 0; i < 3; i++) {
            LoginErrorDialog d = loginError(login, JORGE, "Mala" + i, "ErrorLogin");
            assertTrue(d instanceof CredencialesIncorrectasDialog);
            click(d.getDialog(), R.id.login_error_aceptar);
        }
        // the right password is refused for five minutes, before any call
        LoginErrorDialog d = loginError(login, JORGE, JORGE_PASSWORD, "ErrorLogin");
        // Here IntentosFallidosDialog comes from the app's own count, as no request is made.
        assertTrue(d instanceof IntentosFallidosDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        // 401/1005: the server's own lock after five failures, which a change of document (the local count's reset) passes
        String[] docs = {"40111222", "40111222", "40999888", "40111222", "40111222", "40111222"};
        for (int i = 0; i < docs.length; i++) {
            d = loginError(login, docs[i], "Mala" + i, "ErrorLogin");
            assertEquals(docs[i] + " " + i, i < 5 ? CredencialesIncorrectasDialog.class : IntentosFallidosDialog.class, d.getClass());
            click(d.getDialog(), R.id.login_error_aceptar);
        }
        // -1 shows no local lock time was stored for the document, so the lockout came from the
        // backend and not from three local failures in a row.
        assertEquals(-1L, PreferencesUtil.getLastFailedLoginTime(app(), 40111222L));
    }

    @Test
    public void a3_onlyConsecutiveFailuresLock() {
        Activity login = reachLogin();
        // Two failures, one short of the local limit.
        for (int i = 0; i < 2; i++) {
            click(loginError(login, LAURA, "Mala" + i, "ErrorLogin").getDialog(), R.id.login_error_aceptar);
        }
        // A successful login in between, after which failures must start a new count.
        typeLogin(login, LAURA, LAURA_PASSWORD);
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("the home", () -> screen(home).contains(LAURA));
        // after a login that went through, the next failure starts a new count: no lockout
        Activity again = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(loginError(again, LAURA, "Mala2", "ErrorLogin").getDialog(), R.id.login_error_aceptar);
        // After one new failure nothing is stored, so the two earlier failures were forgotten.
        assertEquals(-1L, PreferencesUtil.getLastFailedLoginTime(app(), Long.parseLong(LAURA)));
        // three in a row lock; five minutes on, one failure starts a new count too
        for (int i = 3; i < 5; i++) {
            click(loginError(again, LAURA, "Mala" + i, "ErrorLogin").getDialog(), R.id.login_error_aceptar);
        }
        long locked = PreferencesUtil.getLastFailedLoginTime(app(), Long.parseLong(LAURA));
        assertTrue(locked > 0);
        // Writing the lock time five minutes earlier into the preference read for this document
        // stands for five minutes passing; commit() writes at once, so the next attempt sees it.
        app().getSharedPreferences("notificaciones", Context.MODE_PRIVATE).edit()
                .putLong("ultimo_login_fallido_" + LAURA, locked - 5 * 60 * 1000).commit();
        click(loginError(again, LAURA, "Mala5", "ErrorLogin").getDialog(), R.id.login_error_aceptar);
        // Trace: with locked = T, the stored time is T − 300000 both before and after this
        // failure. The expired lock lets the request through, and one new failure stores no new
        // time.
        assertEquals(locked - 5 * 60 * 1000, PreferencesUtil.getLastFailedLoginTime(app(), Long.parseLong(LAURA)));
    }

    @Test
    public void a17_obsoleteVersionOpensTheStore() {
        // The first appVersions entry is raised from 2.8.0 to 2.9.0 so the version check at login
        // refuses; this dialog is found under a tag naming a version instead of the shared
        // "ErrorLogin".
        JsonObject v = backend.data().getAsJsonArray("appVersions").get(0).getAsJsonObject();
        v.addProperty("version", "2.9.0");
        LoginErrorDialog d;
        try {
            d = loginError(reachLogin(), LAURA, LAURA_PASSWORD, "Versión obsoleta: 2.8.0");
        } finally {
            v.addProperty("version", "2.8.0");
        }
        assertTrue(d instanceof VersionObsoletaDialog);
        click(d.getDialog(), R.id.login_error_aceptar);
        // Here the whole store URL is compared, carrying the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.fenbevo.clientes", browsed());
    }

    @Test
    public void a8_forcedPasswordChange() {
        Activity login = reachLogin();
        typeLogin(login, "27987654", "Temporal1");
        Dialog[] d = new Dialog[1];
        // This notice is found as the latest shown dialog that has the accept button, not by a
        // fragment tag.
        waitFor("the change-password notice", () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(R.id.login_error_aceptar) != null);
        d[0].findViewById(R.id.login_error_aceptar).performClick();
        NuevaPasswordActivity change = (NuevaPasswordActivity) next();
        ((TextView) change.findViewById(R.id.password_edit_text)).setText("Nueva2027");
        ((TextView) change.findViewById(R.id.password_confirm_edit_text)).setText("Nueva2027");
        change.findViewById(R.id.login_button).performClick();
        // The backend's stored password, read through user(), proves the change was saved before
        // the confirmation fragment is looked for by its tag.
        waitFor("the password saved", () -> "Nueva2027".equals(user("27987654").get("password").getAsString()));
        waitFor("the confirmation", () -> change.getSupportFragmentManager().findFragmentByTag("PasswordActualizada") != null);
    }

    /**
     * Returns the users entry whose nested user object has docu_nro equal to the given document,
     * skipping entries without docu_nro. Gson hands back the member itself, so edits to the result
     * change the backend's data, which LoginJobsTest relies on. No match throws AssertionError
     * carrying the document, failing the calling test at once.
     */
    static JsonObject user(String doc) {
        for (JsonElement e : backend.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.getAsJsonObject("user").has("docu_nro") && doc.equals(u.getAsJsonObject("user").get("docu_nro").getAsString())) {
                return u;
            }
        }
        throw new AssertionError(doc);
    }
}
