/*
 * Covers keeping a session alive and taking one over. A6 shortens the backend's token lifetime,
 * sleeps past it and opens the account detail screen twice: with a secure lock the token is
 * replaced, and without one the splash screen opens. A7 signs in over HTTP to get a real token and
 * serves it from a test provider registered under the other app's authority. It also seeds this
 * app's own provider with an older token and then launches the app. It checks that login passes
 * straight to the home screen, that the user id and offline document are set, and that the shared
 * provider now holds the current token.
 */
package com.fenbevo.clientes.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.repository.LoginProvider;
import com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.login.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Session upkeep: the silent token refresh on 401 (A6) and the sign-in through the companion app's login (A7). */
public class SessionTest extends AppTest {

    /**
     * Opens the account section and taps its personal-data entry; both phases of A6 use it to make
     * an authenticated request.
     */
    private static MiCuentaDetalleActivity myData(SwissSideMenuActivity home) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_datos));
        // The fragment's view is created after it becomes current, and findViewById on a null view
        // would fail, so both are awaited.
        waitFor("Mi cuenta", () -> home.currentFragment instanceof MiCuentaFragment && home.currentFragment.getView() != null);
        home.currentFragment.getView().findViewById(R.id.misDatos).performClick();
        return (MiCuentaDetalleActivity) next();
    }

    @Test
    public void a6_expiredTokenRefreshedOn401_elseBackToSplash() throws Exception {
        KeyguardManager keyguard = (KeyguardManager) app().getSystemService(KeyguardManager.class);
        // A secure keyguard is the condition under which the app keeps and refreshes the session.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        // A two-second lifetime lets the 2500 ms sleeps below expire the token, since 2500 is
        // greater than 2000.
        backend.setTokenTtlSeconds(2);
        try {
            SwissSideMenuActivity home = loginHome();
            // The token from login is kept so that the refreshed one can be shown to differ.
            String first = app().getAuthToken();
            Thread.sleep(2500);
            // the expired token answers 401: refreshed, and the call is retried
            MiCuentaDetalleActivity detail = myData(home);
            waitFor("the bank account", () -> detail.cbuLoaded);
            assertNotEquals(first, app().getAuthToken());
            // without a device lock the session can't be kept: back to the start
            shadowOf(keyguard).setIsKeyguardSecure(false);
            Thread.sleep(2500);
            // Clearing the queued started activities leaves only what the second load starts, so
            // next() reads the splash screen and not an earlier screen.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            myData(home);
            Activity splash = next();
            assertTrue(splash instanceof SplashActivity);
        } finally {
            // The shared backend goes back to a one-hour lifetime even if an assertion failed, so
            // later tests do not see tokens expiring.
            backend.setTokenTtlSeconds(3600);
        }
    }

    /** The companion app's shared login, as a provider on this device with its saved session. */
    public static class CompanionLogin extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; it must be set before the
         * provider is queried.
         */
        static String token;

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort are ignored: every query returns one row with id "1" and
         * the current token, which may be null.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"id", "token"});
            c.addRow(new Object[]{"1", token});
            return c;
        }
        /**
         * Writes and type lookups do nothing, because the app is only expected to read the other
         * app's login.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void a7_signInThroughTheCompanionAppLogin() throws Exception {
        // the companion app signed in Laura on this device
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "v0/auth-login").openConnection();
        // The token is fetched from the backend's auth endpoint with the member's document and
        // password, as the other app would.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"tipodoc\":\"DU\",\"documento\":" + LAURA + ",\"password\":\"" + LAURA_PASSWORD + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // response body as one token.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            CompanionLogin.token = new com.google.gson.JsonParser().parse(body).getAsJsonObject().get("token").getAsString();
        }
        // The provider is registered under the other app's authority, so the app's lookup there
        // finds the token just fetched.
        Robolectric.setupContentProvider(CompanionLogin.class, "com.swissmedicalseguros.loginprovider");
        // this app's own shared login still holds an older session: the new sign-in replaces it
        ContentValues older = new ContentValues();
        older.put("token", "older");
        // Writing "older" into this app's own provider gives the new sign-in a session to replace.
        app().getContentResolver().insert(Uri.parse("content://com.fenbevo.loginprovider/login"), older);

        // The first activity must be the login screen, and the home screen follows without typing
        // anything, because the sign-in uses the shared token.
        launchApp();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("Laura's home", () -> screen(home).contains("Laura"));
        assertEquals("501", app().authUser.getUser().getId_user());
        assertEquals(LAURA, app().getCredencialRepository().getLoginOffline().getDoc()); // her offline login names her document
        // Reading back the app's provider shows that its one row now holds the token in use, not
        // "older".
        try (Cursor shared = app().getContentResolver().query(LoginProvider.contentUri, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(app().getAuthToken(), shared.getString(shared.getColumnIndexOrThrow("token")));
        }
    }
}
