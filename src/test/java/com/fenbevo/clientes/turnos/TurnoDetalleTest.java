/*
 * Opens the appointments list, checks its first appointment's detail screen, then cancels that
 * appointment through the confirmation dialog. It then checks that the backend recorded the
 * cancellation and that the list shows the cancelled notice and shrinks by one. The detail's
 * result is handed back to the list fragment by hand, so the cancellation path from the detail
 * screen to the list runs within one test.
 */
package com.fenbevo.clientes.turnos;

import static com.fenbevo.clientes.turnos.TurnosTest.openTurnos;
import static com.fenbevo.clientes.turnos.TurnosTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.turnos.activities.DetalleTurnoActivity;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Its own class: it cancels a seeded appointment of the backend that the class starts. */
public class TurnoDetalleTest extends AppTest {
    /** T3: a listed appointment's detail with its preparation; T4: cancel it, and it leaves T1. */
    @Test
    public void t3_t4_detailPreparationAndCancel() {
        SwissSideMenuActivity home = loginHome();
        MisTurnosFragment turnos = openTurnos(home);
        // The count is taken before cancelling, so the list can later be checked to hold exactly
        // one appointment fewer.
        int listed = turnos.adapter.getItemCount();
        assertEquals("7001", turnos.adapter.turnos.get(0).getIdConsulta());
        row(turnos.recyclerView, 0).performClick();
        DetalleTurnoActivity detalle = (DetalleTurnoActivity) next();
        waitFor("the detail", () -> screen(detalle).contains("Concurrir 15 minutos antes"));
        assertEquals(View.GONE, detalle.noPuedeAsistirTextView.getVisibility()); // no substitute professional
        String shown = screen(detalle);
        assertTrue(shown, shown.contains("Electrocardiograma") && shown.contains("Concurrir 15 minutos antes") && shown.contains("11:00")
                && shown.contains("Traer estudios previos") && shown.contains("Av. Cabildo 2200"));
        detalle.TextViewVerPreparacion.performClick();
        // The preparation text is expected to stay hidden even after the link is tapped.
        assertEquals(View.GONE, detalle.preparacionTextView.getVisibility());

        detalle.anularTurno.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the detail screen closes itself, which is when the cancellation has
        // finished, so the backend check below sees it.
        waitFor("the cancellation", detalle::isFinishing);
        assertTrue(backend.data().getAsJsonArray("turnosAnulados").toString().contains("7001"));
        // The fragment gets the detail's recorded result code and intent under its own request
        // code, as if the detail had returned to it.
        turnos.onActivityResult(MisTurnosFragment.DETALLE_TURNO_REQUEST, shadowOf(detalle).getResultCode(), shadowOf(detalle).getResultIntent());
        assertEquals(View.VISIBLE, turnos.turnoCanceladoTextView.getVisibility());
        // Waits because the list reloads after the result; the former second appointment, 7002,
        // then comes first.
        waitFor("the list without it", () -> turnos.adapter.getItemCount() == listed - 1);
        assertEquals("7002", turnos.adapter.turnos.get(0).getIdConsulta());
    }

}
