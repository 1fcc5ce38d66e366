/*
 * Drives the booking of an online slot with a directory professional, from the home screen through
 * the surname search, the professional's detail, the patient choice and the slots screen to the
 * confirmation screen and its contact data dialog. The static helpers build on one another:
 * `confirmationScreen` starts from `slotsScreen`, and `contactDialog` opens the dialog on a
 * confirmation screen, so each test begins at the step it checks. The tests cover moving between
 * days, screen re-creation with a picker or a dialog open, and late or orphaned phone lookups.
 * They also cancel DrApp appointments from a hand-built `Turno`. Tests change the shared backend
 * data and, in one case, restore it for the others.
 */
package com.fenbevo.clientes.turnos;

import static com.fenbevo.clientes.turnos.TurnosTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.CartillaTest;
import com.fenbevo.clientes.cartilla.activities.BusquedaPorApellidoRazonSocialActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.dialogs.ConfirmationTurnoDialog;
import com.fenbevo.clientes.cartilla.dialogs.TurnoAConfirmarDialog;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ConfirmarTurnoActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirPrestadorActivity;
import com.fenbevo.clientes.turnoDrApp.activities.ElegirTurnoActivity;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.entities.DrApp;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;

public class TurnoDrAppTest extends AppTest {
    /**
     * Measures and lays the grid out at a fixed 1080 by 4000 pixels, because an adapter view
     * creates its child views only in a layout pass. It is called again after each day change so
     * the children match the current day's slots.
     */
    static GridView grid(ElegirTurnoActivity elegir) {
        elegir.gridButtons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        elegir.gridButtons.layout(0, 0, 1080, 4000);
        return elegir.gridButtons;
    }

