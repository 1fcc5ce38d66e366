/*
 * Drives the logged-in side-menu screen under Robolectric and checks its general jobs against the
 * backend that AppTest supplies, whose JSON store, backend.data(), tests both read and edit. Each
 * test logs in through the inherited helpers. Wherever the screen changes after a backend answer,
 * it then calls waitFor with a description and a condition. Started screens are read from the
 * application shadow's queue of started intents, which started() and rating() empty as they read,
 * so each start is seen once. Tests that switch modules off in backend.data() set them back in
 * finally blocks, so later tests meet the default data.
 */
package com.fenbevo.clientes.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.Productos.ProductosActivity;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.Webview.fragments.ConsultasYTramitesFragment;
import com.fenbevo.clientes.bandeja.activities.BandejaActivity;
import com.fenbevo.clientes.bandeja.activities.BandejaActivityConfig;
import com.fenbevo.clientes.calificar.activities.CalificarActivity;
import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.firebase.SwissFirebaseService;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.cuenta.fragments.MiCuentaFragment;
import com.fenbevo.clientes.encuesta.activities.VisorEncuestaActivity;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.home.fragments.SliderFragment;
import com.fenbevo.clientes.moduloDeshabilitado.ModuloDeshabilitadoActivity;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The side menu's general jobs: terms (A15), news slides (H2), other products (H3), emergencies (H4), inbox (H5), rating (H6), push (H7). */
public class GeneralTest extends AppTest {

