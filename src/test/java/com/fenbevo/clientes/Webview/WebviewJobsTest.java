/*
 * Checks that the budgets and the consultas portals, each a WebView fragment opened in the side
 * menu's content frame, first load the portal's login page and then, once the page navigates,
 * receive the session token through a javascript: URL. The shown helper waits for a fragment class
 * in the content frame and returns it, so each step reads the fragment the previous action put
 * there. The steps share one session: the budgets page's link switches the frame to consultas, and
 * the consultas page's authorisations link switches it to the procedures list.
 */
package com.fenbevo.clientes.Webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.Webview.fragments.ConsultasYTramitesFragment;
import com.fenbevo.clientes.Webview.fragments.PresupuestosFragment;
import com.fenbevo.clientes.Webview.util.DownloadFiles;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class WebviewJobsTest extends AppTest {

    /**
     * Every expected URL below is this base plus a path.
     */
    static final String PORTAL = "https://www.fenbevo.com.ar/prepagaclientes/";

    static <T> T shown(SwissSideMenuActivity home, Class<T> type) {
        // The frame is looked up once inside the polled condition and again for the cast; if it
        // changed in between, type.cast throws ClassCastException.
        waitFor(type.getSimpleName(), () -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    @Test
    public void wb2_wb1_portalsLoadWithTheSessionToken() {
        SwissSideMenuActivity home = loginHome();
        String token = app().getAuthToken();

        // Wb2: budgets. The portal's login page, with the download bridge for the page.
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_presupuestos));
        WebView presupuestos = shown(home, PresupuestosFragment.class).webView;
        // The shadow records only the latest loadUrl, so the login page is checked before any
        // navigation replaces it.
        assertEquals(PORTAL + "login", shadowOf(presupuestos).getLastLoadedUrl());
        assertTrue(shadowOf(presupuestos).getJavascriptInterface("Android") instanceof DownloadFiles);
        assertTrue(presupuestos.getSettings().getUserAgentString().endsWith("FenbevoClientesApp/Presupuestos"));
        // The page moves on: the session (token and user) is handed to it, and its link to
        // "Consultas y trámites" opens that entry of the app.
        shadowOf(presupuestos).getWebViewClient().shouldOverrideUrlLoading(presupuestos, PORTAL + "consultas-y-tramites");
        String handed = shadowOf(presupuestos).getLastLoadedUrl();
        // JSONObject.quote wraps the token in double quotes and escapes it, so a token abc must
        // appear as "abc" inside the setItem call.
        assertTrue(handed, handed.startsWith("javascript:localStorage.setItem('token'," + JSONObject.quote(token) + ")"));
        assertTrue(handed, handed.contains("docu_nro") && handed.contains("28123456"));

        // Wb1: "Consultas y trámites", likewise; its authorisations link opens the app's procedures.
        WebView consultas = shown(home, ConsultasYTramitesFragment.class).webView;
        assertEquals(PORTAL + "login", shadowOf(consultas).getLastLoadedUrl());
        shadowOf(consultas).getWebViewClient().shouldOverrideUrlLoading(consultas, PORTAL + "autorizaciones");
        assertTrue(shadowOf(consultas).getLastLoadedUrl().contains("'token'," + JSONObject.quote(token)));
        shown(home, ListaTramiteFragment.class);
    }
}
