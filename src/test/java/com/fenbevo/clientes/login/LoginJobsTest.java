/*
 * Exercises the login screen's secondary flows against the backend: password recovery through a
 * PIN the backend records, and the browser links with the advisor request form. It also covers
 * linking a credential for an account that has none, when it succeeds, when it is refused and when
 * the user leaves mid-check. text fills a TextView by id. linkScreen drives a login to the link
 * dialog and builds the link screen itself so tests hold its controller, and choose picks spinner
 * entries once their lists have loaded. Outcomes are read from backend.data(), often through
 * LoginErrorsTest.user, and the shared account's fields are reset before or restored after a test
 * changes them.
 */
package com.fenbevo.clientes.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.login.activities.ConfirmarCodigoActivity;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.activities.OlvidoPasswordActivity;
import com.fenbevo.clientes.login.activities.VincularCredencialActivity;
import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;
import com.fenbevo.clientes.login.dialogs.VincularCredencialDialog;
import com.fenbevo.clientes.promotor.activities.SolicitarPromotorActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The login screen's other jobs: recover the password (A9), link a credential (A12), ask for an advisor (A14). */
public class LoginJobsTest extends AppTest {

    /**
     * Casts whatever view the id finds to TextView, which covers EditText, and sets its text.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void a9_recoverPasswordWithPin() {
        // OlvidoPasswordActivity has no entry in the app (jobs.md A9): opened as the app would
        OlvidoPasswordActivity forgot = launch(OlvidoPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), OlvidoPasswordActivity.class));
        text(forgot, R.id.nro_documento, JORGE);
        forgot.credencial1Txt.setText("1765432");
        forgot.credencial2Txt.setText("01");
        forgot.credencial3Txt.setText("0001");
        forgot.enviarCodigoBtn.performClick();
        // next() must yield the PIN screen, so the code request went through.
        ConfirmarCodigoActivity confirm = (ConfirmarCodigoActivity) next();
        JsonArray pins = backend.data().getAsJsonArray("pines");
        // The newest PIN is the last one in pines, the one this request added.
        JsonObject pin = pins.get(pins.size() - 1).getAsJsonObject();
        // The backend resolved the document and credential numbers to user 502 and marked the
        // request as coming from the app.
        assertEquals("502", pin.get("id_user").getAsString());
        assertEquals("MOBILE", pin.get("origen").getAsString());
        // The PIN is read back from the backend and typed, as the user would copy it.
        text(confirm, R.id.pinCode, pin.get("pin").getAsString());
        confirm.continueButton.performClick();
        NuevaPasswordActivity change = (NuevaPasswordActivity) next();
        text(change, R.id.password_edit_text, "Recupero26");
        text(change, R.id.password_confirm_edit_text, "Recupero26");
        change.findViewById(R.id.login_button).performClick();
        waitFor("the new password saved", () -> "Recupero26".equals(LoginErrorsTest.user(JORGE).get("password").getAsString()));
    }

    /** Carla, with no health plan linked, logs in, takes the dialog's link and types her credential's numbers. */
    private static ActivityController<VincularCredencialActivity> linkScreen() {
        Activity login = reachLogin();
        typeLogin(login, "32333444", "Vincular1");
        LoginErrorDialog[] d = new LoginErrorDialog[1];
        waitFor("the link dialog", () -> (d[0] = (LoginErrorDialog) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("ErrorLogin")) != null && d[0].getDialog() != null);
        // For an account without a linked plan, the dialog under "ErrorLogin" must be the linking
        // one.
        assertTrue(d[0] instanceof VincularCredencialDialog);
        d[0].getDialog().findViewById(R.id.login_error_vincular).performClick();
        // The screen is built with Robolectric from the intent the link button started, rather
        // than taken from next(), so callers get its ActivityController and can drive its
        // lifecycle.
        ActivityController<VincularCredencialActivity> link = Robolectric.buildActivity(VincularCredencialActivity.class, startedIntent()).setup();
        // Only the two credential numbers are typed here; each test presses the validate button
        // itself.
        text(link.get(), R.id.nro_credencial_1_input, "5550001");
        text(link.get(), R.id.nro_credencial_2_input, "01");
        return link;
    }

