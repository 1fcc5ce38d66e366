package com.fenbevo.clientes.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarCBUActivity;
import com.fenbevo.clientes.cuenta.activities.ActualizarEmailActivity;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.activities.MiGrupoFamiliarDetalleActivity;
import com.fenbevo.clientes.cuenta.entities.DetalleCuenta;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.activities.NuevaPasswordActivity;
import com.fenbevo.clientes.reglamento.activities.ReglamentoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Mi cuenta (nav_datos): my data and bank account (U1–U3), family (U4), password (U5), regulation (U6), log out (A16). */
public class CuentaTest extends AppTest {

    private static MiCuentaFragment cuenta(SwissSideMenuActivity home) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_datos));
        waitFor("Mi cuenta", () -> home.currentFragment instanceof MiCuentaFragment && home.currentFragment.getView() != null);
        return (MiCuentaFragment) home.currentFragment;
    }

    private static DetalleCuenta item(MiCuentaDetalleActivity detail, DetalleCuenta.Tipo tipo) {
        for (DetalleCuenta d : detail.adapter.detalles) {
            if (d.getTipo() == tipo) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void u1_u2_u3_myDataEmailAndBankAccount() {
        MiCuentaFragment f = cuenta(loginHome());
        f.getView().findViewById(R.id.misDatos).performClick();
        MiCuentaDetalleActivity detail = (MiCuentaDetalleActivity) next();
        waitFor("the bank account", () -> detail.cbuLoaded);
        assertTrue(item(detail, DetalleCuenta.Tipo.CBU).getDescripcion().contains("2850590940090418135201"));
        assertEquals("laura.gomez@correo.example", item(detail, DetalleCuenta.Tipo.EMAIL).getDescripcion());

        // U2: an invalid address shows the field's error and sends nothing; a valid one is saved
        detail.openEditAccount(item(detail, DetalleCuenta.Tipo.EMAIL));
        ActualizarEmailActivity mail = (ActualizarEmailActivity) next();
        mail.emailEditText.setText("laura@@correo");
        shadowOf(mail).clickMenuItem(R.id.action_actualizar);
        assertEquals(mail.getString(R.string.ingresa_email_valido), String.valueOf(mail.emailInputLayout.getError()));
        mail.emailEditText.setText("laura.nueva@correo.example");
        shadowOf(mail).clickMenuItem(R.id.action_actualizar);
        waitFor("the e-mail saved", mail::isFinishing);
        assertTrue(afiliado("01").get("emails").toString().contains("laura.nueva@correo.example"));

        // U3: a CBU whose check digit fails is refused; a valid CBU/CUIT pair is saved
        detail.openEditAccount(item(detail, DetalleCuenta.Tipo.CBU));
        ActualizarCBUActivity cbu = (ActualizarCBUActivity) next();
        cbu.cbuEditText.setText("0170099200000123456785");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).toString().contains("no se encuentra validado"));
        assertEquals("2850590940090418135201", cbuGuardado());
        cbu.cbuEditText.setText("0170099200000123456784");
        shadowOf(cbu).clickMenuItem(R.id.action_actualizar);
        waitFor("the CBU saved", () -> "0170099200000123456784".equals(cbuGuardado()));
    }

    @Test
    public void u4_u5_u6_a16_familyPasswordRegulationLogout() {
        SwissSideMenuActivity home = loginHome();
        MiCuentaFragment f = cuenta(home);
        // U4: the holder sees the rest of the family group
        f.linearLayoutMiGrupoFamiliar.performClick();
        MiGrupoFamiliarDetalleActivity family = (MiGrupoFamiliarDetalleActivity) next();
        assertEquals(4, family.miGrupoFamiliarRecyclerView.getAdapter().getItemCount());
        assertTrue(screen(family).contains("Martín Gómez"));
        // U5: change my password
        f.carmbiarContraseñaTextView.performClick();
        NuevaPasswordActivity change = (NuevaPasswordActivity) next();
        ((TextView) change.findViewById(R.id.password_edit_text)).setText("Cambiada26");
        ((TextView) change.findViewById(R.id.password_confirm_edit_text)).setText("Cambiada26");
        change.findViewById(R.id.login_button).performClick();
        waitFor("the password saved", () -> "Cambiada26".equals(user(LAURA).get("password").getAsString()));
        user(LAURA).addProperty("password", LAURA_PASSWORD);
        // U6: the plan regulation
        f.getView().findViewById(R.id.reglamento).performClick();
        assertTrue(next() instanceof ReglamentoActivity);
        // A16: log out, confirmed
        f.linearLayoutCerrarSession.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertEquals(null, com.fenbevo.clientes.core.preferences.PreferencesUtil.getUsername(app()));
    }

    private static JsonObject afiliado(String inte) {
        for (JsonElement e : backend.data().getAsJsonArray("afiliados")) {
            JsonObject a = e.getAsJsonObject();
            if ("1234567".equals(a.getAsJsonObject("inte").get("contra").getAsString()) && inte.equals(a.getAsJsonObject("inte").get("inte").getAsString())) {
                return a;
            }
        }
        throw new AssertionError(inte);
    }

    private static String cbuGuardado() {
        for (JsonElement e : backend.data().getAsJsonArray("cbus")) {
            if ("1234567".equals(e.getAsJsonObject().get("contra").getAsString())) {
                return e.getAsJsonObject().get("cbu").getAsString();
            }
        }
        return null;
    }

    private static JsonObject user(String doc) {
        for (JsonElement e : backend.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().getAsJsonObject("user");
            if (u.has("docu_nro") && doc.equals(u.get("docu_nro").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(doc);
    }
}
