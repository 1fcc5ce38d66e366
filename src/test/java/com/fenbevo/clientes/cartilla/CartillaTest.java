package com.fenbevo.clientes.cartilla;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.activities.CartillaMapsActivity;
import com.fenbevo.clientes.cartilla.activities.DetallePrestadorActivity;
import com.fenbevo.clientes.cartilla.activities.FarmaciasMapActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;

import org.junit.Test;

public class CartillaTest extends AppTest {

    /** The side menu's directory entry and its category row at the given position (the header is row 0). */
    static Activity openCategory(SwissSideMenuActivity home, int row) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_cartilla));
        waitFor("the categories", () -> home.findViewById(R.id.categorias_recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.categorias_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next();
    }

    static RecyclerView mapList(CartillaMapsActivity map) {
        waitFor("the items", () -> map.recyclerView.getAdapter() != null && map.recyclerView.getAdapter().getItemCount() > 0);
        map.recyclerView.measure(0, 0);
        map.recyclerView.layout(0, 0, 1000, 5000);
        return map.recyclerView;
    }

    @Test
    public void p1_p5_p9_pharmaciesNearMeAndDetail() {
        SwissSideMenuActivity home = loginHome();
        FarmaciasMapActivity map = (FarmaciasMapActivity) openCategory(home, 4);
        RecyclerView list = mapList(map);
        String shown = screen(map);
        assertTrue(shown, shown.contains("Farmacia Recoleta") && shown.contains("Leches medicamentosas"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetallePrestadorActivity detalle = (DetallePrestadorActivity) next();
        String detail = screen(detalle);
        assertTrue(detail, detail.contains("Av. Santa Fe 1800") && detail.contains("011-4811-2222") && detail.contains("Leches medicamentosas"));
    }
}
