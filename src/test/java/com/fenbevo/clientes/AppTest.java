package com.fenbevo.clientes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenbevo.clientes.core.activities.SplashActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.repository.LoginProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app as it joins itself: the manifest's Application and launcher, with the API address pointed at the
 * backend stand-in started in this JVM. Screens are followed through the Intents the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        // As on a device, Retrofit takes its Android platform (answers on the main thread) from the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
        backend = BackendServer.start(0);
        System.setProperty("fenbevo.api.url", backend.baseUrl());
        System.setProperty("fenbevo.reglamento.url", backend.baseUrl() + "pdf/formularios/reglamento.pdf");
        System.setProperty("fenbevo.drapp.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** What the host does at a start and Robolectric leaves out: it installs the providers the manifest declares. */
    @Before
    public void installProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fenbevo.clientes.firebaseinitprovider");
        Robolectric.setupContentProvider(LoginProvider.class, "com.fenbevo.loginprovider");
    }

    protected static SwissApplication app() {
        return (SwissApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (background calls answer on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for two seconds, ample for a late answer that is expected to change nothing. */
    protected static void waitForLateAnswer(String what) {
        long end = System.currentTimeMillis() + 2000;
        waitFor(what, () -> System.currentTimeMillis() > end);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher, as the manifest names it. */
    protected static SplashActivity launchApp() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(main);
        return launch(SplashActivity.class, main);
    }

    /** Waits for the next Intent the app starts, passing over the host's permission requests. */
    protected static Intent startedIntent() {
        Intent[] found = new Intent[1];
        waitFor("a started activity", () -> {
            found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return found[0] != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(found[0].getAction());
        });
        return found[0];
    }

    /** Waits for the next screen the app starts and builds it. */
    @SuppressWarnings("unchecked")
    protected static Activity next() {
        Intent[] found = {startedIntent()};
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName());
            return launch(type, found[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a date button and, in the picker it opens, picks the day that many days from today. */
    protected static void pickDate(View button, int days) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickInOpenPicker(days);
    }

    /** In the picker showing, picks the day that many days from today, and returns that day. */
    protected static Calendar pickInOpenPicker(int days) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return day;
    }

    /** The texts a screen shows, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * A first open, the permission never asked: open asks for it with the system's prompt, and no
     * dialog on screen shows one of the app-settings messages.
     */
    protected static void assertAsksWithThePrompt(Activity host, String permission, Runnable open, int... settingsMessages) {
        ShadowActivity.PermissionsRequest before = shadowOf(host).getLastRequestedPermission();
        open.run();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertNotSame(before, asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(permission));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            List<String> shown = texts(d.getWindow().getDecorView());
            for (int message : settingsMessages) {
                assertTrue(String.valueOf(shown), !d.isShowing() || !shown.contains(app().getString(message)));
            }
        }
    }

    /** Types a member's document (type DU) and password on the login screen and presses the login button. */
    protected static void typeLogin(Activity login, String document, String password) {
        login.findViewById(R.id.DU).performClick();
        ((TextView) login.findViewById(R.id.user_name_edit_text)).setText(document);
        ((TextView) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** From the launcher: the welcome (on a first run), skipped, then the login screen. */
    protected static Activity reachLogin() {
        launchApp();
        Activity screen = next();
        if (screen.findViewById(R.id.bienvenida_omitir) == null) {
            return screen;
        }
        screen.findViewById(R.id.bienvenida_omitir).performClick();
        return next();
    }

    /** From the launcher: welcome, login as a seeded member, and the side-menu home once it shows the member. */
    protected static SwissSideMenuActivity loginHome(String document, String password) {
        typeLogin(reachLogin(), document, password);
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        waitFor("the home screen", () -> screen(home).contains(document));
        return home;
    }

    protected static SwissSideMenuActivity loginHome() {
        return loginHome(LAURA, LAURA_PASSWORD);
    }

    /** Until the home has loaded each member's credential (or its state): the credential screens read them from there. */
    protected static void waitForFamilyCredentials() {
        waitFor("the family's credentials", () -> app().getFamilyGroup().stream().allMatch(m -> m.getCredencialDigital() != null));
    }

    /** A holder with a family group (husband and two minors) and one with a minor, as seeded. */
    protected static final String LAURA = "28123456";
    protected static final String LAURA_PASSWORD = "Clave1234";
    protected static final String JORGE = "20555666";
    protected static final String JORGE_PASSWORD = "Perez2026";

    protected static String screen(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    /** A PDF file's text (Latin-1), once it is there. */
    protected static String pdfText(java.io.File file) throws java.io.IOException {
        waitFor(file.getName(), file::exists);
        String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        org.junit.Assert.assertTrue(text, text.startsWith("%PDF"));
        return text;
    }

    /** Whether the app registered the file with the system's downloads as a PDF. */
    protected static boolean inDownloads(java.io.File file) {
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf((android.app.DownloadManager) app().getSystemService(android.content.Context.DOWNLOAD_SERVICE));
        for (long id = 0; id < downloads.getCompletedDownloadsCount(); id++) {
            org.robolectric.shadows.ShadowDownloadManager.CompletedDownload d = downloads.getCompletedDownload(id);
            if (d.getPath().equals(file.getAbsolutePath())) {
                return "application/pdf".equals(d.getMimeType());
            }
        }
        return false;
    }
}