    /**
     * Polls the application's started-intent queue until an intent appears and returns it. The
     * one-element array carries the value out of the lambda, which may only capture effectively
     * final locals. Each call removes the intent from the queue, so a second call waits for a
     * further start.
     */
    private static Intent started() {
        Intent[] i = new Intent[1];
        waitFor("a started activity", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    /**
     * Waits past the fragment switch until HomeFragment has also built its pagerAdapter, so
     * callers can use the adapter without null checks.
     */
    private static HomeFragment homeFragment(SwissSideMenuActivity home) {
        waitFor("the dashboard", () -> home.currentFragment instanceof HomeFragment && ((HomeFragment) home.currentFragment).pagerAdapter != null);
        return (HomeFragment) home.currentFragment;
    }

    @Test
    public void a15_termsOnTheHome_h4_emergencyCall() {
        SwissSideMenuActivity home = loginHome();
        Dialog[] terms = new Dialog[1];
        // The enter button must exist and be enabled before the clicks below, so the unticked
        // click is a real press that the dialog refuses.
        waitFor("the terms dialog", () -> (terms[0] = ShadowDialog.getLatestDialog()) != null && terms[0].isShowing()
                && terms[0].findViewById(R.id.btn_enter) != null && terms[0].findViewById(R.id.btn_enter).isEnabled());
        // entering without ticking the box accepts nothing
        terms[0].findViewById(R.id.btn_enter).performClick();
        // The dialog staying open is the sign checked that the unticked click accepted nothing.
        assertTrue(terms[0].isShowing());
        ((CheckBox) terms[0].findViewById(R.id.ckb_accept)).setChecked(true);
        terms[0].findViewById(R.id.btn_enter).performClick();
        // Acceptance is checked on both sides: first the backend's aceptaciones list must hold
        // user 501, then the screen must stop reporting the terms as pending.
        waitFor("the acceptance received", () -> accepted("501"));
        waitFor("the terms stored", () -> !home.isTermsPending());
        assertFalse(terms[0].isShowing());

        // H4: the drawer footer, confirmed, dials emergencies
        home.findViewById(R.id.footer_emergencias).performClick();
        // The footer click shows a confirmation, which is the latest alert dialog here, and its
        // positive button is what leads to the dial intent.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = started();
        // ACTION_DIAL opens the dialler with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08001234567", dial.getDataString());
    }

    /**
     * Scans the backend's aceptaciones array for an entry whose id_user, read as a string, equals
     * the given id; an empty array gives false, so the waitFor above keeps polling until the
     * record lands.
     */
    private static boolean accepted(String user) {
        for (JsonElement e : backend.data().getAsJsonArray("aceptaciones")) {
            if (user.equals(e.getAsJsonObject().get("id_user").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void h2_openSurveyAndNewsSlides() {
        SwissSideMenuActivity home = loginHome();
        HomeFragment f = homeFragment(home);
        // The slider is ready only when the adapter holds at least one slide and the slider layout
        // is visible; both are needed before slide() asks for positions 0 and 1.
        waitFor("the slides", () -> f.pagerAdapter.getCount() > 0 && f.sliderLayout.getVisibility() == android.view.View.VISIBLE);
        // the holder's slides (the first news is dropped for a holder): the survey opens in the app's viewer
        slide(f, 0).performClick();
        // next() yields the screen the slide's click started, here the in-app survey viewer.
        VisorEncuestaActivity survey = (VisorEncuestaActivity) next();
        String loaded = shadowOf(survey.webView).getLastLoadedUrl();
        // Only a prefix is compared, so parameters the app appends after these do not break the
        // check; the message argument prints the loaded URL on failure.
        assertTrue(loaded, loaded.startsWith("http://localhost/encuestas/satisfaccion?sguid=123456701&mc=1&cuenta=1"));
        // a section slide opens its module
        slide(f, 1).performClick();
        // Unlike the survey slide, a section slide switches the home's current fragment instead of
        // starting a screen.
        waitFor("Mi plan", () -> home.currentFragment instanceof com.fenbevo.clientes.plan.fragments.MiCoberturaFragment);
    }

    /**
     * Takes the fragment the adapter gives for position i, waits until that fragment has created
     * its view, and returns its image view, the view the tests click.
     */
    private static android.view.View slide(HomeFragment f, int i) {
        SliderFragment s = (SliderFragment) f.pagerAdapter.getItem(i);
        waitFor("slide " + i, () -> s.getView() != null);
        return s.getView().findViewById(R.id.slider_image_view);
    }

    @Test
    public void h3_otherProducts() {
        // Logs in with a second seeded account rather than loginHome's default one.
        SwissSideMenuActivity home = loginHome(JORGE, JORGE_PASSWORD);
        HomeFragment f = homeFragment(home);
        // H3: the toolbar's products, without the companion app installed → the store
        f.onOptionsItemSelected(new RoboMenuItem(R.id.item_menu));
        ProductosActivity products = (ProductosActivity) next();
        products.findViewById(R.id.tuVida).performClick();
        // On the dialog the product click opens, the negative button is the one that sends the
        // user to the store listing checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.swissmedicalseguros", started().getDataString());
    }

    /** H1: with every module of the home disabled, the home says so instead of showing a blank page. */
    @Test
    public void h1_allHomeModulesDisabled() {
        // Positions in the backend's modulos array of the ten modules the dashboard is made of;
        // all are switched off so the notice can appear.
        int[] dashboard = {0, 1, 2, 3, 4, 5, 6, 7, 26, 27};
        // The finally block sets every one back to "Si" even when the wait fails, because
        // backend.data() outlives this test.
        try {
            for (int i : dashboard) {
                backend.data().getAsJsonArray("modulos").get(i).getAsJsonObject().addProperty("habilitado", "No");
            }
            typeLogin(reachLogin(), JORGE, JORGE_PASSWORD);
            SwissSideMenuActivity home = (SwissSideMenuActivity) next();
            // The notice text is looked for in the whole screen, where it takes the dashboard's
            // place.
            waitFor("the notice", () -> screen(home).contains("Este módulo no está disponible en este momento."));
        } finally {
            for (int i : dashboard) {
                backend.data().getAsJsonArray("modulos").get(i).getAsJsonObject().addProperty("habilitado", "Si");
            }
        }
    }

    /** The branches' link opens the home on "Consultas y trámites" once: the page the user moves to stays on a later resume. */
    @Test
    public void h1_aPageAskedForByTheStartGivesWayToTheUsersPage() {
        loginHome();
        // Waits until the application's module list holds more than 28 entries before the second
        // screen is built, so that screen starts with the list already loaded.
        waitFor("the modules", () -> app().getAvailableModules() != null && app().getAvailableModules().size() > 28);
        Intent consultas = new Intent(app(), SwissSideMenuActivity.class).putExtra("goToConsultasYTramites", true);
        // setup() takes the new screen through create, start and resume, so the extra has already
        // been acted on when the assertion runs.
        ActivityController<SwissSideMenuActivity> screen = Robolectric.buildActivity(SwissSideMenuActivity.class, consultas).setup();
        SwissSideMenuActivity home = screen.get();
        assertTrue(home.currentFragment instanceof ConsultasYTramitesFragment);
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_utiles));
        // pause() then resume() runs the resume path again; if the start extra were honoured a
        // second time, the page would switch back to Consultas y trámites and the assertion would
        // fail.
        screen.pause().resume();
        assertTrue(home.currentFragment.toString(), home.currentFragment instanceof TelefonosUtilesFragment);
    }

    /** jobs.md §2 (b): a module the server disables is refused on the click, from the toolbar (8) and the drawer (25). */
    @Test
    public void moduleGates_disabledModulesAreRefused() {
        // References are kept so the finally block restores the very objects it changed.
        JsonObject productos = backend.data().getAsJsonArray("modulos").get(8).getAsJsonObject();
        JsonObject utiles = backend.data().getAsJsonArray("modulos").get(25).getAsJsonObject();
        productos.addProperty("habilitado", "No");
        utiles.addProperty("habilitado", "No");
        SwissSideMenuActivity home;
        try {
            home = loginHome(JORGE, JORGE_PASSWORD);
            waitFor("the modules", () -> app().getAvailableModules() != null && app().getAvailableModules().size() > 25);
        } finally {
            productos.addProperty("habilitado", "Si");
            utiles.addProperty("habilitado", "Si");
        }
        homeFragment(home).onOptionsItemSelected(new RoboMenuItem(R.id.item_menu));
        // A refused toolbar entry starts ModuloDeshabilitadoActivity, while the refused drawer
        // entry below swaps in ModuloDeshabilitadoFragment instead.
        assertEquals(ModuloDeshabilitadoActivity.class.getName(), started().getComponent().getClassName());
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_utiles));
        waitFor("the disabled module", () -> home.currentFragment instanceof com.fenbevo.clientes.moduloDeshabilitado.fragments.ModuloDeshabilitadoFragment);
    }

    @Test
    public void h5_inboxAndNotificationSettings_h6_rateTheApp() {
        SwissSideMenuActivity home = loginHome(JORGE, JORGE_PASSWORD);
        TextView inbox = home.findViewById(R.id.bandeja_mensajes);
        assertEquals("Mensajes", inbox.getText().toString()); // the word on the toolbar control
        inbox.performClick();
        assertTrue(next() instanceof BandejaActivity);
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_datos));
        waitFor("Mi cuenta", () -> home.currentFragment instanceof MiCuentaFragment && home.currentFragment.getView() != null);
        ((MiCuentaFragment) home.currentFragment).linearLayoutConfigurarNotificaciones.performClick();
        BandejaActivityConfig settings = (BandejaActivityConfig) next();
        // The current turnos setting is read first and the switch set to its opposite, so the
        // check proves a write whatever value the preferences held.
        boolean turnos = PreferencesUtil.isTurnosEnabled(settings);
        settings.switchNotificaciones.setChecked(true);
        settings.switchTurnos.setChecked(!turnos);
        // The switches are checked without waitFor, so the preference writes must happen within
        // setChecked's listeners.
        assertEquals(!turnos, PreferencesUtil.isTurnosEnabled(settings));
        assertTrue(PreferencesUtil.isNotificationsEnabled(settings));

        // H6: the fourth successful operation prompts the rating; "now" opens the store and never again
        rating();
        // Three rounds of checkRatingPrompt then showRatingIfNeeded stand for three successful
        // operations, and none of them may start the prompt.
        for (int i = 0; i < 3; i++) {
            home.checkRatingPrompt();
            home.showRatingIfNeeded();
        }
        assertNull(rating());
        home.checkRatingPrompt();
        home.showRatingIfNeeded();
        // The fourth round's prompt intent is launched so its buttons can be pressed.
        CalificarActivity rate = launch(CalificarActivity.class, rating());
        rate.ahoraButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.fenbevo.clientes", started().getDataString());
        // After "now", another round starts no prompt, so the choice is remembered.
        home.checkRatingPrompt();
        home.showRatingIfNeeded();
        assertNull(rating());
    }

