/*
 * Tests for the online consultation flow. reasons() logs in, picks the first of three members and
 * the first of two specialties, and returns the intent the specialty screen started; each test
 * opens the reasons screen with it. The first test picks the second reason and checks both the
 * invitation request the backend stored and the browser intent. The second closes the screen right
 * after the tap and checks that no newer dialog appears once the late answers arrive.
 */
package com.fenbevo.clientes.econsulta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.econsulta.activities.EConsultaEspecialidadActivity;
import com.fenbevo.clientes.econsulta.activities.EConsultaMotivoActivity;
import com.fenbevo.clientes.econsulta.fragments.EConsultaMiembroFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class EconsultaJobsTest extends AppTest {

    /** From the home: the first member, then the first specialty; the reasons screen's intent. */
    private static Intent reasons() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_eConsulta));
        // A one-element array, because the lambda can only capture effectively final locals, yet
        // the wait must hand the found fragment back.
        EConsultaMiembroFragment[] miembros = new EConsultaMiembroFragment[1];
        waitFor("the members", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EConsultaMiembroFragment
                && (miembros[0] = (EConsultaMiembroFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter != null);
        assertEquals(3, miembros[0].adapter.getCount());
        miembros[0].listView.performItemClick(null, 0, 0);

        EConsultaEspecialidadActivity especialidades = (EConsultaEspecialidadActivity) next();
        ListView especialidadList = especialidades.findViewById(R.id.listViewEspecialidad);
        waitFor("the specialties", () -> especialidadList.getAdapter() != null);
        assertEquals(2, especialidadList.getAdapter().getCount());
        especialidadList.performItemClick(null, 0, 0);
        // The intent the specialty screen started on the tap, which carries the chosen member and
        // specialty.
        return startedIntent();
    }

    @Test
    public void v1_onlineConsultationOpensTheInvitationInTheBrowser() {
        EConsultaMotivoActivity motivos = launch(EConsultaMotivoActivity.class, reasons());
        ListView motivoList = motivos.findViewById(R.id.listViewMotivos);
        waitFor("the reasons", () -> motivoList.getAdapter() != null);
        assertEquals(2, motivoList.getAdapter().getCount());
        motivoList.performItemClick(null, 1, 1);

        // The invitation is asked for with the member's credential and e-mail; its URL opens in Chrome.
        waitFor("the invitation", () -> backend.data().getAsJsonArray("invitaciones") != null);
        Intent[] browser = new Intent[1];
        // getNextStartedActivity consumes each intent, so the loop drains every start queued so
        // far and keeps the last ACTION_VIEW one. The looper is advanced 5 ms per poll so delayed
        // posts can run.
        waitFor("the browser", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    browser[0] = i;
                }
            }
            return browser[0] != null;
        });
        JsonObject sent = backend.data().getAsJsonArray("invitaciones").get(0).getAsJsonObject();
        assertEquals("1", sent.get("id_especialidad").getAsString());
        assertEquals("12", sent.get("id_motivo_consulta").getAsString());
        assertEquals("000112345670100", sent.get("valor_identificacion").getAsString());
        assertEquals("laura.gomez@correo.example", sent.get("email").getAsString());
        assertEquals("com.android.chrome", browser[0].getPackage());
        // The opened URL ends with the room path followed by the invitation id the backend stored.
        assertTrue(browser[0].getDataString(), browser[0].getDataString().endsWith("econsulta/sala/" + sent.get("id_invitacion").getAsString()));
    }

    /** V1: the reasons screen left (back) while a reason's invitation is still asked for: nothing more happens there. */
    @Test
    public void v1_leaveWhileTheInvitationIsAskedFor() {
        // Built through a controller so the test can pause, stop and destroy the screen itself.
        ActivityController<EConsultaMotivoActivity> screen = Robolectric.buildActivity(EConsultaMotivoActivity.class, reasons()).setup();
        ListView motivoList = screen.get().findViewById(R.id.listViewMotivos);
        waitFor("the reasons", () -> motivoList.getAdapter() != null);
        motivoList.performItemClick(null, 1, 1);
        // The dialog shown while the invitation request is in flight.
        Dialog asking = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        // Lets the requests that were pending at destruction deliver their answers before the
        // check.
        waitForLateAnswer("the requests' answers");
        assertSame(asking, ShadowDialog.getLatestDialog()); // no dialog on the closed screen
    }
}
