/*
 * Drives the studies screens end to end under Robolectric: each test logs in with loginHome, opens
 * the studies list from the side menu through openEstudios, and taps rows with tap to reach the
 * report or lab order viewer. The filter, authorisation and viewer screens are launched from the
 * intents the list or viewer started. Their results are passed back by hand with receiveResult,
 * because each activity here is driven on its own. Tests that change the shared backend data put
 * it back in finally blocks, so later tests see the fixture as it was. The checks cover both what
 * the screens show and the JSON the backend stored.
 */
package com.fenbevo.clientes.estudios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.estudios.activities.AutorizacionEstudioActivity;
import com.fenbevo.clientes.estudios.activities.FilterEstudiosActivity;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.estudios.activities.VisorImagenActivity;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.Filtro;
import com.fenbevo.clientes.estudios.fragments.EstudiosFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class EstudiosJobsTest extends AppTest {

    /** Side menu → Mis estudios, once the selected member's list has loaded. */
    static EstudiosFragment openEstudios(SwissSideMenuActivity home) {
        // Selecting the menu item directly switches the fragment. The wait also requires a
        // non-empty adapter, so callers get the list only after the member's studies have arrived.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_estudios));
        waitFor("the studies", () -> home.currentFragment instanceof EstudiosFragment
                && ((EstudiosFragment) home.currentFragment).adapter.getItemCount() > 0);
        return (EstudiosFragment) home.currentFragment;
    }

    /** Taps the row that shows the given text. */
    static void tap(EstudiosFragment f, String text) {
        RecyclerView rv = f.recyclerView;
        // RecyclerView creates view holders only after a measure and layout pass. An exact 1080 by
        // 1920 size gives the rows room; a row that does not fit has no holder, and reading its
        // itemView would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < f.adapter.getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Rows are searched in adapter order and only the first match is clicked. texts is
            // queried with contains, a collection check by equality, so the given string must
            // equal one whole text of the row.
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        // Reached only when no row matched; the test fails and the message names the text that was
        // looked for.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void e1_familyStudiesFilteredByTypeAndMember() {
        SwissSideMenuActivity home = loginHome();
        EstudiosFragment f = openEstudios(home);
        // Laura's own: one image report and two lab orders, newest first
        assertEquals(3, f.adapter.getItemCount());

        // The filter menu item makes the fragment start the filter screen. That screen is then
        // launched from the very intent that was started, so its result can be routed back against
        // the same request.
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter_estudios));
        Intent request = startedIntent();
        FilterEstudiosActivity filter = (FilterEstudiosActivity) launch(FilterEstudiosActivity.class, request);
        filter.laboratorioRadioButton.setChecked(true);
        assertTrue(shadowOf(filter).clickMenuItem(R.id.action_filter));
        // The result goes to the home activity that hosts the fragment, paired with the fragment's
        // request intent. Applying the lab filter leaves two of the three studies, and every
        // remaining one must be an order.
        shadowOf(home).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals(2, f.adapter.getItemCount());
        for (Estudio e : f.adapter.getEstudiosList()) {
            assertEquals(Estudio.ORDEN, e.getTipoEstudioInt());
        }
        // The filter banner stays visible while a filter is applied.
        assertEquals(View.VISIBLE, f.filterLayout.getVisibility());

        // another member of the family: the filter goes and her studies load
        f.onMemberSelected(home.getAppMembers().get(1));
        // Switching member drops the filter and reloads the list. The wait is for the new member's
        // study text to appear; after that the list holds one study and the banner is gone.
        waitFor("Sofía's studies", () -> screen(home).contains("ECO"));
        assertEquals(1, f.adapter.getItemCount());
        assertEquals(View.GONE, f.filterLayout.getVisibility());
    }

    @Test
    public void e2_e3_e5_aReportItsImagesALabOrderAndSharing() throws Exception {
        // Storage permission is granted before login, because the download below writes to the
        // public Downloads folder.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SwissSideMenuActivity home = loginHome();
        EstudiosFragment f = openEstudios(home);

        tap(f, "Nro 801");
        // Tapping report 801 starts the viewer, and next hands back that started activity.
        ViewEstudioImagenPdfActivity informe = (ViewEstudioImagenPdfActivity) next();
        // The viewer counts as ready only when the PDF fragment is in the container and urlImagen
        // is set. The share text and the image button below both rely on urlImagen.
        waitFor("the report PDF and its image link", () -> informe.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment
                && informe.urlImagen != null);
        // cachePath is the file the viewer fetched the PDF into. Its text shows that the right
        // report was loaded.
        assertTrue(pdfText(new File(informe.cachePath)).contains("Radiograf"));
        // E2 download: the PDF is copied to the public Downloads as <tipo>.pdf
        shadowOf(informe).clickMenuItem(R.id.action_download);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RX.pdf");
        pdfText(saved);
        assertTrue(inDownloads(saved));
        // E5 share: a text with the image portal link
        shadowOf(informe).clickMenuItem(R.id.action_share);
        // Sharing starts a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        Intent chooser = startedIntent();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(informe.urlImagen));
        // E2 images: the viewer opens the portal with a fresh token
        informe.botonVerImagen.performClick();
        VisorImagenActivity visor = (VisorImagenActivity) next();
        // The web viewer loads its address asynchronously, so the wait lasts until a URL has been
        // loaded.
        waitFor("the image portal", () -> shadowOf(visor.webView).getLastLoadedUrl() != null);
        assertTrue(shadowOf(visor.webView).getLastLoadedUrl().startsWith("https://imagenes.health-portal.example/portal/?urltoken="));

        // E3: a lab order's results, and its link for sharing
        tap(f, "Nro 9001");
        // The same list fragment serves a second tap. For a lab order, urlImagen holds the results
        // viewer link instead of an image link.
        ViewEstudioImagenPdfActivity orden = (ViewEstudioImagenPdfActivity) next();
        waitFor("the lab PDF and its link", () -> orden.urlImagen != null);
        assertTrue(pdfText(new File(orden.cachePath)).contains("Laboratorio orden 9001"));
        // Passing the link as the message prints its actual value if the check fails.
        assertTrue(orden.urlImagen, orden.urlImagen.contains("visor/laboratorio?urltoken="));
    }

    @Test
    public void e4_authoriseALabOrder() throws Exception {
        SwissSideMenuActivity home = loginHome();
        EstudiosFragment f = openEstudios(home);
        // The order asks for its authorisation: Cancelar closes the study screen, Aceptar shows the order authorised.
        ViewEstudioImagenPdfActivity[] vistas = new ViewEstudioImagenPdfActivity[2];
        // Index 0 answers Cancelar and index 1 answers Aceptar. Each pass opens order 9003 afresh
        // and keeps its viewer in vistas for the checks after the loop.
        String[] botones = {"Cancelar", "Aceptar"};
        for (int i = 0; i < 2; i++) {
            tap(f, "Nro 9003");
            vistas[i] = (ViewEstudioImagenPdfActivity) next();
            // Opening this order starts its viewer, which then starts the authorisation screen, so
            // the two next calls must be taken in this order.
            AutorizacionEstudioActivity autorizacion = (AutorizacionEstudioActivity) next();
            ArrayList<View> boton = new ArrayList<>();
            // The button is found by its visible label anywhere in the window, and the first match
            // is the one clicked.
            autorizacion.getWindow().getDecorView().findViewsWithText(boton, botones[i], View.FIND_VIEWS_WITH_TEXT);
            boton.get(0).performClick();
            waitFor("the answer", autorizacion::isFinishing);
            // The answer reaches the viewer as the result of the authorisation intent. Cancelar
            // makes that viewer finish; Aceptar makes it load the order's PDF again.
            shadowOf(vistas[i]).receiveResult(autorizacion.getIntent(), shadowOf(autorizacion).getResultCode(), shadowOf(autorizacion).getResultIntent());
        }
        assertTrue(vistas[0].isFinishing());
        waitFor("the order's PDF", () -> vistas[1].getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        assertTrue(pdfText(new File(vistas[1].cachePath)).contains("Laboratorio orden 9003 - Glucemia - Autorizada"));
        JsonObject orden = null;
        // The stored order is looked up by numero; if several matched, the last one would win. It
        // must now carry the web authorisation flag and the Autorizada state.
        for (JsonElement e : backend.data().getAsJsonArray("laboratorio")) {
            if ("9003".equals(e.getAsJsonObject().get("numero").getAsString())) orden = e.getAsJsonObject();
        }
        assertNotNull(orden);
        assertTrue(orden.get("autorizaWeb").getAsBoolean());
        assertEquals("Autorizada", orden.get("estado").getAsString());
    }

    @Test
    public void e1_e2_rules_aRangeNeedsBothEndsAnEmptyResultOffersToDropTheFilterAFailedReportShowsTheError() {
        SwissSideMenuActivity home = loginHome();
        EstudiosFragment f = openEstudios(home);

        // the filter screen refuses a range with one end only
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter_estudios));
        FilterEstudiosActivity filter = (FilterEstudiosActivity) launch(FilterEstudiosActivity.class, startedIntent());
        // Only the from-date is set. Applying is refused, the screen stays open, and a dialog asks
        // for the to-date.
        filter.desdeListener.onDateSet(null, 2020, 0, 1);
        shadowOf(filter).clickMenuItem(R.id.action_filter);
        assertFalse(filter.isFinishing());
        assertEquals(filter.getString(R.string.filtro_estudios_fecha_hasta), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // the last 30 days: the order of 40 days ago is left out
        Filtro ultimoMes = new Filtro();
        ultimoMes.setMostrarTodos(true);
        // Thirty days is 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. The long suffix keeps this
        // product from overflowing int, whose limit is about 2.1 billion.
        ultimoMes.setFechaDesde(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        ultimoMes.setFechaHasta(new Date());
        // applyFilter is called directly, without the filter screen. Two of the three studies fall
        // inside the last 30 days.
        f.applyFilter(ultimoMes);
        assertEquals(2, f.adapter.getItemCount());

        // a range with no studies: the dialog drops the filter and the whole list comes back
        Filtro vacio = new Filtro();
        vacio.setMostrarTodos(true);
        vacio.setFechaDesde(new Date(0));
        // The range runs from the epoch to 86,400,000 ms, one day later, so no study can fall
        // inside it and the list becomes empty.
        vacio.setFechaHasta(new Date(24L * 3600 * 1000));
        f.applyFilter(vacio);
        assertEquals(0, f.adapter.getItemCount());
        AlertDialog sinResultados = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sin_resultado_filtro), shadowOf(sinResultados).getMessage());
        // The positive button drops the filter. The wait for all three studies shows that the list
        // was reloaded.
        sinResultados.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the whole list", () -> f.adapter.getItemCount() == 3);
        assertEquals(View.GONE, f.filterLayout.getVisibility());

        // a report the server no longer has: the generic error, no viewer
        JsonObject informe = backend.data().getAsJsonArray("informes").get(0).getAsJsonObject();
        // The first report's id is changed in the shared backend data so that fetching report 801
        // fails. finally puts 801 back, even when an assertion fails.
        informe.addProperty("idInforme", "899");
        try {
            tap(f, "Nro 801");
            ViewEstudioImagenPdfActivity visor = (ViewEstudioImagenPdfActivity) next();
            // The wait looks for the generic error message on a dialog that is showing. Dialogs
            // from earlier steps of this test stay the latest until a new one appears, so matching
            // any dialog would not be enough.
            waitFor("the error", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                    && visor.getString(R.string.error_generico).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
            assertFalse(visor.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        } finally {
            informe.addProperty("idInforme", "801");
        }
    }
    @Test
    public void e1_e3_aLabOrderWithoutStateIsListedAndOpens() throws Exception {
        // order 9001 as the server may send it: no estado
        JsonObject orden = backend.data().getAsJsonArray("laboratorio").get(0).getAsJsonObject();
        // remove returns the value it took out. It is kept so that finally can put the same estado
        // back.
        JsonElement estado = orden.remove("estado");
        try {
            SwissSideMenuActivity home = loginHome();
            EstudiosFragment f = openEstudios(home);
            // The order without a state is still counted among the three studies.
            assertEquals(3, f.adapter.getItemCount());
            tap(f, "Nro 9001");
            ViewEstudioImagenPdfActivity vista = (ViewEstudioImagenPdfActivity) next();
            assertTrue(pdfText(new File(vista.cachePath)).contains("Laboratorio orden 9001"));
        } finally {
            orden.add("estado", estado);
        }
    }
}
