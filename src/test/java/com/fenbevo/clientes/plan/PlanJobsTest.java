package com.fenbevo.clientes.plan;

import static org.junit.Assert.assertTrue;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PlanJobsTest extends AppTest {

    @Test
    public void m1_coverageAndDiscounts() throws Exception {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_mi_plan));
        waitFor("the coverage", () -> home.currentFragment instanceof MiCoberturaFragment && screen(home).contains("40% de descuento"));
        assertTrue(screen(home), screen(home).contains("310") && screen(home).contains("Sepelio"));

    }
}
