/*
 * Drives the admission queue through the side menu: joining a queue via the multi-step wizard, the
 * queue screen and the foreground notification service it starts, the ticket listed on reopening,
 * its cancellation, and the location permission asked on first open. openAdmision selects the
 * queue entry and waits until the content frame holds an AdmisionFragment other than the one
 * passed, then until that fragment has drawn either its welcome view or its ticket list. row
 * forces a fixed measure and layout so a RecyclerView has attached children to click. Assertions
 * read the fake backend's data, so joins and cancellations are checked where they are stored.
 */
package com.fenbevo.clientes.admision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.admision.activities.FilaActivity;
import com.fenbevo.clientes.admision.activities.ObtenerNumeroActivity;
import com.fenbevo.clientes.admision.fragments.AdmisionFragment;
import com.fenbevo.clientes.admision.notifications.AdmisionNotifiactionService;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class AdmisionTest extends AppTest {
    static AdmisionFragment openAdmision(SwissSideMenuActivity home, AdmisionFragment previous) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_admision));
        // Comparing with previous keeps a reopen from returning the old fragment before the new
        // one replaces it; on the first open previous is null, so any AdmisionFragment matches.
        waitFor("the queue screen", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof AdmisionFragment
                && home.getSupportFragmentManager().findFragmentById(R.id.content_frame) != previous);
        AdmisionFragment f = (AdmisionFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // the welcome when there are none, else the list
        waitFor("the tickets", () -> f.mAdmisionBienvenida.getVisibility() == View.VISIBLE || f.mTicketsRecyclerView.getAdapter() != null);
        return f;
    }

    /**
     * A RecyclerView lays out rows only after measure and layout, so without this getChildAt
     * returns null; i counts attached children, which matches adapter positions only while the
     * list is unscrolled.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    /** G2: member → service → centre → join; G3: the queue screen and its notification service; G1: the ticket listed; G4: cancel it. */
    @Test
    public void g1_g2_g3_g4_getFollowListAndCancelATicket() throws Exception {
        SwissSideMenuActivity home = loginHome();
        AdmisionFragment admision = openAdmision(home, null);
        // The welcome view is visible, so the member starts with no tickets.
        assertEquals(View.VISIBLE, admision.mAdmisionBienvenida.getVisibility());

        admision.mFab.performClick();
        ObtenerNumeroActivity obtener = (ObtenerNumeroActivity) next();
        // Picks the family member at position 0; its document is kept to find the ticket in the
        // backend later.
        obtener.adapter.integranteFragment.grupoFamiliarList.performItemClick(null, 0, 0);
        String documento = obtener.selectedMember.getDocumento();
        waitFor("the services", () -> obtener.adapter.getGuardiaFragment().mGuardiasList.getAdapter() != null);
        obtener.adapter.getGuardiaFragment().mGuardiasList.performItemClick(null, 1, 1); // Pediatría: Centro Médico Norte's second service
        RecyclerView centros = obtener.adapter.getCentroFragment().mCentrosRecyclerView;
        waitFor("the centres", () -> centros.getAdapter() != null && centros.getAdapter().getItemCount() > 0);
        row(centros, 1).performClick(); // Centro Médico Norte, the farther
        obtener.adapter.getEsperaFragment().mHacerFilaButton.performClick();
        // Confirms the dialog opened by the join button.
        ShadowDialog.getLatestDialog().findViewById(R.id.admision_dialogo_continuar).performClick();

        FilaActivity fila = (FilaActivity) next();
        System.out.println("G3 " + screen(fila));
        assertTrue(screen(fila), screen(fila).contains("Pediatría"));
        // A plain text search over the stored tickets for the member's document.
        assertTrue(backend.data().getAsJsonArray("tickets").toString().contains(documento));
        // getNextStartedService takes the oldest service start recorded by the application's
        // shadow and removes it from that queue.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AdmisionNotifiactionService.class.getName(), service.getComponent().getClassName());
        assertEquals("ADMISION_TICKET", service.getAction());
        // its notification, on a channel of its own, kept in the foreground as the manifest's type allows
        AdmisionNotifiactionService running = Robolectric.buildService(AdmisionNotifiactionService.class, service).create().startCommand(0, 1).get();
        // getLastForegroundNotification is set only when the service has called startForeground,
        // so a service that never went foreground fails here.
        String channel = shadowOf(running).getLastForegroundNotification().getChannelId();
        assertNotNull(((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channel));
        // Zero would mean the manifest declares no foreground service type for it.
        assertNotEquals(0, app().getPackageManager().getServiceInfo(service.getComponent(), 0).getForegroundServiceType());

        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_home));
        // Passing the first fragment makes openAdmision wait for the new instance that the trip to
        // the home forced.
        AdmisionFragment again = openAdmision(home, admision);
        waitFor("the ticket listed", () -> again.mTicketsRecyclerView.getAdapter() != null);
        assertEquals(1, again.mTicketsRecyclerView.getAdapter().getItemCount());

        fila.findViewById(R.id.admision_cancelar_fila).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.admision_dialogo_aceptar).performClick();
        waitFor("the cancellation", fila::isFinishing);
        // The cancellation must remove the ticket from the backend, not just finish the screen.
        assertEquals(0, backend.data().getAsJsonArray("tickets").size());
    }

    /** G1 on a first open: the system's location prompt; G2: a swipe to the centre page before a service is picked. */
    @Test
    public void g1_g2_locationPromptAndSwipeAheadInTheWizard() {
        SwissSideMenuActivity home = loginHome();
        // The request recorded before opening lets assertNotSame prove that opening the queue made
        // a new one.
        ShadowActivity.PermissionsRequest before = shadowOf(home).getLastRequestedPermission();
        AdmisionFragment admision = openAdmision(home, null);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertNotSame(before, asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        admision.mFab.performClick();
        ObtenerNumeroActivity obtener = (ObtenerNumeroActivity) next();
        obtener.adapter.integranteFragment.grupoFamiliarList.performItemClick(null, 0, 0);
        // Jumps to the centres page before any service is chosen; the toolbar still shows the
        // services step title.
        obtener.mViewPager.setCurrentItem(2);
        assertEquals(obtener.getString(R.string.admision_servicio_guardias), obtener.mToolbar.getTitle().toString());
        obtener.mViewPager.setCurrentItem(1);
        waitFor("the services", () -> obtener.adapter.getGuardiaFragment().mGuardiasList.getAdapter() != null);
        obtener.adapter.getGuardiaFragment().mGuardiasList.performItemClick(null, 1, 1);
        // Once a service is picked the toolbar shows its name.
        assertEquals("Pediatría", obtener.mToolbar.getTitle().toString());
    }
}