    /** The rating prompt among the screens started since the last look (the home also asks for permissions). */
    private static Intent rating() {
        // Drains the whole queue and keeps the last intent whose component is CalificarActivity;
        // intents with no component are skipped, and null is returned when none matched. Because
        // every pending intent is removed, started() afterwards waits for a new start.
        Intent i, found = null;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && CalificarActivity.class.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void h7_consumptionPushOpensHistory() {
        shadowOf((android.app.KeyguardManager) app().getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
        loginHome(JORGE, JORGE_PASSWORD);
        Bundle push = new Bundle();
        push.putString("tipo", "CONSUMOS");
        // The gcm.n. keys are those RemoteMessage reads for its notification part, and gcm.n.e set
        // to "1" marks the bundle as carrying one; tipo is the app's own field, and CONSUMOS is
        // the value that should lead to the History page.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.body", "Registramos un nuevo consumo");
        // setupService creates the service, then the message is handed straight to
        // onMessageReceived, as the messaging library does when a push arrives.
        Robolectric.setupService(SwissFirebaseService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager nm = (NotificationManager) app().getSystemService(NotificationManager.class);
        // The first posted notification is taken, since this push is the only one sent in the
        // test.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Registramos un nuevo consumo", shadowOf(n).getContentText().toString());
        // The shadow returns the intent wrapped by the notification's PendingIntent; it targets
        // SplashActivity, so the tap goes through the start screen, which must then open the home
        // on the History page.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        launch(SplashActivity.class, open);
        Activity home = next();
        waitFor("History", () -> ((SwissSideMenuActivity) home).currentFragment instanceof com.fenbevo.clientes.history.fragments.HistoryFragment);
    }
}
