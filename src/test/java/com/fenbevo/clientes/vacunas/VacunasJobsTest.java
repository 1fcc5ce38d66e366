/*
 * Robolectric tests of the vaccines screen reached from the side menu. They cover a member's
 * vaccine record and its date filter, the minors' and adults' calendars with their information
 * screens, the vaccination centres with a centre's detail, and the disclaimer dialog across a
 * re-created activity. vacunas() opens VacunasFragment and waits until its list exists, tap() runs
 * a toolbar item only after asserting it is visible, and layout() lays a RecyclerView out so its
 * view holders exist.
 */
package com.fenbevo.clientes.vacunas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.preferences.PreferencesUtil;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.vacunas.activities.CalendarioInformacionMayoresActivity;
import com.fenbevo.clientes.vacunas.activities.CalendarioInformacionMenoresActivity;
import com.fenbevo.clientes.vacunas.activities.VacunasFilterActivity;
import com.fenbevo.clientes.vacunas.dialogs.DisclaimerDialog;
import com.fenbevo.clientes.vacunas.fragments.VacunasFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class VacunasJobsTest extends AppTest {

    private static VacunasFragment vacunas(SwissSideMenuActivity home) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_vacunas));
        // The fragment's RecyclerView field is waited for too, so callers get a fragment whose
        // list is already there.
        waitFor("the vaccines", () -> home.currentFragment instanceof VacunasFragment
                && ((VacunasFragment) home.currentFragment).vacunasRecyclerView != null);
        return (VacunasFragment) home.currentFragment;
    }

    /** Taps a toolbar item, which must be showing on the current tab. */
    private static void tap(SwissSideMenuActivity home, int id) {
        // performIdentifierAction runs an item's action without regard to its visibility, so this
        // assertion is what proves the current tab shows it.
        assertTrue(home.toolbar.getMenu().findItem(id).isVisible());
        home.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    private static void layout(RecyclerView list) {
        // measure(0, 0) passes UNSPECIFIED specs of size 0; then layout gives the list 1000 by
        // 4000 px.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void w1_w2_w3_recordCalendarsAndCentres() {
        SwissSideMenuActivity home = loginHome();
        // The screen opens on the holder's record, which must have exactly one vaccine,
        // Antitetánica.
        VacunasFragment f = vacunas(home);
        // W1: the holder's own record, then a minor's, then a date range that leaves none.
        waitFor("Laura's vaccines", () -> f.vacunasAdapter.getItemCount() == 1);
        assertTrue(screen(home).contains("Antitetánica"));
        // The minor is chosen by esMenor and a name containing Sofía. get() throws if no member
        // matches.
        MiembroGrupoFamiliar minor = home.getAppMembers().stream().filter(MiembroGrupoFamiliar::esMenor)
                .filter(m -> m.getNombreApellido().contains("Sofía")).findFirst().get();
        f.onMemberSelected(minor);
        // Either capitalisation of the vaccine name is accepted.
        waitFor("Sofía's vaccines", () -> screen(home).contains("Triple Viral") || screen(home).contains("Triple viral"));
        tap(home, R.id.action_filter_estudios);
        VacunasFilterActivity range = (VacunasFilterActivity) next();
        // The offsets give a range from 100 days back to today, which must leave none of the
        // minor's vaccines.
        pickDate(range.findViewById(R.id.vacunas_boton_calendar_desde), -100);
        pickDate(range.findViewById(R.id.vacunas_boton_calendar_hasta), 0);
        assertTrue(shadowOf(range).clickMenuItem(R.id.action_filter));
        // The filter screen's result is given to the fragment by hand.
        f.onActivityResult(VacunasFragment.FILTER_TURNOS_REQUEST_CODE, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        waitFor("the filtered empty state", () -> f.sinContenidoLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, f.vacunasAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.botonDatosFiltradosFecha.getVisibility());
        assertTrue(screen(home).contains(home.getString(R.string.sin_turnos_filtro)));

        // W2: the minor's calendar and its information screen; the adult's after switching back.
        f.tabLayout.getTabAt(VacunasFragment.TAB_CALENDARIO).select();
        assertEquals(View.VISIBLE, f.calendarioVacunasMenoresLayout.getVisibility());
        tap(home, R.id.action_informacion);
        // The minors' information screen is checked only by the class name of the recorded Intent;
        // it is never built.
        assertEquals(CalendarioInformacionMenoresActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Member 0 is switched to, which shows the adults' calendar and hides the minors'.
        f.onMemberSelected(home.getAppMembers().get(0));
        assertEquals(View.VISIBLE, f.calendarioVacunasAdultosLayout.getVisibility());
        assertEquals(View.GONE, f.calendarioVacunasMenoresLayout.getVisibility());
        tap(home, R.id.action_informacion);
        Activity info = next();
        assertTrue(info instanceof CalendarioInformacionMayoresActivity);
        assertTrue(screen(info).contains("Contraindicada en el embarazo."));

        // W3: own vaccination centres, and a centre's detail.
        f.tabLayout.getTabAt(VacunasFragment.TAB_VACUNATORIOS).select();
        waitFor("the centres", () -> f.vacunatoriosAdapter.getItemCount() == 1);
        layout(f.vacunatoriosRecyclerView);
        assertTrue(screen(home).contains("Centro Médico Norte"));
        // The row's click records an Intent for DetallePrestadorActivity; only its "param" extra's
        // presence is checked.
        f.vacunatoriosRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetallePrestadorActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.hasExtra("param"));
    }

    /** W1: the disclaimer showing while the screen is re-created (a rotation) shows again, and accepting it is kept. */
    @Test
    public void w1_disclaimerAcrossARecreatedScreen() {
        typeLogin(reachLogin(), LAURA, LAURA_PASSWORD);
        // The home screen is built through an ActivityController so the same activity can be
        // re-created below.
        ActivityController<SwissSideMenuActivity> screen = Robolectric.buildActivity(SwissSideMenuActivity.class, startedIntent()).setup();
        waitFor("the home screen", () -> screen(screen.get()).contains(LAURA));
        vacunas(screen.get());
        waitFor("the disclaimer", () -> screen.get().getSupportFragmentManager().findFragmentByTag("disclaimers") != null);
        // recreate() destroys and rebuilds the activity as a configuration change does, and the
        // restored fragment manager brings its dialog fragments back.
        screen.recreate();
        // Idling the main looper runs the rebuild's posted work before the dialogs are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // every disclaimer the re-created screen has is showing, and accepting it closes it
        for (Fragment shown : screen.get().getSupportFragmentManager().getFragments()) {
            if (shown instanceof DisclaimerDialog) {
                assertTrue(((DisclaimerDialog) shown).getDialog().isShowing());
                shown.getView().findViewById(R.id.vacunas_disclaimer_aceptar).performClick();
            }
        }
        // This lets the accept click's dismissal finish, so the "disclaimers" fragment is gone
        // when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("disclaimers"));
        // The acceptance is kept in the preferences, so it outlasts the re-created screen.
        assertTrue(PreferencesUtil.isVaccinesEnabled(app()));
    }
}
