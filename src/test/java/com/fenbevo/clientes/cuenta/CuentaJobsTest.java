/*
 * Each test logs in, opens the account section through openMiCuenta and, where needed, the detail
 * screen through openDetalle, which waits until the bank account has loaded. Edits go through
 * editRow, which checks the row is editable and calls the detail screen's edit method directly.
 * Results are checked on screen, with dialog messages read by latestDialog, and in the backend's
 * JSON through field and cbuOf. The CBU test depends on its order: e-mail first, then two refused
 * CBU attempts, then the accepted one, and finally a manual resume of the detail screen so it
 * shows the new account.
 */
package com.fenbevo.clientes.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarCBUActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarEmailActivity;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.activities.MiGrupoFamiliarDetalleActivity;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.login.dialogs.PassActualizadaDialog;
import com.fenbevo.clientes.reglamento.activities.ReglamentoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs U1–U6: the account screens reached from the side menu's "Mi cuenta". */
public class CuentaJobsTest extends AppTest {

    /**
     * The misDatos view exists only once the account fragment is on screen, so the wait ends when
     * it can be found.
     */
    private static SwissSideMenuActivity openMiCuenta(String doc, String pass) {
        SwissSideMenuActivity home = loginHome(doc, pass);
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_datos));
        waitFor("the account screen", () -> home.findViewById(R.id.misDatos) != null);
        return home;
    }

    /**
     * The bank account arrives separately from the other rows, so the CBU row is read only after
     * cbuLoaded turns true.
     */
    private static MiCuentaDetalleActivity openDetalle(SwissSideMenuActivity home) {
        home.findViewById(R.id.misDatos).performClick();
        MiCuentaDetalleActivity detalle = (MiCuentaDetalleActivity) next();
        waitFor("the bank account", () -> detalle.cbuLoaded);
        return detalle;
    }

    /** The account rows (the list is taller than the test screen, so they are read from its adapter). */
    private static DetalleCuenta row(MiCuentaDetalleActivity detalle, DetalleCuenta.Tipo tipo) {
        // Returns the first row of that type; a missing type fails the test with its name rather
        // than returning null.
        for (DetalleCuenta d : detalle.adapter.detalles) {
            if (d.getTipo() == tipo) {
                return d;
            }
        }
        throw new AssertionError("no row " + tipo);
    }

    /** Taps the row's edit button, as the list does. */
    private static Activity editRow(MiCuentaDetalleActivity detalle, DetalleCuenta.Tipo tipo) {
        // The test opens an editor only for rows the screen marks editable.
        assertTrue(row(detalle, tipo).isEditable());
        detalle.openEditAccount(row(detalle, tipo));
        // next() yields the editor activity that openEditAccount started.
        return next();
    }

    private static String latestDialog() {
        // Null while no alert has been shown; String.valueOf turns the message into text that
        // equals can compare.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** The backend's record in the collection whose (dotted) key has the value, one of its members as text. */
    private static String field(String collection, String key, String value, String member) {
        // Walks the dotted key one object at a time: with "inte.documento", each record's "inte"
        // then "documento" is compared with the value, and on a match the requested member is
        // returned, as JSON text when it is not a primitive.
        for (JsonElement e : backend.data().getAsJsonArray(collection)) {
            JsonElement k = e;
            for (String part : key.split("\\.")) {
                // Only a missing final part is tolerated: k is then null and the record is
                // skipped.
                k = k.getAsJsonObject().get(part);
            }
            if (k != null && value.equals(k.getAsString())) {
                JsonElement m = e.getAsJsonObject().get(member);
                return m.isJsonPrimitive() ? m.getAsString() : m.toString();
            }
        }
        // Null when no record matches.
        return null;
    }

    /**
     * Finds the bank account stored for a contract number in the backend's "cbus" records; null if
     * none matches.
     */
    private static String cbuOf(String contra) {
        for (JsonElement e : backend.data().getAsJsonArray("cbus")) {
            JsonObject o = e.getAsJsonObject();
            if (contra.equals(o.get("contra").getAsString())) {
                return o.get("cbu").getAsString();
            }
        }
        return null;
    }

    /**
     * U1 reads the e-mail, address and CBU rows; U4 opens the family group; U6 opens the
     * regulation.
     */
    @Test
    public void u1_u4_u6_myDataFamilyGroupAndRegulation() {
        SwissSideMenuActivity home = openMiCuenta(LAURA, LAURA_PASSWORD);

        MiCuentaDetalleActivity detalle = openDetalle(home);
        assertEquals("laura.gomez@correo.example", row(detalle, DetalleCuenta.Tipo.EMAIL).getDescripcion());
        assertEquals("Av. Santa Fe 1850, Recoleta, Buenos Aires", row(detalle, DetalleCuenta.Tipo.DIRECCION_DOMICILIO).getDescripcion());
        // The CBU row joins holder name, CBU and CUIT with line breaks.
        assertEquals("Gómez, Laura\n2850590940090418135201\n27281234566", row(detalle, DetalleCuenta.Tipo.CBU).getDescripcion());

        home.findViewById(R.id.linear_layout_mi_grupo_familiar).performClick();
        MiGrupoFamiliarDetalleActivity grupo = (MiGrupoFamiliarDetalleActivity) next();
        String family = screen(grupo);
        assertTrue(family, family.contains("Laura Gómez") && family.contains("#1234567 01"));
        // The holder heads the screen; the list holds her three relatives as loaded at login.
        assertEquals(3, grupo.miGrupoFamiliarRecyclerView.getAdapter().getItemCount());

        home.findViewById(R.id.reglamento).performClick();
        ReglamentoActivity reglamento = (ReglamentoActivity) next();
        // The regulation has loaded once its container holds a child view.
        waitFor("the regulation PDF", () -> ((ViewGroup) reglamento.findViewById(R.id.container)).getChildCount() > 0);
    }

    @Test
    public void u2_u3_updateEmailAndBankAccount() {
        SwissSideMenuActivity home = openMiCuenta(LAURA, LAURA_PASSWORD);
        MiCuentaDetalleActivity detalle = openDetalle(home);

        ActualizarEmailActivity email = (ActualizarEmailActivity) editRow(detalle, DetalleCuenta.Tipo.EMAIL);
        // An address with nothing after the "@" is rejected on the form: the error appears on the
        // input layout and the screen stays open.
        email.emailEditText.setText("laura.gomez@");
        shadowOf(email).clickMenuItem(R.id.action_actualizar);
        assertEquals(email.getString(R.string.ingresa_email_valido), String.valueOf(email.emailInputLayout.getError()));
        email.emailEditText.setText("laura.nueva@correo.example");
        shadowOf(email).clickMenuItem(R.id.action_actualizar);
        // The e-mail screen finishes itself once the backend has saved the change.
        waitFor("the e-mail saved", email::isFinishing);
        assertTrue(field("afiliados", "inte.documento", LAURA, "emails").contains("laura.nueva@correo.example"));

        ActualizarCBUActivity cbu = (ActualizarCBUActivity) editRow(detalle, DetalleCuenta.Tipo.CBU);
        // The form opens prefilled with the current CBU.
        assertEquals("2850590940090418135201", cbu.cbuEditText.getText().toString());
        // An incomplete form (21 digits) sends nothing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        cbu.cbuEditText.setText("011059950000000123456");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        // The latest alert is still the same object, so no dialog, and therefore no answer,
        // followed the tap.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        // A wrong CBU check digit stops at the first check.
        cbu.cbuEditText.setText("0110599500000001234560");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        waitFor("the CBU refused", () -> "El CBU no se encuentra validado para realizar la solicitud.".equals(latestDialog()));
        // A valid CBU with a CUIT whose check digit is wrong stops at the CBU/CUIT match.
        cbu.cbuEditText.setText("0110599500000001234565");
        cbu.cuilEditText.setText("27281234567");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        waitFor("the CUIT refused", () -> "El CBU no coincide con el CUIT/CUIL.".equals(latestDialog()));
        // After both refusals the contract's stored CBU is still the original.
        assertEquals("2850590940090418135201", cbuOf("1234567"));

        // The CUIT the account row showed at first is accepted with the new CBU.
        cbu.cuilEditText.setText("27281234566");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        waitFor("the CBU saved", () -> "El CBU fue actualizado con éxito.".equals(latestDialog()));
        assertEquals("0110599500000001234565", cbuOf("1234567"));
        // Dismissing the success dialog with its neutral button is what closes the CBU screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor("the CBU screen closed", cbu::isFinishing);
        // Resuming the detail screen triggers its reload; the wait then needs both cbuLoaded and
        // the new number in the row.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detalle); // back on the account screen
        waitFor("the new bank account", () -> detalle.cbuLoaded && row(detalle, DetalleCuenta.Tipo.CBU).getDescripcion().contains("0110599500000001234565"));
    }

    /**
     * U5: a mismatched confirmation shows an error, then a matching one saves the password on the
     * backend.
     */
    @Test
    public void u5_changePassword() {
        SwissSideMenuActivity home = openMiCuenta(JORGE, JORGE_PASSWORD);
        home.findViewById(R.id.cambiar_contraseña).performClick();
        NuevaPasswordActivity nueva = (NuevaPasswordActivity) next();
        nueva.passwordEditText.setText("Nueva2027");
        nueva.confirmEditText.setText("Nueva2028");
        nueva.loginButton.performClick();
        assertTrue(screen(nueva), screen(nueva).contains(nueva.getString(R.string.nueva_password_contrasenas_no_coinciden)));

        nueva.confirmEditText.setText("Nueva2027");
        nueva.loginButton.performClick();
        // Checks the backend's user record whose "user.docu_nro" is this document.
        waitFor("the password changed", () -> "Nueva2027".equals(field("users", "user.docu_nro", JORGE, "password")));
        // The success dialog is a fragment tagged "PasswordActualizada", shown only after the
        // backend answers.
        waitFor("the password updated", () -> nueva.getSupportFragmentManager().findFragmentByTag("PasswordActualizada") != null);
        ((PassActualizadaDialog) nueva.getSupportFragmentManager().findFragmentByTag("PasswordActualizada")).getDialog()
                .findViewById(R.id.login_error_aceptar).performClick();
        // Accepting the dialog starts an activity whose intent carries the document under
        // "PERSIST_DNI".
        assertEquals(JORGE, startedIntent().getStringExtra("PERSIST_DNI"));
    }
}
