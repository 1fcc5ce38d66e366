/*
 * Checks the invoices area. The menu entry shows for the holder only, the list loads both from the
 * backend and from what the device kept, and an invoice's PDF is fetched, shown, saved to
 * Downloads and handed to a PDF viewer, also when the activity is recreated. open selects the menu
 * item and waits for a newly created, non-empty list. firstInvoice uses open to capture the intent
 * that a tapped row starts, so the rotation tests can build the PDF screen themselves with
 * Robolectric's ActivityController. Changes to the backend fixture are undone in finally blocks.
 */
package com.fenbevo.clientes.facturas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.util.Calendar;


public class FacturasJobsTest extends AppTest {

    @Test
    public void f1_f2_holderInvoicesAndAnInvoicePdf() throws Exception {
        SwissSideMenuActivity home = loginHome();
        assertTrue(home.navigationView.getMenu().findItem(R.id.nav_facturas).isVisible());
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_facturas));
        // adapter is checked for null before its count, because the fragment can become current
        // before its list is set.
        waitFor("the invoices", () -> home.currentFragment instanceof FacturasFragment
                && ((FacturasFragment) home.currentFragment).adapter != null
                && ((FacturasFragment) home.currentFragment).adapter.getItemCount() > 0);
        FacturasFragment facturas = (FacturasFragment) home.currentFragment;
        assertEquals(3, facturas.adapter.getItemCount());
        RecyclerView rv = facturas.mRecyclerView;
        // Measuring and laying out at a phone size makes the recycler create holders, so row 0 can
        // be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        FacturasViewPdfActivity pdf = (FacturasViewPdfActivity) next();

        // F2: the invoice's PDF arrives, is shown, then saved to Downloads and handed to a PDF viewer
        waitFor("the invoice PDF", () -> pdf.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        assertTrue(pdfText(new File(pdf.cachePath)).contains("Factura FC 0003-0000450"));
        // facturaName must be the month name of the date five days from today, an underscore, that
        // date's year and a fixed suffix. MONTH_NAMES is indexed by the zero-based Calendar month.
        // A run on 28 December expects January and the next year, because add rolls the year over.
        Calendar vencimiento = Calendar.getInstance();
        vencimiento.add(Calendar.DATE, 5);
        assertEquals(AndroidUtils.MONTH_NAMES[vencimiento.get(Calendar.MONTH)] + "_" + vencimiento.get(Calendar.YEAR) + "_Factura_FenbeVo", pdf.facturaName);
        // A fake viewer activity with a view filter for application/pdf is registered, so the view
        // intent started after saving has an app to resolve to.
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(pdf).clickMenuItem(R.id.action_download);
        // Once the file is saved, the screen starts a view intent whose data path is the saved
        // file.
        Intent view = startedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        File saved = new File(view.getData().getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdf.facturaName + ".pdf"), saved);
        pdfText(saved);
        assertTrue(inDownloads(saved));
    }
    @Test
    public void f1_invoicesAreTheHoldersOnly() {
        // the holder's husband, once his first password needs no change
        for (com.google.gson.JsonElement u : backend.data().getAsJsonArray("users")) {
            // has() skips users without a docu_nro, whose get would return null.
            if (u.getAsJsonObject().getAsJsonObject("user").has("docu_nro")
                    && "27987654".equals(u.getAsJsonObject().getAsJsonObject("user").get("docu_nro").getAsString())) {
                u.getAsJsonObject().getAsJsonObject("user").addProperty("passNew", "0");
            }
        }
        SwissSideMenuActivity home = loginHome("27987654", "Temporal1");
        // For this member the invoices item is in the menu but hidden.
        assertFalse(home.navigationView.getMenu().findItem(R.id.nav_facturas).isVisible());
    }
    @Test
    public void f1_rememberedInvoicesKeepEveryInvoiceAndARefreshAsksTheServer() {
        // two invoices of the same month: same issue and due dates
        com.google.gson.JsonArray all = backend.data().getAsJsonArray("facturas");
        // deepCopy makes an independent invoice. Changing its number, amount and url leaves the
        // original intact while the issue and due dates stay the same.
        com.google.gson.JsonObject second = all.get(0).getAsJsonObject().deepCopy();
        second.addProperty("numero", "00004510");
        second.addProperty("importe", "1200.00");
        second.addProperty("url", "facturas/1234567/00004510.pdf");
        all.add(second);
        // later is prepared now but added only after the list has been kept on the device. A count
        // of five can then only come from a new server load.
        com.google.gson.JsonObject later = all.get(2).getAsJsonObject().deepCopy();
        later.addProperty("numero", "00004511");
        later.addProperty("url", "facturas/1234567/00004511.pdf");
        try {
            // the member is remembered (the box is ticked from the start) on a secure device, so invoices are kept on it
            shadowOf((android.app.KeyguardManager) app().getSystemService(android.app.KeyguardManager.class)).setIsKeyguardSecure(true);
            android.app.Activity login = reachLogin();
            typeLogin(login, LAURA, LAURA_PASSWORD);
            SwissSideMenuActivity home = (SwissSideMenuActivity) next();
            waitFor("the home screen", () -> screen(home).contains(LAURA));
            assertTrue(app().isRememberLogin());

            // null for before accepts any invoices fragment. Passing first later makes the wait
            // require a new fragment instance.
            FacturasFragment first = open(home, null);
            assertEquals(4, first.adapter.getItemCount());
            // opened again, from the device: still both invoices of the month
            home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_home));
            FacturasFragment cached = open(home, first);
            assertEquals(4, cached.adapter.getItemCount());

            // a new invoice on the server; the pull-to-refresh's load shows it
            all.add(later);
            // loadFacturas(true) is the refresh load. Reaching five rows shows it asked the
            // server, since the kept copy has four.
            cached.loadFacturas(true);
            waitFor("the server's invoices", () -> cached.adapter.getItemCount() == 5);
        } finally {
            // JsonArray.remove drops the first element equal to the one given. The copies differ
            // from the originals in numero and url, so only the two added invoices go.
            all.remove(second);
            all.remove(later);
        }
    }

    /** The holder's first invoice tapped in the list: the request for its PDF screen. */
    private static Intent firstInvoice() {
        // Logs in afresh, opens the list and taps the first row. The started intent is returned
        // without its activity being run.
        SwissSideMenuActivity home = loginHome();
        FacturasFragment facturas = open(home, null);
        RecyclerView rv = facturas.mRecyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return startedIntent();
    }

    @Test
    public void f2_theShownInvoicePdfOutlivesARotation() throws Exception {
        // setup takes the activity built from the captured intent through create, start and
        // resume.
        ActivityController<FacturasViewPdfActivity> screen = Robolectric.buildActivity(FacturasViewPdfActivity.class, firstInvoice()).setup();
        waitFor("the invoice PDF", () -> screen.get().getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        // recreate destroys and rebuilds the activity, as a rotation does. get then returns the
        // new instance.
        screen.recreate();
        FacturasViewPdfActivity pdf = screen.get();
        PdfViewFragment viewer = (PdfViewFragment) pdf.getFragmentManager().findFragmentById(R.id.container);
        // The fragment's path argument survives the rebuild, and the file it names must still
        // exist.
        assertTrue(new File(viewer.getArguments().getString("path")).exists());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(pdf).clickMenuItem(R.id.action_download);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdf.facturaName + ".pdf");
        assertTrue(inDownloads(saved));
        assertTrue(pdfText(saved).contains("Factura FC 0003-0000450"));
    }

    @Test
    public void f2_aRotationWhileThePdfDownloadsStillShowsIt() {
        // firstInvoice runs before the handler below is set, so login and the list load on the
        // normal io scheduler.
        Intent invoice = firstInvoice();
        // TestScheduler runs queued work only when triggerActions is called. The PDF fetch
        // therefore completes only after recreate.
        TestScheduler network = new TestScheduler(); // the download stays on its way until the screen has turned
        // Schedulers.io() now returns the test scheduler, so the screen's io work is queued on it.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        ActivityController<FacturasViewPdfActivity> screen;
        try {
            screen = Robolectric.buildActivity(FacturasViewPdfActivity.class, invoice).setup();
            screen.recreate();
            network.triggerActions();
        } finally {
            // The handler is reset in finally, so other tests use the real io scheduler even if
            // setup throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The PDF fragment has to appear on the recreated instance, not on the one that started
        // the download.
        waitFor("the invoice PDF on the turned screen", () -> screen.get().getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
    }

    /**
     * The instanceof check already rules out null, so before as null excludes nothing. A fragment
     * passed as before makes the wait hold out for one created by this selection.
     */
    private static FacturasFragment open(SwissSideMenuActivity home, FacturasFragment before) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_facturas));
        waitFor("the invoices", () -> home.currentFragment instanceof FacturasFragment && home.currentFragment != before
                && ((FacturasFragment) home.currentFragment).adapter != null
                && ((FacturasFragment) home.currentFragment).adapter.getItemCount() > 0);
        return (FacturasFragment) home.currentFragment;
    }
}
