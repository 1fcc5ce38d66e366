package com.fenbevo.clientes.facturas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.facturas.activities.FacturasViewPdfActivity;
import com.fenbevo.clientes.facturas.fragments.FacturasFragment;

import org.junit.Test;


public class FacturasJobsTest extends AppTest {

    @Test
    public void f1_holderInvoicesOpenTheInvoiceScreen() {
        SwissSideMenuActivity home = loginHome();
        assertTrue(home.navigationView.getMenu().findItem(R.id.nav_facturas).isVisible());
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_facturas));
        waitFor("the invoices", () -> home.currentFragment instanceof FacturasFragment
                && ((FacturasFragment) home.currentFragment).adapter != null
                && ((FacturasFragment) home.currentFragment).adapter.getItemCount() > 0);
        FacturasFragment facturas = (FacturasFragment) home.currentFragment;
        assertEquals(3, facturas.adapter.getItemCount());
        RecyclerView rv = facturas.mRecyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(next() instanceof FacturasViewPdfActivity);
    }
}
