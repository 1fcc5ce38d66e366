package com.fenbevo.clientes.sucursales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.CartillaTest;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.sucursales.activities.DetalleSucursalActivity;
import com.fenbevo.clientes.sucursales.entities.Sucursal;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SucursalesTest extends AppTest {

    /** The intent the click starts (after the dialog's confirm button, when it asks). */
    static Intent started(View button, boolean confirm) {
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        button.performClick();
        if (confirm) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return startedIntent();
    }

    @Test
    public void s1_s2_branchesNearMeNavigateAppointmentCallAndSaveContact() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_sucursales));
        waitFor("the branches", () -> screen(home).contains("Sucursal Recoleta"));
        RecyclerView list = home.findViewById(R.id.map_recycler_view);
        assertTrue(String.join(" | ", texts(CartillaTest.row(list, "Sucursal La Plata"))).contains("Calle 48 600"));
        View row = CartillaTest.row(list, "Sucursal Recoleta");

        Intent maps = started(row.findViewById(R.id.ir_mapa), false);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("geo:0,0?q=-34.596,-58.393", maps.getDataString());
        Intent turno = started(row.findViewById(R.id.solicitud_turno), false);
        assertEquals(app().getString(R.string.url_solicitar_turno), turno.getDataString());

        // The branch's detail: no screen of the app opens it (as in the first commit); it gets the branch the list shows
        Sucursal recoleta = null;
        for (Sucursal s : ((SucursalesMapsFragment) home.currentFragment).sucursalesAdapter.sucursales) {
            if ("Sucursal Recoleta".equals(s.getNombre())) {
                recoleta = s;
            }
        }
        DetalleSucursalActivity detalle = launch(DetalleSucursalActivity.class,
                new Intent(app(), DetalleSucursalActivity.class).putExtra("Sucursal", recoleta));
        assertTrue(screen(detalle), screen(detalle).contains("Av. Callao 1200"));
        Intent call = started(detalle.findViewById(R.id.llamar_sucursal), true);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:011-4815-0000", call.getDataString());
        assertEquals("geo:0,0?q=-34.596,-58.393", started(detalle.findViewById(R.id.ir_mapa), false).getDataString());
        Intent contact = started(detalle.findViewById(R.id.agregar), true);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("011-4815-0000", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Sucursal Recoleta", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }
}
