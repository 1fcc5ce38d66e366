package com.fenbevo.clientes.turnos;

import static org.junit.Assert.assertEquals;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.fragments.MisTurnosFragment;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

public class TurnosTest extends AppTest {
    /** T1: the holder's list holds her own appointment and her minor's (inte 1 and 3), from the side menu. */
    @Test
    public void t1_myAndMinorsAppointments() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_turnos));
        waitFor("the appointments screen", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MisTurnosFragment);
        MisTurnosFragment turnos = (MisTurnosFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitFor("the appointments", () -> turnos.adapter.getItemCount() == 2);
        Set<Integer> intes = new TreeSet<>();
        for (Turno t : turnos.adapter.turnos) {
            intes.add(t.getInte().intValue());
        }
        assertEquals("[1, 3]", intes.toString());
    }
}