    @Test
    public void a12_linkCredentialWhenNoPrepaga() {
        VincularCredencialActivity link = linkScreen().get();
        link.findViewById(R.id.boton_validar).performClick();
        // The backend sets the account's prepagaAsociada once the numbers are accepted, and stores
        // the first number as contra.
        waitFor("the credential linked", () -> LoginErrorsTest.user("32333444").getAsJsonObject("seguridad").get("prepagaAsociada").getAsBoolean());
        waitFor("the app told", () -> "vinculacion exitosa".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5550001", LoginErrorsTest.user("32333444").getAsJsonObject("user").get("contra").getAsString());
        // RESULT_OK plus finishing means the screen hands the link back to the screen that started
        // it.
        assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
        assertTrue(link.isFinishing());
    }

    /** A12 when the backend refuses the registration: the screen stays with its error and reports no link. */
    @Test
    public void a12_linkCredentialRefusedByTheBackend() {
        JsonObject carla = LoginErrorsTest.user("32333444");
        carla.getAsJsonObject("seguridad").addProperty("prepagaAsociada", false); // also when a12 linked her first
        VincularCredencialActivity link = linkScreen().get();
        // the registration names a user other than the session's: the backend answers 403
        carla.getAsJsonObject("user").addProperty("id_user", "599");
        try {
            link.findViewById(R.id.boton_validar).performClick();
            waitFor("the error dialog", () -> link.getSupportFragmentManager().findFragmentByTag("ErrorVincular") != null);
        } finally {
            // Restores the seeded id_user even when the wait fails, since other tests log in with
            // this account.
            carla.getAsJsonObject("user").addProperty("id_user", "505");
        }
        // The refused screen stays open and sets no OK result.
        assertFalse(link.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
    }

    /** A12 when Carla leaves while her numbers are checked: the closed screen links nothing. */
    @Test
    public void a12_leavingWhileTheNumbersAreChecked() {
        JsonObject seguridad = LoginErrorsTest.user("32333444").getAsJsonObject("seguridad");
        seguridad.addProperty("prepagaAsociada", false); // also when a12 linked her first
        ActivityController<VincularCredencialActivity> link = linkScreen();
        synchronized (backend.data()) { // the backend answers under this lock: nothing is answered meanwhile
            link.get().findViewById(R.id.boton_validar).performClick();
            // The screen is paused, stopped and destroyed while the request is still held, so its
            // answer can only arrive after destruction.
            link.pause().stop().destroy();
        }
        // waitForLateAnswer lets that delayed answer come in before the flag is read.
        waitForLateAnswer("the check's answer");
        // The flag still being false shows the destroyed screen's answer linked nothing.
        assertFalse(seguridad.get("prepagaAsociada").getAsBoolean());
    }

    @Test
    public void a14_askForASalesAdvisor_a11_wb3_browserLinks() {
        LoginActivity login = (LoginActivity) reachLogin();
        // A11 register and Wb3 the benefits site: the browser
        login.registrarse(null);
        // Each link starts a browser intent read from the activity's shadow; the benefits address
        // is compared with the app's own string resource.
        assertEquals("https://www.health-portal.example/prepagaclientes/registracion", shadowOf(login).getNextStartedActivity().getDataString());
        login.irSMgusta(null);
        assertEquals(login.getString(R.string.url_smgusta), shadowOf(login).getNextStartedActivity().getDataString());
        login.solicitarPromotor(null);
        SolicitarPromotorActivity form = (SolicitarPromotorActivity) next();
        text(form, R.id.promotor_nombre, "Ana");
        text(form, R.id.promotor_apellido, "Torres");
        text(form, R.id.promotor_documento, "35111222");
        text(form, R.id.promotor_email, "ana.torres@correo.example");
        text(form, R.id.promotor_codigo_area, "221");
        text(form, R.id.promotor_telefono, "4556677");
        text(form, R.id.promotor_calle, "Calle 7");
        text(form, R.id.promotor_numero, "1234");
        // Province, partido and localidad are chosen in this order, since choose waits for each
        // later list only after the earlier pick has been handled.
        choose(form.provinciaSpinner, "Buenos Aires");
        choose(form.partidoSpinner, "La Plata");
        choose(form.localidadSpinner, "City Bell");
        form.findViewById(R.id.promotor_enviar).performClick();
        // has() is tested first because the array is absent until the first request arrives, and
        // getAsJsonArray would return null.
        waitFor("the request received", () -> backend.data().has("solicitudesAsesor")
                && backend.data().getAsJsonArray("solicitudesAsesor").size() > 0);
        String sent = backend.data().getAsJsonArray("solicitudesAsesor").get(0).toString();
        assertTrue(sent, sent.contains("35111222") && sent.contains("City Bell") && sent.contains("ana.torres@correo.example"));
    }

    /** Waits for the catalogue to fill the spinner and picks the entry, as a tap does. */
    private static void choose(Spinner s, String label) {
        // at holds the found position so the lambda can hand it out to the code after the wait.
        int[] at = {-1};
        waitFor(label, () -> {
            // The scan starts at position 1, so the spinner's first entry is never chosen.
            for (int i = 1; i < s.getAdapter().getCount(); i++) {
                Object item = s.getAdapter().getItem(i);
                // && binds tighter than ||, so a position matches when a non-null item's text
                // contains the label or its description equals it; a null item fails the first
                // half and gives a null description, so it never matches.
                if (item != null && item.toString().contains(label) || label.equals(descripcion(item))) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // After setSelection the listener is called directly with the position, a null view and
        // the position as id, then the main looper is idled so any work it posts runs before the
        // next choice.
        s.setSelection(at[0]);
        AdapterView.OnItemSelectedListener l = s.getOnItemSelectedListener();
        l.onItemSelected(s, null, at[0], at[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the description of a DomicilioPromotorItem and null for any other item, including
     * null, since instanceof is false for null.
     */
    private static String descripcion(Object item) {
        return item instanceof com.fenbevo.clientes.promotor.entities.DomicilioPromotorItem
                ? ((com.fenbevo.clientes.promotor.entities.DomicilioPromotorItem) item).getDescripcion() : null;
    }
}
