/*
 * Robolectric tests of the appointments screens. They cover the holder's list and its date and
 * member filters, the paged booking wizard from specialty to confirmation, the calendar Intent
 * after a booking, and the specialty notice and late-answer cases. The static helpers drive the
 * shared path: openTurnos reaches MisTurnosFragment through the side menu, medicalWizard builds
 * ConfeccionTurnoActivity and picks the first family member, and row and checkFirstCentre lay
 * lists out so their rows exist as views. Tests read and change the backend's live data, and every
 * change to maxTurnos or preparaciones is put back in a finally block.
 */
package com.fenbevo.clientes.turnos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.turnos.activities.ConfeccionTurnoActivity;
import com.fenbevo.clientes.turnos.activities.NuevoTurnoActivity;
import com.fenbevo.clientes.turnos.activities.TurnosFilterActivity;
import com.fenbevo.clientes.turnos.dialogs.ConfirmationTurnoDialog;
import com.fenbevo.clientes.turnos.entities.FilterTurnos;
import com.fenbevo.clientes.turnos.adapters.FragmentsTurnosStateAdapter;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TurnosTest extends AppTest {
    /** A medical appointment for the holder: the booking wizard with its specialty rows loaded. */
    static ConfeccionTurnoActivity medicalBooking(NuevoTurnoActivity nuevo) {
        return medicalWizard(nuevo).get();
    }

    /** As medicalBooking, with the wizard's controller (to leave the screen). */
    static ActivityController<ConfeccionTurnoActivity> medicalWizard(NuevoTurnoActivity nuevo) {
        // Robolectric records the Intent of a started activity without creating the activity, so
        // the wizard is built from that Intent here. setup() takes it through create, start,
        // resume and visible.
        nuevo.turnoMedico.performClick();
        ActivityController<ConfeccionTurnoActivity> wizard = Robolectric.buildActivity(ConfeccionTurnoActivity.class, startedIntent()).setup();
        ConfeccionTurnoActivity confeccion = wizard.get();
        // Choosing family-member row 0 is the step that loads the specialties, so both waits below
        // come after it.
        confeccion.listViewGrupoFamiliar.performItemClick(null, 0, 0);
        waitFor("the specialties", () -> confeccion.adapter != null && confeccion.pager.getVisibility() == View.VISIBLE);
        // This wait is separate from the pager one, so callers can click specialty rows as soon as
        // this helper returns.
        waitFor("the specialty rows", () -> confeccion.adapter.especialidadesFragment.especialidadRecyclerView.getAdapter().getItemCount() > 0);
        return wizard;
    }

    /** The centres page's first group opened and its first centre checked. */
    static void checkFirstCentre(ExpandableListView centros) {
        // A group must be expanded, then the list measured and laid out, before its rows exist as
        // child views. The exact 1080 by 4000 px specs give the first rows room.
        centros.expandGroup(0);
        centros.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        centros.layout(0, 0, 1080, 4000);
        ((CheckBox) centros.getChildAt(1).findViewById(R.id.checkbox_centro_seleccionado)).setChecked(true);
    }

    /** The side menu's appointments screen once it lists the holder's appointments (she always has some). */
    static MisTurnosFragment openTurnos(SwissSideMenuActivity home) {
        // Calls the activity's menu handler with the appointments item, as a drawer tap would,
        // without opening the drawer.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_turnos));
        // This is polled before the cast below, which would fail while another fragment still
        // fills content_frame.
        waitFor("the appointments screen", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MisTurnosFragment);
        MisTurnosFragment turnos = (MisTurnosFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The helper returns only once the adapter has rows, so callers can read the list right
        // away.
        waitFor("the appointments", () -> turnos.adapter.getItemCount() > 0);
        return turnos;
    }

    /** Row i of a list of a visible screen, laid out. */
    static View row(RecyclerView list, int i) {
        // RecyclerView creates view holders only during layout, so
        // findViewHolderForAdapterPosition gives null on a list never laid out. A row beyond the
        // 4000 px laid out here would still be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * T1: the holder's list holds her own appointment and her minor's (inte 1 and 3); T2: member → specialty → practice →
     * centre → first free slot → contact data → confirm; T5: the calendar Intent; T1 then lists the booking.
     */
    @Test
    public void t1_t2_t5_myAppointmentsBookOneAndAddItToTheCalendar() {
        SwissSideMenuActivity home = loginHome();
        MisTurnosFragment turnos = openTurnos(home);
        // Kept so the end of the test can require exactly one more appointment after the booking.
        int listed = turnos.adapter.getItemCount();
        // TreeSet sorts and drops duplicates, so its text is "[1, 3]" whatever the order and
        // however many appointments each member has.
        Set<Integer> intes = new TreeSet<>();
        for (Turno t : turnos.adapter.turnos) {
            intes.add(t.getInte().intValue());
        }
        assertEquals("[1, 3]", intes.toString());
        // The floating button starts the new-appointment screen, and the calls below run on it.
        turnos.fab.performClick();
        NuevoTurnoActivity nuevo = (NuevoTurnoActivity) next();
        ConfeccionTurnoActivity confeccion = medicalBooking(nuevo);
        FragmentsTurnosStateAdapter pages = confeccion.adapter;
        RecyclerView especialidades = pages.especialidadesFragment.especialidadRecyclerView;
        assertEquals(2, especialidades.getAdapter().getItemCount()); // Pediatría is for minors only
        row(especialidades, 0).performClick(); // no observation: no branches notice, the practices load at once
        // This passes if no dialog was shown yet, or if the latest one has no vaccines-disclaimer
        // accept button.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.vacunas_disclaimer_aceptar) == null);
        // Pager indices are the wizard's pages: 0 specialties, 1 practices, 2 centres, and 4
        // confirmation after a slot is clicked.
        waitFor("the practices", () -> confeccion.pager.getCurrentItem() == 1);
        row(pages.practicasFragment.practicasRecyclerView, 0).performClick();
        waitFor("the centres", () -> confeccion.pager.getCurrentItem() == 2);
        checkFirstCentre(pages.centrosFragment.centrosExpandableList);
        // clickMenuItem reports whether the activity handled the item. assertTrue makes the Next
        // item on the centres page a requirement.
        assertTrue(shadowOf(confeccion).clickMenuItem(R.id.action_siguiente));
        RecyclerView slots = pages.turnosFragment.turnosDiaRecyclerView;
        // The slot list's adapter may still be null before the first answer, so it is checked
        // before its rows are counted.
        waitFor("the first free slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
        row(slots, 0).performClick();
        // No wait is needed here: the slot click itself moves the pager to page 4.
        assertEquals(4, confeccion.pager.getCurrentItem());
        String shown = screen(confeccion);
        // The confirmation page must name the centre, the professional and the 09:00 time of the
        // first free slot.
        assertTrue(shown, shown.contains("Centro Médico Norte") && shown.contains("M. Molina") && shown.contains("09:00"));
        // With an empty telefonos array, the backend's booking data gives telefono1 and telefono2
        // as empty strings.
        backend.data().getAsJsonArray("afiliados").get(0).getAsJsonObject().add("telefonos", new com.google.gson.JsonArray()); // no phone on file
        assertTrue(shadowOf(confeccion).clickMenuItem(R.id.action_nuevo_turno));
        // The contact dialog is a fragment found by its tag in the wizard's fragment manager once
        // it has been added.
        waitFor("the contact data", () -> confeccion.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog") != null);
        ConfirmationTurnoDialog contacto = (ConfirmationTurnoDialog) confeccion.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog");
        assertEquals("laura.gomez@correo.example", contacto.emailEditText.getText().toString()); // the member's stored contact data
        contacto.phoneEditText.setText("1234567"); // 8 to 12 characters
        // "1234567" has 7 characters, one short of the 8 minimum, so accept stays disabled.
        assertFalse(contacto.acceptButton.isEnabled());
        contacto.phoneEditText.setText("1145559999");
        // The phone 1145559999 is 10 characters and inside the range, so the disabled button now
        // comes from the email alone.
        contacto.emailEditText.setText("laura@");
        assertFalse(contacto.acceptButton.isEnabled());
        contacto.emailEditText.setText("laura.nueva@correo.example");
        // This is waited for before accepting, so the booking is sent once the member's booking
        // data has loaded.
        waitFor("the member's booking data", () -> pages.confirmacionFragment.ebooking != null);
        // Element 0 of turnosDisponibles is treated as the slot chosen above. The alta endpoint
        // books only a matching slot that is not taken, and otherwise answers 409 with the message
        // awaited below.
        JsonObject slot = backend.data().getAsJsonArray("turnosDisponibles").get(0).getAsJsonObject();
        slot.addProperty("tomado", true); // taken meanwhile: the server's refusal is shown and the booking stays open
        contacto.acceptButton.performClick();
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "El turno ya no está disponible".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(confeccion.isFinishing());
        // The slot is freed again so the retry succeeds. A successful alta then sets tomado back
        // to true itself.
        slot.addProperty("tomado", false);
        // The refusal left the wizard open, so booking again goes through the menu item and a
        // fresh contact dialog.
        assertTrue(shadowOf(confeccion).clickMenuItem(R.id.action_nuevo_turno));
        waitFor("the contact data again", () -> confeccion.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog") != null);
        ((ConfirmationTurnoDialog) confeccion.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog")).acceptButton.performClick();
        // The wizard finishes on a successful booking, and its result is read next.
        waitFor("the booking", confeccion::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(confeccion).getResultCode());
        // Robolectric does not pass a finished activity's result to its caller. So the recorded
        // result code and Intent are handed to NuevoTurnoActivity by hand.
        nuevo.onActivityResult(NuevoTurnoActivity.NUEVO_TURNO_REQUEST, Activity.RESULT_OK, shadowOf(confeccion).getResultIntent());
        assertEquals(View.VISIBLE, nuevo.layoutTurnoConfirmado.getVisibility());
        nuevo.agregarCalendario.performClick();
        // ACTION_INSERT on CalendarContract.Events.CONTENT_URI is the platform Intent that opens a
        // calendar app's new-event screen, filled in from its extras.
        Intent calendar = startedIntent();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertTrue(calendar.getStringExtra(CalendarContract.Events.TITLE), calendar.getStringExtra(CalendarContract.Events.TITLE).contains("Clínica médica"));
        // End minus begin must be 20 * 60000 = 1,200,000 ms, that is 20 minutes. A missing extra
        // reads as 0 and fails the check.
        assertEquals(20 * 60000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // The list is told of the booking by hand, like the wizard's result, and must reload to
        // show one row more than at the start.
        turnos.onActivityResult(MisTurnosFragment.ALTA_TURNO_REQUEST_CODE, Activity.RESULT_OK, null);
        waitFor("the booking in my appointments", () -> turnos.adapter.getItemCount() == listed + 1);
    }

    /** T1's filters: by date (finished tab: last month, then an empty range), by member (the chosen members' appointments; none chosen is refused). */
    @Test
    public void t1_filterByDateAndByMember() {
        SwissSideMenuActivity home = loginHome();
        MisTurnosFragment turnos = openTurnos(home);
        turnos.tabLayout.getTabAt(MisTurnosFragment.TAB_FINALIZADOS).select();
        waitFor("last month's appointment", () -> turnos.adapter.getItemCount() == 1);
        assertEquals("7004", turnos.adapter.turnos.get(0).getIdConsulta());
        shadowOf(home).clickMenuItem(R.id.filter_turnos);
        TurnosFilterActivity fechas = (TurnosFilterActivity) next();
        // The offsets give a range from 15 to 10 days back, which holds none of the finished
        // appointments; the empty state below proves it.
        pickDate(fechas.botonDesde, -15);
        pickDate(fechas.botonHasta, -10);
        assertTrue(shadowOf(fechas).clickMenuItem(R.id.action_filter));
        // The filter screen only sets its result, so the fragment receives it through a direct
        // onActivityResult call.
        turnos.onActivityResult(MisTurnosFragment.FILTER_TURNOS_REQUEST_CODE, shadowOf(fechas).getResultCode(), shadowOf(fechas).getResultIntent());
        waitFor("the empty range", () -> turnos.sinTurnosLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, turnos.adapter.getItemCount());

        turnos.tabLayout.getTabAt(MisTurnosFragment.TAB_PROXIMOS).select();
        waitFor("the upcoming appointments", () -> turnos.adapter.getItemCount() > 0);
        shadowOf(home).clickMenuItem(R.id.filter_turnos); // the fragment starts the filter screen and leaves the item unconsumed
        TurnosFilterActivity filtro = (TurnosFilterActivity) next();
        ListView miembros = filtro.grupoFamiliar;
        // The list is laid out so getChildAt returns row views. Child 0 is the first member, whose
        // checkbox is cleared below.
        miembros.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        miembros.layout(0, 0, 1080, 4000);
        ((CheckBox) miembros.getChildAt(0).findViewById(R.id.checkbox_miembro_grupo_familiar)).setChecked(false); // Laura
        assertTrue(shadowOf(filtro).clickMenuItem(R.id.action_filter));
        turnos.onActivityResult(MisTurnosFragment.FILTER_TURNOS_REQUEST_CODE, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());
        // With the holder unchecked, one appointment remains, and it belongs to member inte 3.
        assertEquals(1, turnos.adapter.getItemCount());
        assertEquals(3, turnos.adapter.turnos.get(0).getInte().intValue());

        // The filter screen is launched on its own, with a FilterTurnos built from an empty set in
        // the "filtro" extra. This reaches the none-chosen case without going through the list.
        TurnosFilterActivity ninguno = launch(TurnosFilterActivity.class, new Intent(app(), TurnosFilterActivity.class).putExtra("filtro", new FilterTurnos(new HashSet<>())));
        assertTrue(shadowOf(ninguno).clickMenuItem(R.id.action_filter));
        // The refusal keeps the screen open and shows a dialog whose text contains the
        // turnos_filter_error_messageF string.
        assertFalse(ninguno.isFinishing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ninguno.getString(R.string.turnos_filter_error_messageF)));
    }

    /** T2's checks: the appointment limit stops at the member; the specialties search box filters the list. */
    @Test
    public void t2_appointmentLimitAndSpecialtySearch() {
        SwissSideMenuActivity home = loginHome();
        openTurnos(home).fab.performClick();
        ((NuevoTurnoActivity) next()).turnoMedico.performClick();
        // The wizard is taken from next() rather than built by medicalWizard, because the member
        // must be chosen only after maxTurnos is changed.
        ConfeccionTurnoActivity confeccion = (ConfeccionTurnoActivity) next();
        try {
            // The totalTurnos endpoint answers "Max" when the member's count n is not below
            // maxTurnos. With 0, even n = 0 gives "Max".
            backend.data().addProperty("maxTurnos", 0);
            confeccion.listViewGrupoFamiliar.performItemClick(null, 0, 0);
            waitFor("the limit", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && confeccion.getString(R.string.eror_maximo_turnos).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
            // The refused member leaves the pager hidden, so no wizard page can be reached.
            assertEquals(View.GONE, confeccion.pager.getVisibility());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();

            // With 99, the member passes as long as the member has fewer than 99 appointments.
            backend.data().addProperty("maxTurnos", 99);
            confeccion.listViewGrupoFamiliar.performItemClick(null, 0, 0);
            waitFor("the specialties", () -> confeccion.pager.getVisibility() == View.VISIBLE);
        } finally {
            // This is put back to 3 even when an assertion fails, so later code never runs with
            // the limit at 0 or 99.
            backend.data().addProperty("maxTurnos", 3);
        }
        RecyclerView especialidades = confeccion.adapter.especialidadesFragment.especialidadRecyclerView;
        waitFor("the specialty rows", () -> especialidades.getAdapter().getItemCount() == 2);
        // The search callback is called directly with "cardio". It narrows the 2 rows to 1, the
        // Cardiología row checked next.
        confeccion.adapter.especialidadesFragment.onQueryTextChange("cardio");
        assertEquals(1, especialidades.getAdapter().getItemCount());
        assertTrue(texts(row(especialidades, 0)).contains("Cardiología"));
    }

    /** T2: the branches notice of a specialty with an observation, dismissed with back, still leads to its practices. */
    @Test
    public void t2_branchesNoticeDismissedLeadsToThePractices() {
        SwissSideMenuActivity home = loginHome();
        MisTurnosFragment turnos = openTurnos(home);
        turnos.fab.performClick();
        NuevoTurnoActivity nuevo = (NuevoTurnoActivity) next();
        ConfeccionTurnoActivity confeccion = medicalBooking(nuevo);
        RecyclerView especialidades = confeccion.adapter.especialidadesFragment.especialidadRecyclerView;
        row(especialidades, 1).performClick(); // Cardiología: "Traer estudios previos"
        // The notice is the latest AlertDialog, and its window text must hold the specialty's
        // observation.
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(aviso.getWindow().getDecorView()).contains("Traer estudios previos"));
        // cancel() is what the back key does to a cancelable dialog, so this checks that the back
        // path also reaches the practices.
        aviso.cancel();
        waitFor("the practices", () -> confeccion.pager.getCurrentItem() == 1);
    }

    /** T2: a specialty whose observation comes empty, on the centres page with its practice's preparation: the preparation alone, no observations heading. */
    @Test
    public void t2_centresShowThePreparationWithoutAnEmptyObservation() {
        // The seed has no preparation for Clínica médica's practice: one for this case.
        JsonObject preparacion = new Gson().fromJson("{\"id\":\"2\",\"idVinculado\":\"420101\",\"titulo\":\"Consulta\",\"descripcion\":\"Traer la credencial.\",\"prestacion\":{\"id\":\"420101\"}}", JsonObject.class);
        // The preparation is tied to practice 420101 through prestacion.id, the field the
        // preparaciones endpoint searches. The finally block removes it again.
        backend.data().getAsJsonArray("preparaciones").add(preparacion);
        backend.data().addProperty("maxTurnos", 99); // the holder's appointments may include t1's booking
        try {
            SwissSideMenuActivity home = loginHome();
            openTurnos(home).fab.performClick();
            ConfeccionTurnoActivity confeccion = medicalBooking((NuevoTurnoActivity) next());
            FragmentsTurnosStateAdapter pages = confeccion.adapter;
            row(pages.especialidadesFragment.especialidadRecyclerView, 0).performClick(); // Clínica médica: its observation comes as ""
            waitFor("the practices", () -> confeccion.pager.getCurrentItem() == 1);
            row(pages.practicasFragment.practicasRecyclerView, 0).performClick();
            // Both conditions sit in one wait: the centres page is showing, and its preparation
            // layout has become visible.
            waitFor("the preparation", () -> confeccion.pager.getCurrentItem() == 2 && pages.centrosFragment.layoutPreparacion.getVisibility() == View.VISIBLE);
            // trim() drops surrounding whitespace, so the text must be exactly the label and the
            // description, with nothing about an observation.
            assertEquals("Preparación: Traer la credencial.", pages.centrosFragment.preparacionTextView.getText().toString().trim());
        } finally {
            backend.data().getAsJsonArray("preparaciones").remove(preparacion);
            backend.data().addProperty("maxTurnos", 3);
        }
    }

    /** T2: the wizard left (by its link to the directory) while the centres page's preparation still loads: its late answer is not handled. */
    @Test
    public void t2_leavingWhileThePreparationLoads() {
        SwissSideMenuActivity home = loginHome();
        openTurnos(home).fab.performClick();
        backend.data().addProperty("maxTurnos", 99); // the holder's appointments may include t1's booking
        ActivityController<ConfeccionTurnoActivity> wizard;
        try {
            // The raised limit is needed only while medicalWizard picks the member; it is back at
            // 3 for the rest of the test.
            wizard = medicalWizard((NuevoTurnoActivity) next());
        } finally {
            backend.data().addProperty("maxTurnos", 3);
        }
        ConfeccionTurnoActivity confeccion = wizard.get();
        FragmentsTurnosStateAdapter pages = confeccion.adapter;
        row(pages.especialidadesFragment.especialidadRecyclerView, 1).performClick(); // Cardiología, its notice dismissed
        // The Cardiología notice is cancelled, as back would do, so the practices load.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        waitFor("the practices", () -> confeccion.pager.getCurrentItem() == 1);
        row(pages.practicasFragment.practicasRecyclerView, 0).performClick(); // Electrocardiograma, with a preparation
        waitFor("the centres", () -> confeccion.pager.getCurrentItem() == 2);
        checkFirstCentre(pages.centrosFragment.centrosExpandableList);
        assertTrue(shadowOf(confeccion).clickMenuItem(R.id.action_siguiente));
        RecyclerView slots = pages.turnosFragment.turnosDiaRecyclerView;
        waitFor("the first free slots", () -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
        // The log is cleared so only lines written after this point are checked below.
        ShadowLog.clear();
        synchronized (backend.data()) { // the backend answers under this lock: nothing is answered meanwhile
            assertTrue(shadowOf(confeccion).clickMenuItem(android.R.id.home)); // back to the centres, which ask for the preparation again
            // The directory link leaves the wizard. The activity is then paused, stopped and
            // destroyed while the repeated preparation request is still blocked on the backend's
            // lock.
            pages.centrosFragment.irCartilla.performClick();
            wizard.pause().stop().destroy();
        }
        // Once the lock is released, the blocked request gets its answer, and this wait gives that
        // answer time to reach the destroyed wizard.
        waitForLateAnswer("two seconds, ample for the late answer");
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ConfeccionTurno")) {
            // No ConfeccionTurno line may start with this failure text. An empty log also passes.
            assertFalse(log.msg, log.msg.startsWith("No se pudo preparar el turno"));
        }
    }
}
