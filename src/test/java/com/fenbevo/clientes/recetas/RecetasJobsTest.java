/*
 * Checks the digital prescriptions screens against the test backend. It covers the list reached
 * from the side menu, a prescription's detail and its PDF download, and how an expired
 * prescription with an empty date is shown. Both tests measure and lay out the RecyclerView by
 * hand before reading rows, because only laid-out positions have view holders. The second test
 * adds a copied prescription to the backend's shared data and removes it again in a finally block,
 * so later tests see only the seeded list.
 */
package com.fenbevo.clientes.recetas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.home.entities.HomeCarrouselRecetasCard;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.fenbevo.clientes.recetas.activities.RecetaDigitalDetalleActivity;
import com.fenbevo.clientes.recetas.fragments.RecetasFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;

public class RecetasJobsTest extends AppTest {

    @Test
    public void r1_r2_prescriptionsADetailAndItsPdf() throws Exception {
        SwissSideMenuActivity home = loginHome();
        // Waits until the home adapter's cards include a HomeCarrouselRecetasCard, and only then
        // moves to the prescriptions screen.
        waitFor("the home's available prescriptions", () -> ((HomeFragment) home.currentFragment).homeAdapter.cards.stream().anyMatch(c -> c instanceof HomeCarrouselRecetasCard));
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_recetas));
        // The checks run left to right and short-circuit. The casts are reached only after the
        // instanceof check passes and the adapter is known to be non-null.
        waitFor("the prescriptions", () -> home.currentFragment instanceof RecetasFragment
                && ((RecetasFragment) home.currentFragment).recetaAdapter != null
                && ((RecetasFragment) home.currentFragment).recetaAdapter.getItemCount() > 0);
        RecyclerView rv = ((RecetasFragment) home.currentFragment).recetasRecycler;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, hence
        // the explicit 1080x1920 measure and layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The row's texts are joined with " | " so that a failed assertion prints the whole row.
        String row = String.join(" | ", texts(rv.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(row, row.contains("Ana Rodríguez") && row.contains("Disponible"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecetaDigitalDetalleActivity detalle = (RecetaDigitalDetalleActivity) next();
        waitFor("the prescription's detail", () -> screen(detalle).contains("Enalapril"));
        // The download item must be visible for this available prescription before the menu click
        // below.
        assertTrue(detalle.downloadMenuItem.isVisible());

        // R2 PDF: saved to the public Downloads and handed to the system's downloads (with its notification)
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(detalle).clickMenuItem(R.id.action_download);
        // The file name is built from the prescription number: R-3001 gives Receta_R-3001.pdf.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Receta_R-3001.pdf");
        assertTrue(pdfText(pdf).contains("Receta R-3001"));
        assertTrue(inDownloads(pdf));
    }

    @Test
    public void r1_anExpiredPrescriptionWithoutADateKeepsItsNotice() {
        // another of Laura's prescriptions, expired, whose date the server sends empty
        JsonArray recetas = backend.data().getAsJsonArray("recetas");
        // deepCopy leaves the seeded prescription untouched. Only the copy gets the new number,
        // the VE status and the empty date.
        JsonObject vencida = recetas.get(0).getAsJsonObject().deepCopy();
        vencida.addProperty("nroReceta", "R-3009");
        vencida.addProperty("recetaEstado", "VE");
        vencida.addProperty("fechaPrescripcion", "");
        recetas.add(vencida);
        try {
            SwissSideMenuActivity home = loginHome();
            home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_recetas));
            waitFor("the prescriptions", () -> home.currentFragment instanceof RecetasFragment
                    && ((RecetasFragment) home.currentFragment).recetaAdapter != null
                    && ((RecetasFragment) home.currentFragment).recetaAdapter.getItemCount() == 2);
            RecyclerView rv = ((RecetasFragment) home.currentFragment).recetasRecycler;
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // the undated one last
            rv.findViewHolderForAdapterPosition(1).itemView.performClick();
            RecetaDigitalDetalleActivity detalle = (RecetaDigitalDetalleActivity) next();
            waitFor("the prescription's detail", () -> screen(detalle).contains("Enalapril"));
            // The expired-or-consumed notice must be visible on the copy's detail.
            assertEquals(View.VISIBLE, detalle.recetaVencidaOConsumida.getVisibility());

            // its indications, then back to the Rp list: the expired notice again, no barcode
            detalle.irAIndicaciones.performClick();
            detalle.onBackPressed();
            assertEquals(View.VISIBLE, detalle.recetaVencidaOConsumida.getVisibility());
            assertNotEquals(View.VISIBLE, detalle.barcode.getVisibility());
        } finally {
            // Removes the copy by equality, leaving the array as the other tests expect it.
            recetas.remove(vencida);
        }
    }
}
