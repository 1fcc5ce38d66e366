/*
 * Covers the procedures screens against the test backend. It tests the member's list and its
 * member filters, an authorisation's detail with its PDF, and the new-procedure wizard for each
 * request type. openTramites grants camera and storage first and waits for the list's adapter.
 * frames, layout and row run the main looper and lay views out at 1080x1920, so that menus and
 * view holders exist before use. startNew, fillUpToConfirmation and submit walk the wizard's three
 * pager pages in order: form, attachments, confirmation. Tests that change backend.data() restore
 * it in a finally block, because the other tests count the seeded procedures.
 */
package com.fenbevo.clientes.tramites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.tramites.activities.DetalleTramiteActivity;
import com.fenbevo.clientes.tramites.activities.FilterTramitesActivity;
import com.fenbevo.clientes.tramites.activities.NuevoTramiteActivity;
import com.fenbevo.clientes.tramites.activities.TramitesDisponiblesActivity;
import com.fenbevo.clientes.tramites.fragments.AdjuntosFragment;
import com.fenbevo.clientes.tramites.fragments.ConfeccionTramiteFragment;
import com.fenbevo.clientes.tramites.fragments.ConfirmacionTramiteFragment;
import com.fenbevo.clientes.tramites.fragments.ListaTramiteFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TramitesJobsTest extends AppTest {

    /** Side menu → "Trámites": the list of the signed-in member. */
    static ListaTramiteFragment openTramites(SwissSideMenuActivity home) {
        // With these three granted, the list opens without a permission prompt. The first-open
        // test below leaves them ungranted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_tramites));
        // A one-element array lets the lambda hand back the fragment it found.
        ListaTramiteFragment[] f = new ListaTramiteFragment[1];
        waitFor("the procedures list", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof ListaTramiteFragment
                && (f[0] = (ListaTramiteFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter != null);
        return f[0];
    }

    /** X1 on a first open, storage and camera never asked: the system's prompt, not the app-settings dialogs. */
    @Test
    public void x1_firstOpenAsksForStorageAndCamera() {
        SwissSideMenuActivity home = loginHome();
        // The CAMERA request must come through the system's prompt. The two strings are the
        // settings dialogs that must not be shown.
        assertAsksWithThePrompt(home, Manifest.permission.CAMERA, () -> {
            home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_tramites));
            waitFor("the procedures list", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ListaTramiteFragment);
        }, R.string.permission_storage_settings, R.string.permission_camera_settings);
    }

    /** A few frames: the toolbar menus are built and the views laid out, as on a device. */
    static void frames() {
        // Runs the main-looper tasks that fall due within the next 100 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays out before reading, since a position never laid out has no view holder.
     */
    static String row(RecyclerView rv, int i) {
        layout(rv);
        return String.join(" | ", texts(rv.findViewHolderForAdapterPosition(i).itemView));
    }

    @Test
    public void x1_x2_proceduresByMemberAndAuthorisationPdf() throws Exception {
        SwissSideMenuActivity home = loginHome();
        ListaTramiteFragment list = openTramites(home);
        // Laura's row count, used later to tell that the filter brought her list back.
        int laura = list.adapter.getItemCount();
        assertTrue(list.adapter.getItemCount() >= 2);
        assertTrue(row(list.recyclerViewTramites, 0), row(list.recyclerViewTramites, 0).contains("Autorización - Prácticas"));
        assertTrue(row(list.recyclerViewTramites, 1), row(list.recyclerViewTramites, 1).contains("Odontológica - OD"));

        // The member filter: the toolbar's member selector, then Sofía.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_seleccionar_integrante));
        // Idles the main looper so the members dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 1, id 1, which is Sofía, with no item view.
        dialog.getListView().performItemClick(null, 1, 1);
        waitFor("Sofía's procedures", () -> list.adapter.getItemCount() == 1);
        // Guards against a divider being added on each load; Sofía's load is at least the second
        // load of this list.
        assertEquals(1, list.recyclerViewTramites.getItemDecorationCount()); // one divider set, however often the list loads
        assertTrue(row(list.recyclerViewTramites, 0), row(list.recyclerViewTramites, 0).contains("Autorización - Odontología")
                && row(list.recyclerViewTramites, 0).contains("Pendiente"));

        // Back to the holder by the filter (Sofía and Tomás unticked); the approved authorisation's detail and its PDF.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent request = startedIntent();
        FilterTramitesActivity filter = (FilterTramitesActivity) launch(FilterTramitesActivity.class, request);
        layout(filter.grupoFamiliarListView);
        // Children 1 and 2 are Sofía and Tomás. Unticking both leaves only the holder.
        filter.grupoFamiliarListView.getChildAt(1).findViewById(R.id.checkbox_miembro_grupo_familiar).performClick();
        filter.grupoFamiliarListView.getChildAt(2).findViewById(R.id.checkbox_miembro_grupo_familiar).performClick();
        shadowOf(filter).clickMenuItem(R.id.action_filter);
        shadowOf(home).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // The count returning to Laura's shows that the filter result was applied.
        waitFor("Laura's procedures", () -> list.adapter.getItemCount() == laura);
        layout(list.recyclerViewTramites);
        list.recyclerViewTramites.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetalleTramiteActivity detalle = (DetalleTramiteActivity) next();
        // A few frames so the detail's menu and buttons are built before the visibility check.
        frames();
        assertEquals(View.VISIBLE, detalle.botonVerPDF.getVisibility());
        detalle.botonVerPDF.performClick();
        waitFor("the PDF in the viewer", () -> detalle.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        // ISO-8859-1 maps each byte to one char, so the PDF's binary bytes survive and the %PDF
        // header can be checked.
        String pdf = new String(Files.readAllBytes(new File(detalle.cachePath).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Autorizacion 6001"));

        // A dental authorisation asks for its PDF with the dental type.
        layout(list.recyclerViewTramites);
        list.recyclerViewTramites.findViewHolderForAdapterPosition(1).itemView.performClick();
        DetalleTramiteActivity dental = (DetalleTramiteActivity) next();
        frames();
        dental.botonVerPDF.performClick();
        waitFor("the dental PDF", () -> dental.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        String dentalPdf = new String(Files.readAllBytes(new File(dental.cachePath).toPath()), StandardCharsets.ISO_8859_1);
        // Tj is PDF's show-text operator. " OD ) Tj" checks that the dental type was written as
        // text in the document.
        assertTrue(dentalPdf, dentalPdf.contains("Autorizacion 6003") && dentalPdf.contains(" OD ) Tj"));
    }

    /** X1: after a member with procedures, one with none (Tomás): the empty message, and none of the earlier rows. */
    @Test
    public void x1_aMemberWithNoProceduresShowsNoEarlierRows() {
        SwissSideMenuActivity home = loginHome();
        ListaTramiteFragment list = openTramites(home);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_seleccionar_integrante));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitFor("Tomás's empty list", () -> list.sinTramitesLayout.getVisibility() == View.VISIBLE);
        // The whole list is GONE, so rows from the member shown before cannot stay visible.
        assertEquals(View.GONE, list.recyclerViewTramites.getVisibility());
    }

    /** The FAB → the available procedures → the section at {@code section} → the new-procedure wizard. */
    static NuevoTramiteActivity startNew(ListaTramiteFragment list, int section) {
        list.floatingActionButton.performClick();
        TramitesDisponiblesActivity disponibles = (TramitesDisponiblesActivity) next();
        waitFor("the available procedures", () -> disponibles.recyclerView.getAdapter() != null);
        layout(disponibles.recyclerView);
        // section picks a row of the available procedures. The x3 test uses 0 for authorisations
        // and 1 for the mother-and-child plan.
        disponibles.recyclerView.findViewHolderForAdapterPosition(section).itemView.performClick();
        NuevoTramiteActivity nuevo = (NuevoTramiteActivity) next();
        // Frames, a full window layout, then frames again, so the pager's form page and the
        // toolbar menu are ready.
        frames();
        layout(nuevo.getWindow().getDecorView());
        frames();
        return nuevo;
    }

    /** Form (specialty, a date when asked, contact, text) and one attachment, up to the confirmation page. */
    static void fillUpToConfirmation(NuevoTramiteActivity nuevo, int especialidad, File adjunto, boolean conFecha, String pedido) {
        ConfeccionTramiteFragment form = (ConfeccionTramiteFragment) nuevo.adapter.getItem(0);
        form.spinnerEspecialidad.setSelection(especialidad);
        // The selection listener is called directly with the same position and id, instead of
        // being left to the spinner.
        form.especialidadSelectedListener.onItemSelected(form.spinnerEspecialidad, null, especialidad, especialidad);
        if (conFecha) {
            Calendar surgery = Calendar.getInstance(); // the picker offers today onwards
            // Thirty days ahead stays within the picker's range.
            surgery.add(Calendar.DATE, 30);
            // Calendar.MONTH is zero-based, as is onDateSet's month, so it is passed unchanged.
            // DATE is the day of the month.
            form.dateSetListener.onDateSet(null, surgery.get(Calendar.YEAR), surgery.get(Calendar.MONTH), surgery.get(Calendar.DATE));
        }
        form.observacionesText.setText(pedido);
        form.comentario.setText(pedido);
        form.telefonoContacto.setText("541155512345");
        shadowOf(nuevo).clickMenuItem(R.id.action_next);
        layout(nuevo.getWindow().getDecorView());
        frames();
        // Next moves the pager from the form, page 0, to the attachments, page 1.
        assertEquals(1, nuevo.pager.getCurrentItem());

        AdjuntosFragment adjuntos = (AdjuntosFragment) nuevo.adapter.getItem(1);
        // Opens the chooser for attachment slot 0. The result below answers with the file as a
        // file URI.
        adjuntos.launchFileChooser(0);
        Intent chooser = shadowOf(nuevo).getNextStartedActivityForResult().intent;
        shadowOf(nuevo).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(adjunto)));
        shadowOf(nuevo).clickMenuItem(R.id.action_next);
        // Page 2 is the confirmation.
        waitFor("the confirmation page", () -> nuevo.pager.getCurrentItem() == 2);
        layout(nuevo.getWindow().getDecorView());
        frames();
    }

    /** Form (specialty, contact, text), one attachment, confirmation, submit: returns the screen once started. */
    static void submit(ListaTramiteFragment list, int section, int especialidad, File adjunto, boolean conFecha) {
        NuevoTramiteActivity nuevo = startNew(list, section);
        // The request text is "Pedido section-especialidad", so the first x3 submission sends
        // "Pedido 0-0".
        fillUpToConfirmation(nuevo, especialidad, adjunto, conFecha, "Pedido " + section + "-" + especialidad);
        shadowOf(nuevo).clickMenuItem(R.id.action_nuevo_tramite);
        // The wait ends when the container becomes visible. The back button must then finish the
        // wizard activity.
        waitFor("the procedure started", () -> nuevo.container.getVisibility() == View.VISIBLE);
        nuevo.botonVolver.performClick();
        assertTrue(nuevo.isFinishing());
    }

    static List<String> sentPaths() {
        List<String> out = new ArrayList<>();
        for (JsonElement t : backend.data().getAsJsonArray("tramites")) {
            // Only entries that carry a path are collected, in the array's order.
            if (t.getAsJsonObject().has("path")) {
                out.add(t.getAsJsonObject().get("path").getAsString());
            }
        }
        return out;
    }

    @Test
    public void x3_newProcedureOfEachTypeSendsItsRequestAndIsListed() throws Exception {
        SwissSideMenuActivity home = loginHome();
        ListaTramiteFragment list = openTramites(home);
        int before = list.adapter.getItemCount();
        // The name has a space; the name sent is expected without it, as ordenmedica.pdf.
        File orden = new File(app().getCacheDir(), "orden medica.pdf");
        Files.write(orden.toPath(), "%PDF-1.4 orden".getBytes(StandardCharsets.ISO_8859_1));

        // Five submissions in a fixed order; sentPaths must list their five paths in that same
        // order.
        submit(list, 0, 0, orden, false);  // Autorizaciones · Prácticas médicas
        submit(list, 0, 1, orden, true);   // Autorizaciones · Cirugías (needs a date)
        submit(list, 0, 2, orden, false);  // Autorizaciones · Medicación (CTMD)
        submit(list, 0, 3, orden, false);  // Autorizaciones · Reintegros (RUDI: files first)
        submit(list, 1, 0, orden, false);  // Plan materno infantil · leches y medicamentos

        assertEquals(Arrays.asList("v3/tramites/autorizaciones", "v1/tramites/autorizaciones/mdc",
                "v1/tramites/autorizaciones/ctmd", "v1/tramites/reintegros/rudi",
                "v1.0/app-mobile-clientes/tramites/solicitud-web"), sentPaths());
        // Index 3 holds the first submission, as its "Pedido 0-0" shows, so the three entries
        // before it are the seeded ones.
        JsonObject practica = backend.data().getAsJsonArray("tramites").get(3).getAsJsonObject().getAsJsonObject("solicitud");
        assertEquals("Estudios de diagnóstico", practica.get("tipoTramite").getAsString());
        assertEquals("ordenmedica.pdf", practica.getAsJsonArray("imagenes").get(0).getAsJsonObject().get("nombre").getAsString());
        assertEquals("Pedido 0-0", practica.get("observacion").getAsString());
        assertEquals(1, backend.data().getAsJsonArray("archivosTramites").size());

        // Reloads the list; the five new procedures are then expected after the existing rows.
        list.loadTramites();
        waitFor("the new procedures in the list", () -> list.adapter.getItemCount() == before + 5);
        // Row before is the first new one, the diagnostic-studies authorisation, still pending.
        assertTrue(row(list.recyclerViewTramites, before), row(list.recyclerViewTramites, before)
                .contains("Autorización - Estudios de diagnóstico") && row(list.recyclerViewTramites, before).contains("Pendiente"));
        // Row before + 4, the last new one, is the mother-and-child plan request.
        assertTrue(row(list.recyclerViewTramites, before + 4), row(list.recyclerViewTramites, before + 4).contains("PMI: Leches y medicamentos"));
    }

    /** X3 for a specialty offered with no types: the authorisation is sent under the specialty's name. */
    @Test
    public void x3_aSpecialtyWithoutTypes() throws Exception {
        // The first specialty under autorizaciones, the one that section 0, specialty 0 selects.
        JsonObject practicas = backend.data().getAsJsonObject("tramitesDisponibles").getAsJsonObject("tramites")
                .getAsJsonObject("autorizaciones").getAsJsonArray("especialidades").get(0).getAsJsonObject();
        // The original types are kept so the finally block can put them back.
        JsonElement tipos = practicas.get("tipos");
        practicas.add("tipos", new JsonArray());
        JsonArray sent = backend.data().getAsJsonArray("tramites");
        try {
            ListaTramiteFragment list = openTramites(loginHome());
            File orden = new File(app().getCacheDir(), "orden.pdf");
            Files.write(orden.toPath(), "%PDF-1.4 orden".getBytes(StandardCharsets.ISO_8859_1));
            submit(list, 0, 0, orden, false);
            // With no types to pick from, the type sent is the specialty's own name.
            assertEquals("Prácticas médicas", sent.get(sent.size() - 1).getAsJsonObject().getAsJsonObject("solicitud").get("tipoTramite").getAsString());
        } finally {
            practicas.add("tipos", tipos);
            sent.remove(sent.size() - 1); // the other tests count the seeded procedures
        }
    }

    /** X3: back from the summary to the form, another specialty that needs a date; the summary shows that date. */
    @Test
    public void x3_backToTheFormAndChangeTheSpecialty() throws Exception {
        SwissSideMenuActivity home = loginHome();
        ListaTramiteFragment list = openTramites(home);
        File orden = new File(app().getCacheDir(), "orden.pdf");
        Files.write(orden.toPath(), "%PDF-1.4 orden".getBytes(StandardCharsets.ISO_8859_1));
        NuevoTramiteActivity nuevo = startNew(list, 0);
        // The summary is page 2. The same fragment is checked after both passes.
        ConfirmacionTramiteFragment resumen = (ConfirmacionTramiteFragment) nuevo.adapter.getItem(2);
        for (int especialidad = 0; especialidad < 2; especialidad++) {
            // The first pass uses specialty 0 with no date; the second uses specialty 1, Cirugías,
            // with a date.
            fillUpToConfirmation(nuevo, especialidad, orden, especialidad == 1, "Pedido " + especialidad); // Cirugías needs a date
            if (especialidad == 0) {
                assertEquals(View.GONE, resumen.datosCirugiaLayout.getVisibility());
                nuevo.onBackPressed(); // back to the form (the attachments are cleared on the way)
                frames();
                // Back must land on the form, page 0, before the second pass fills it again.
                assertEquals(0, nuevo.pager.getCurrentItem());
                layout(nuevo.getWindow().getDecorView());
                frames();
            }
        }
        assertEquals(View.VISIBLE, resumen.datosCirugiaLayout.getVisibility());
        // The surgery date must show as two digits, a slash and two digits.
        assertTrue(resumen.fechaCirugiaTextView.getText().toString().matches("\\d\\d/\\d\\d"));
    }
}
