/*
 * A single test logs in, waits for the family credentials, opens Mi cuenta and taps the
 * close-session row. It confirms the dialog and runs the main looper until idle. It then checks
 * that the login screen was started, the home is finishing and the stored username is cleared.
 */
package com.fenbevo.clientes.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.login.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Mi cuenta (nav_datos): log out (A16). U1–U6 are in CuentaJobsTest. */
public class CuentaTest extends AppTest {

    @Test
    public void a16_logOut() {
        SwissSideMenuActivity home = loginHome();
        // the home's requests all start with the session's token before it is closed
        waitForFamilyCredentials();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_datos));
        waitFor("Mi cuenta", () -> home.currentFragment instanceof MiCuentaFragment && home.currentFragment.getView() != null);
        ((MiCuentaFragment) home.currentFragment).linearLayoutCerrarSession.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the confirmation before the started activity is read; without it
        // the login screen may not have been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next() instanceof LoginActivity);
        assertTrue(home.isFinishing());
        assertEquals(null, PreferencesUtil.getUsername(app()));
    }
}
