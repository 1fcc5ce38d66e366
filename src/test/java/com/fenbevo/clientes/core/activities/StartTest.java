/*
 * Covers the start flow and the home dashboard: the welcome screen shown only on a first launch,
 * the welcome surviving a recreate and its carousel ending in login, and a stored session on a
 * secure device opening the home screen. It also covers falling back to login when member data is
 * missing, field checks and the server's error dialog on login, and the home cards. Tests that
 * edit the backend's shared JSON data restore the old value in a finally block, so that later
 * tests see the original records.
 */
package com.fenbevo.clientes.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.bienvenida.activities.BienvenidaActivity;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.login.activities.LoginActivity;
import com.fenbevo.clientes.login.dialogs.CredencialesIncorrectasDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A1–A3 and H1: the start, the welcome, the login and the home dashboard. */
public class StartTest extends AppTest {
    @Test
    public void a1_firstRunShowsTheWelcomeThenLogin() {
        launchApp();
        Activity welcome = next();
        assertTrue(welcome instanceof BienvenidaActivity);
        // Skipping the welcome must lead to login, and the second launch shows that the welcome is
        // not repeated.
        welcome.findViewById(R.id.bienvenida_omitir).performClick();
        assertTrue(next() instanceof LoginActivity);
        launchApp();
        assertTrue("the welcome shows once", next() instanceof LoginActivity);
    }

    /** A2 after the screen turns: the welcome's pages keep their texts. */
    @Test
    public void a2_theWelcomeSurvivesATurn() {
        launchApp();
        // The controller is built from the intent launchApp started, so recreate() can stand in
        // for turning the screen.
        ActivityController<BienvenidaActivity> screen = Robolectric.buildActivity(BienvenidaActivity.class, startedIntent()).setup();
        screen.recreate();
        BienvenidaActivity welcome = screen.get();
        // After recreate() the controller holds the new instance, and the screen text is passed as
        // the failure message so that a failure shows what was rendered.
        assertTrue(screen(welcome), screen(welcome).contains(welcome.getString(R.string.bienvenida_nueva_app_1)));
    }

    @Test
    public void a1_aSessionStoredOnASecureDeviceOpensTheHome() {
        // A secure keyguard is required for the stored session to be used at start.
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        // The app keeps a session's data on the device after a log-out (SessionManager.logout sets offline mode).
        app().sessionManager.logout();
        loginHome();
        // A new process: nothing in memory, the session comes from the stored user and a token refresh.
        app().authUser = null;
        app().datosPersonales = null;
        launchApp();
        // With nothing in memory, the launch must still end on the side-menu home screen and not
        // on login.
        assertTrue(next() instanceof SwissSideMenuActivity);
    }

    @Test
    public void a1_whenTheMembersDataCantBeLoadedTheStartGoesOnToLogin() {
        shadowOf((KeyguardManager) app().getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        app().sessionManager.logout();
        Activity login = reachLogin();
        // "Remember me" is ticked from the start, so the next start has her stored session.
        typeLogin(login, LAURA, LAURA_PASSWORD);
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("the home screen", () -> screen(home).contains(LAURA));
        app().authUser = null;
        app().datosPersonales = null;
        // The member's data can't be had at this start (the backend has no record of her).
        JsonObject laura = backend.data().getAsJsonArray("afiliados").get(0).getAsJsonObject().getAsJsonObject("inte");
        // Replacing the member number "01" with "99" leaves no backend record for her, so the
        // member-data load at start fails.
        laura.addProperty("inte", "99");
        try {
            launchApp();
            // The failed load sends the start to login; the finally block puts back "01" for later
            // tests.
            assertTrue(next() instanceof LoginActivity);
        } finally {
            laura.addProperty("inte", "01");
        }
    }

    /** Laura's home with her contract's cartilla described as given: the plan card shows "Cartilla Plan 310". */
    private static void planCardWithCartilla(String given) {
        JsonObject cartilla = backend.data().getAsJsonArray("contratos").get(0).getAsJsonObject()
                .getAsJsonObject("plan").getAsJsonObject("cartilla");
        // The original description is saved and restored in the finally block, because the
        // contract record is shared with the other tests.
        String descripcion = cartilla.get("descripcion").getAsString();
        cartilla.addProperty("descripcion", given);
        try {
            SwissSideMenuActivity home = loginHome();
            // Both descriptions the h1 tests pass must produce the same "Cartilla Plan 310" row;
            // the wait fails if the row never appears.
            waitFor("the plan card", () -> home.currentFragment instanceof HomeFragment
                    && com.fenbevo.clientes.cartilla.CartillaTest.row(((HomeFragment) home.currentFragment).mHomeRecyclerView, "Cartilla Plan 310") != null);
        } finally {
            cartilla.addProperty("descripcion", descripcion);
        }
    }

    @Test
    public void h1_theHomePlanCardWithADoubleSpaceInTheCartilla() {
        planCardWithCartilla("31PLAN  310 - ABIERTO");
    }

    @Test
    public void h1_theHomePlanCardWithACartillaWithoutADash() {
        planCardWithCartilla("31PLAN 310");
    }

    @Test
    public void a2_theWelcomeCarouselEndsInLogin() {
        launchApp();
        BienvenidaActivity welcome = (BienvenidaActivity) next();
        // Each tap on the icon advances a page, and idling the main looper runs the posted page
        // change before the finish view's visibility is checked again.
        while (welcome.finalizarTextView.getVisibility() != View.VISIBLE) {
            welcome.iconoImageView.performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        welcome.finalizarTextView.performClick();
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void a3_loginChecksItsFieldsAndShowsTheServersErrorDialog() {
        LoginActivity login = (LoginActivity) reachLogin();
        // Tapping login with empty fields must set an error on the user-name field before any
        // request is made.
        login.findViewById(R.id.login_button).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.user_name_edit_text)).getError());

        typeLogin(login, LAURA, "Equivocada1");
        // The wrong password is answered by the backend, so the test waits for the dialog fragment
        // tagged "ErrorLogin".
        waitFor("the error dialog", () -> login.getSupportFragmentManager().findFragmentByTag("ErrorLogin") != null);
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("ErrorLogin") instanceof CredencialesIncorrectasDialog);
        // A rejected login must not start any activity.
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }

    @Test
    public void h1_theHomeFillsItsCardsFromTheBackend() {
        // Location is granted up front so that the home can look up the nearest branch without a
        // prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION); // said yes at an earlier start
        SwissSideMenuActivity home = loginHome();
        // A one-element array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        HomeFragment[] fragment = new HomeFragment[1];
        waitFor("the home cards", () -> {
            // The fragments are scanned instead of reading currentFragment, and the last
            // HomeFragment found is kept.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment) {
                    fragment[0] = (HomeFragment) f;
                }
            }
            // At least two adapter items show that the cards have been filled from the backend,
            // not just created.
            return fragment[0] != null && fragment[0].homeAdapter.getItemCount() >= 2;
        });
        assertEquals("Laura", app().getDatosPersonales().getInte().getNombre());
        waitFor("the plan card", () -> com.fenbevo.clientes.cartilla.CartillaTest.row(fragment[0].mHomeRecyclerView, "Cartilla Plan 310") != null);
        waitFor("the nearest branch", () -> com.fenbevo.clientes.cartilla.CartillaTest.row(fragment[0].mHomeRecyclerView, "Sucursal Recoleta") != null);
    }
}
