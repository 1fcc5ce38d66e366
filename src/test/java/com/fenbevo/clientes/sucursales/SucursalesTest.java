package com.fenbevo.clientes.sucursales;

import static org.junit.Assert.assertTrue;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

import org.junit.Test;

public class SucursalesTest extends AppTest {

    @Test
    public void s1_branchesNearMe() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_sucursales));
        waitFor("the branches", () -> screen(home).contains("Sucursal Recoleta"));
        String shown = screen(home);
        assertTrue(shown, shown.contains("Sucursal La Plata") && shown.contains("Calle 48 600"));
    }
}