    /** From the home: the directory's surname search, the professional, the holder as patient, and the slots screen. */
    static ActivityController<ElegirTurnoActivity> slotsScreen() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_cartilla));
        waitFor("the directory", () -> home.findViewById(R.id.categorias_recycler_view) != null);
        // Category row 8 opens the surname search, as the cast below expects.
        row(home.findViewById(R.id.categorias_recycler_view), 8).performClick();
        BusquedaPorApellidoRazonSocialActivity busqueda = (BusquedaPorApellidoRazonSocialActivity) next();
        waitFor("the search box", () -> {
            // Each poll advances the main looper's clock by 100 ms so the search activity can
            // finish creating its menu item.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return busqueda.searchMenuItem != null;
        });
        ((SearchView) busqueda.searchMenuItem.getActionView()).setQuery("fern", false);
        waitFor("the professional", () -> {
            // Each poll advances the clock by 700 ms so delayed search work posted on the main
            // looper gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            return busqueda.recyclerView.getAdapter() != null && CartillaTest.row(busqueda.recyclerView, "Fernández Pablo") != null;
        });
        CartillaTest.row(busqueda.recyclerView, "Fernández Pablo").performClick();
        DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
        waitFor("the appointments button", () -> detalle.irTurnosTextView.getVisibility() == View.VISIBLE);
        detalle.irTurnosTextView.performClick();
        ElegirPrestadorActivity paraQuien = (ElegirPrestadorActivity) next();
        ListView pacientes = paraQuien.findViewById(R.id.listprestadores);
        // The same fixed layout pass as `grid`, so that the list's first child exists to be
        // clicked.
        pacientes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pacientes.layout(0, 0, 1080, 4000);
        pacientes.getChildAt(0).performClick();
        // The slots screen is rebuilt from the intent the click started. This gives the caller a
        // controller it can re-create, which `next` alone would not.
        return Robolectric.buildActivity(ElegirTurnoActivity.class, startedIntent()).setup();
    }

    /** The slots screen's first slot of the next available day, chosen: its confirmation screen. */
    static ActivityController<ConfirmarTurnoActivity> confirmationScreen() {
        ElegirTurnoActivity elegir = slotsScreen().get();
        // The slots must have loaded before the button can move to the next available day.
        waitFor("the slots", () -> !elegir.turnos.isEmpty());
        elegir.nextDateButton.performClick();
        // Picks that day's first slot.
        grid(elegir).getChildAt(0).findViewById(R.id.btn_hora).performClick();
        return Robolectric.buildActivity(ConfirmarTurnoActivity.class, startedIntent()).setup();
    }

    /** The contact data dialog the confirmation screen's logo opens. */
    static TurnoAConfirmarDialog contactDialog(ConfirmarTurnoActivity confirmar) {
        confirmar.logoImage.performClick();
        // Idles so the dialog fragment's transaction is committed before it is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (TurnoAConfirmarDialog) confirmar.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog");
    }

    /** T6: a directory professional's online slots (the next available day; each day change asks DrApp again), the contact data and the DrApp booking. */
    @Test
    public void t6_bookAnOnlineSlotWithADirectoryProfessional() {
        ElegirTurnoActivity elegir = slotsScreen().get();
        // Three slots in the first answer; the day shown at first has none of them.
        waitFor("the slots", () -> elegir.turnos.size() == 3);
        String hoy = elegir.dateText.getText().toString();
        // Stepping back from the opening day leaves the shown date unchanged.
        elegir.leftCalendarIcon.performClick(); // never before the opening day
        assertEquals(hoy, elegir.dateText.getText().toString());
        assertEquals(View.VISIBLE, elegir.errorNextDateLayout.getVisibility()); // none today: the next available day is offered
        elegir.nextDateButton.performClick();
        // Two of the three slots fall on the next available day.
        assertEquals(2, grid(elegir).getChildCount());
        elegir.rightCalendarIcon.performClick(); // a day without slots, asked to DrApp again
        // Moving a day forward asks DrApp again, and its answer holds one slot, none of which is
        // shown for that day.
        waitFor("that day's answer", () -> elegir.turnos.size() == 1);
        assertEquals(0, grid(elegir).getChildCount());
        assertEquals(View.VISIBLE, elegir.errorNextDateLayout.getVisibility());
        elegir.leftCalendarIcon.performClick();
        // Going back asks again and gets the three slots, two of them shown.
        waitFor("the day before's answer", () -> elegir.turnos.size() == 3);
        GridView grid = grid(elegir);
        assertEquals(2, grid.getChildCount());
        // The second shown slot is the 10:30 one that gets booked.
        assertEquals("10:30", ((TextView) grid.getChildAt(1).findViewById(R.id.btn_hora)).getText().toString());
        grid.getChildAt(1).findViewById(R.id.btn_hora).performClick();

        ConfirmarTurnoActivity confirmar = (ConfirmarTurnoActivity) next();
        assertTrue(screen(confirmar), screen(confirmar).contains("Para: Laura") && screen(confirmar).contains("10:30 hs."));
        TurnoAConfirmarDialog contacto = contactDialog(confirmar);
        contacto.emailEditText.setText("laura@correo.example");
        contacto.phoneEditText.setText("1145551234");
        // Accept is enabled only once DrApp's lookup of the entered phone has answered.
        waitFor("DrApp's phone lookup", () -> contacto.acceptButton.isEnabled());
        contacto.acceptButton.performClick();
        // Once the booking succeeds, the fragment under the contact dialog's tag is a confirmation
        // dialog.
        waitFor("the booking", () -> confirmar.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog") instanceof ConfirmationTurnoDialog);
        String booked = backend.data().getAsJsonArray("turnos").toString();
        // The booking stored in the backend carries the DrApp practitioner and the chosen hour.
        assertTrue(booked, booked.contains("\"drApp\":{\"practitionerID\":\"DR-3004\"") && booked.contains("\"hora\":\"10:30\""));
        // Accepting the confirmation starts the side menu activity that `next` returns.
        confirmar.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog").getView().findViewById(R.id.turno_confirmado_aceptar_button).performClick();
        SwissSideMenuActivity menu = (SwissSideMenuActivity) next(); // the side menu the confirmation starts, on my appointments
        waitFor("the booking in my appointments", () -> menu.currentFragment instanceof MisTurnosFragment
                && ((MisTurnosFragment) menu.currentFragment).adapter.getItemCount() > 0);
        View booking = row(((MisTurnosFragment) menu.currentFragment).recyclerView, 0); // tomorrow's first
        assertTrue(String.join(" ", texts(booking)).contains("Av. Rivadavia 5000"));
        booking.performClick();
        DetalleTurnoActivity place = (DetalleTurnoActivity) next();
        // The detail shows the neighbourhood and the address on separate lines.
        waitFor("the booking's place", () -> screen(place).contains("Caballito\nAv. Rivadavia 5000"));
    }

    /** T6: a date picked in the picker left open while the screen was re-created (a rotation) is the one shown. */
    @Test
    public void t6_datePickedAcrossARecreatedScreen() {
        ActivityController<ElegirTurnoActivity> elegir = slotsScreen();
        // Opens the date picker and leaves it open across the re-creation below.
        elegir.get().calendarIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        elegir.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A date is picked in the picker that survived re-creation. Its date must be what the new
        // screen's instance shows.
        Calendar day = pickInOpenPicker(1);
        // The expected text is day/month/year without zero padding. The month gets one added
        // because `Calendar.MONTH` counts from zero, so a March date reads 2 and shows as 3.
        assertEquals(day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR), elegir.get().dateText.getText().toString());
    }

    /** T6: DrApp's phone lookup that answers after the phone was cut to 9 digits leaves accept disabled. */
    @Test
    public void t6_lateLookupKeepsAcceptDisabledForAnInvalidPhone() {
        TurnoAConfirmarDialog contacto = contactDialog(confirmationScreen().get());
        contacto.emailEditText.setText("laura@correo.example");
        // Ten digits start DrApp's phone lookup.
        contacto.phoneEditText.setText("1145551234");
        // Cutting the phone to nine digits happens before the lookup answers.
        contacto.phoneEditText.setText("114555123");
        // Lets the lookup's answer arrive after the edit. Accept must still stay disabled for the
        // nine-digit phone.
        waitForLateAnswer("the lookup's answer");
        assertFalse(contacto.acceptButton.isEnabled());
    }

    /** T6: the contact data dialog cancelled while DrApp's phone lookup is on its way: the lookup's late answer crashes nothing. */
    @Test
    public void t6_contactDataCancelledDuringThePhoneLookup() {
        ConfirmarTurnoActivity confirmar = confirmationScreen().get();
        TurnoAConfirmarDialog contacto = contactDialog(confirmar);
        synchronized (backend.data()) { // DrApp answers once the dialog is gone
            contacto.emailEditText.setText("laura@correo.example");
            contacto.phoneEditText.setText("1145551234");
            contacto.getView().findViewById(R.id.turno_a_confirmar_cancelar_button).performClick();
            // Idling inside the lock processes the dialog's dismissal before the lookup can
            // answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitForLateAnswer("the lookup's answer");
        // The cancelled dialog is gone, and the late answer brought up no new one.
        assertNull(confirmar.getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog"));
    }

    /** T6: the contact data dialog, then the booking's confirmation, each showing while the screen is re-created (a rotation), show again; the booking is made from the re-created dialog. */
    @Test
    public void t6_bookingConfirmationAcrossARecreatedScreen() {
        ActivityController<ConfirmarTurnoActivity> confirmar = confirmationScreen();
        // Opens the contact dialog so it is showing when the screen is re-created.
        contactDialog(confirmar.get());
        confirmar.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Re-creation makes a new dialog instance, so it is fetched again by its tag instead of
        // reusing a reference held from before.
        TurnoAConfirmarDialog contacto = (TurnoAConfirmarDialog) confirmar.get().getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog");
        contacto.emailEditText.setText("laura@correo.example");
        contacto.phoneEditText.setText("1145551234");
        waitFor("DrApp's phone lookup", () -> contacto.acceptButton.isEnabled());
        contacto.acceptButton.performClick();
        waitFor("the booking", () -> confirmar.get().getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog") instanceof ConfirmationTurnoDialog);
        backend.data().getAsJsonArray("drAppTurnos").forEach(slot -> slot.getAsJsonObject().addProperty("tomado", false)); // free again for the other cases
        // A second re-creation, this time with the confirmation dialog showing.
        confirmar.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = confirmar.get().getSupportFragmentManager().findFragmentByTag("TurnoAConfirmarDialog").getView();
        // The re-created confirmation still shows the email entered in the contact dialog.
        assertTrue(String.join(" ", texts(shown)).contains("laura@correo.example"));
    }

    /** A DrApp appointment as the list builds it (epoch start, the DrApp ids to cancel it with). */
    static Turno drAppTurno(String turnoId) {
        Turno turno = new Turno();
        turno.setTipoTurno("DrApp");
        // The start is epoch milliseconds as text, 86400000 ms (24 hours) after now, which puts it
        // a day ahead.
        turno.setFechaDesde(String.valueOf(System.currentTimeMillis() + 86400000L));
        turno.setInte(1);
        turno.setConsultorio("");
        turno.setDomicilio("Av. Rivadavia 5000");
        turno.setUrlVideollamada("");
        turno.setEspeDeno("Clínica médica");
        turno.setTitularDocumento("Fernández");
        turno.setTitularNombre("P.");
        // The DrApp ids are parsed from JSON built from the given id. For example, "9901" gives a
        // cancellation token of "tk-9901".
        turno.setDrApp(new Gson().fromJson("{\"turnoId\":\"" + turnoId + "\",\"database\":\"drapp\",\"tokenCancelacion\":\"tk-" + turnoId + "\"}", DrApp.class));
        return turno;
    }

    /** T4 for a DrApp appointment: a refused cancellation keeps the screen open; an accepted one closes it as cancelled. */
    @Test
    public void t4_cancelADrAppAppointment() {
        // Logs in so that the detail screens launched below work within a session.
        loginHome();
        JsonObject booked = new JsonObject();
        booked.addProperty("idConsulta", "9901");
        booked.addProperty("contra", 1234567);
        booked.addProperty("inte", 1);
        booked.addProperty("tipoTurno", "DRAPP");
        // Seeds a DrApp booking under id 9901, which the accepted cancellation below removes.
        backend.data().getAsJsonArray("turnos").add(booked);

        // An appointment with id 9999, which matches no seeded booking, so the cancellation is
        // expected to be refused.
        DetalleTurnoActivity unknown = launch(DetalleTurnoActivity.class, new Intent(app(), DetalleTurnoActivity.class).putExtra("detalle", drAppTurno("9999")));
        unknown.anularTurno.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a showing dialog whose message is the generic error text.
        waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals(unknown.getString(R.string.error_generico)));
        assertTrue(!unknown.isFinishing());

        // An appointment with id 9901, which matches the seeded booking.
        DetalleTurnoActivity detalle = launch(DetalleTurnoActivity.class, new Intent(app(), DetalleTurnoActivity.class).putExtra("detalle", drAppTurno("9901")));
        detalle.anularTurno.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cancellation", detalle::isFinishing);
        // A successful cancellation closes the screen with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(detalle).getResultCode());
        assertTrue(!backend.data().getAsJsonArray("turnos").toString().contains("9901"));
    }
}
