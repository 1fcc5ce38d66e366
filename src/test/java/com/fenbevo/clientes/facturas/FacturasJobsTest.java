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

import java.io.File;
import java.util.Calendar;


public class FacturasJobsTest extends AppTest {

    @Test
    public void f1_f2_holderInvoicesAndAnInvoicePdf() throws Exception {
        SwissSideMenuActivity home = loginHome();
        assertTrue(home.navigationView.getMenu().findItem(R.id.nav_facturas).isVisible());
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_facturas));
        waitFor("the invoices", () -> home.currentFragment instanceof FacturasFragment
                && ((FacturasFragment) home.currentFragment).adapter != null
                && ((FacturasFragment) home.currentFragment).adapter.getItemCount() > 0);
        FacturasFragment facturas = (FacturasFragment) home.currentFragment;
        assertEquals(3, facturas.adapter.getItemCount());
        RecyclerView rv = facturas.mRecyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        FacturasViewPdfActivity pdf = (FacturasViewPdfActivity) next();

        // F2: the invoice's PDF arrives, is shown, then saved to Downloads and handed to a PDF viewer
        waitFor("the invoice PDF", () -> pdf.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        assertTrue(pdfText(new File(pdf.cachePath)).contains("Factura FC 0003-0000450"));
        Calendar vencimiento = Calendar.getInstance();
        vencimiento.add(Calendar.DATE, 5);
        assertEquals(AndroidUtils.MONTH_NAMES[vencimiento.get(Calendar.MONTH)] + "_" + vencimiento.get(Calendar.YEAR) + "_Factura_FenbeVo", pdf.facturaName);
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(pdf).clickMenuItem(R.id.action_download);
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
            if (u.getAsJsonObject().getAsJsonObject("user").has("docu_nro")
                    && "27987654".equals(u.getAsJsonObject().getAsJsonObject("user").get("docu_nro").getAsString())) {
                u.getAsJsonObject().getAsJsonObject("user").addProperty("passNew", "0");
            }
        }
        SwissSideMenuActivity home = loginHome("27987654", "Temporal1");
        assertFalse(home.navigationView.getMenu().findItem(R.id.nav_facturas).isVisible());
    }
}
