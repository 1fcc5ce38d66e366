/*
 * Exercises the branches screen. It covers the stored branch list and its refresh, the map, the
 * directions, appointment and call buttons, saving a branch as a contact, place search, and the
 * location prompt on first open. The started helper clears the queue of started intents, clicks,
 * confirms the dialog when asked, and returns the intent the click produced, so each assertion
 * sees only its own click. A refresh is forced by moving the stored update timestamp in
 * SharedPreferences back fifteen days rather than changing the clock. The class-level Config
 * installs DeviceFilter as the shadow for Filter.
 */
package com.fenbevo.clientes.sucursales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.Filter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.cartilla.CartillaTest;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.sucursales.activities.DetalleSucursalActivity;
import com.fenbevo.clientes.sucursales.fragments.SucursalesMapsFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowViewRootImpl;


@Config(shadows = SucursalesTest.DeviceFilter.class)
public class SucursalesTest extends AppTest {

    /** As on a device, a list filters on its own thread (Robolectric's filters on the main one: Places won't wait). */
    @Implements(Filter.class)
    public static class DeviceFilter {
    }

    /** The intent the click starts (after the dialog's confirm button, when it asks). */
    static Intent started(View button, boolean confirm) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so looping until
        // null empties the queue of earlier starts.
        while (shadowOf(app()).getNextStartedActivity() != null) { }
        button.performClick();
        if (confirm) {
            // Buttons that ask first start their intent only from the dialog's positive button.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return startedIntent();
    }

    @Test
    public void s1_s2_branchesNearMeNavigateAppointmentCallAndSaveContact() {
        SwissSideMenuActivity home = loginHome();
        // Fifteen days after the home kept them, the branches are fetched again, and listed the nearest first
        SharedPreferences prefs = app().getSharedPreferences("notificaciones", Context.MODE_PRIVATE);
        // -1 means the key is not written yet. The wait ends once the home has stored a positive
        // timestamp.
        waitFor("the branches kept", () -> prefs.getLong("datos_actualizados_sucursales", -1) > 0);
        // Moves the timestamp back by 15 days: 15L * 24 * 60 * 60 * 1000 = 1,296,000,000 ms,
        // computed as a long.
        prefs.edit().putLong("datos_actualizados_sucursales", prefs.getLong("datos_actualizados_sucursales", -1) - 15L * 24 * 60 * 60 * 1000).commit();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_sucursales));
        waitFor("the branches", () -> screen(home).contains("Sucursal Recoleta"));
        RecyclerView list = home.findViewById(R.id.map_recycler_view);
        // Recoleta at index 0 of the list's texts shows that the nearest branch is listed first.
        assertEquals(0, texts(list).indexOf("Sucursal Recoleta"));
        // The La Plata row also carries its street address, Calle 48 600.
        assertTrue(String.join(" | ", texts(CartillaTest.row(list, "Sucursal La Plata"))).contains("Calle 48 600"));
        View row = CartillaTest.row(list, "Sucursal Recoleta");

        Intent maps = started(row.findViewById(R.id.ir_mapa), false);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // A geo URI with 0,0 as the position and the branch's coordinates as the query.
        assertEquals("geo:0,0?q=-34.596,-58.393", maps.getDataString());
        Intent turno = started(row.findViewById(R.id.solicitud_turno), false);
        // The appointment button opens the URL held in the url_solicitar_turno string resource.
        assertEquals(app().getString(R.string.url_solicitar_turno), turno.getDataString());

        // The branch picked on the map: its info window tapped opens its detail
        SucursalesMapsFragment fragment = (SucursalesMapsFragment) home.currentFragment;
        row.performClick();
        // The last marker in the list is taken as the one for the branch just clicked. Clicking
        // its info window must open the branch detail.
        fragment.currentMap.clickInfoWindow(fragment.currentMap.markers.get(fragment.currentMap.markers.size() - 1));
        DetalleSucursalActivity detalle = (DetalleSucursalActivity) next();
        assertTrue(screen(detalle), screen(detalle).contains("Av. Callao 1200"));
        // Calling asks first, so started is told to press the positive button. The intent is a
        // dial, not a direct call.
        Intent call = started(detalle.findViewById(R.id.llamar_sucursal), true);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:011-4815-0000", call.getDataString());
        assertEquals("geo:0,0?q=-34.596,-58.393", started(detalle.findViewById(R.id.ir_mapa), false).getDataString());
        // Adding the contact also asks first. The insert intent carries the branch's name and
        // phone in the ContactsContract extras.
        Intent contact = started(detalle.findViewById(R.id.agregar), true);
        assertEquals(Intent.ACTION_INSERT, contact.getAction());
        assertEquals("011-4815-0000", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Sucursal Recoleta", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));

        // Back on the map (its window shown with the focus, which Robolectric leaves out), a searched place: its
        // prediction picked, the map moves there and the list starts with the branch nearest to it
        ViewRootImpl window = home.getWindow().getDecorView().getViewRootImpl();
        ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        window.dispatchAppVisibility(true);
        // An AutoCompleteTextView shows its dropdown only when both the field and its window have
        // focus, hence the window-focus calls above and this requestFocus.
        fragment.mAutocompleteView.requestFocus();
        fragment.mAutocompleteView.setText("catedral");
        // The wait passes once the popup is showing and its first prediction starts with "Catedral
        // de La Plata".
        waitFor("the prediction", () -> fragment.mAutocompleteView.isPopupShowing() && String.join(" | ", texts(
                ShadowListPopupWindow.getLatestListPopupWindow().getListView())).startsWith("Catedral de La Plata"));
        ListView predictions = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        predictions.performItemClick(predictions.getChildAt(0), 0, 0);
        // A latitude below -34.9 means the camera has left Recoleta's -34.596 for the searched
        // place further south.
        waitFor("the map on the place", () -> fragment.currentMap.getCameraPosition().target.latitude < -34.9);
        // A delta of 1e-9 demands the longitude -57.9561 exactly.
        assertEquals(-57.9561, fragment.currentMap.getCameraPosition().target.longitude, 1e-9);
        // After the move, the list must be re-sorted so that the La Plata branch comes first.
        waitFor("the nearest branches", () -> texts(list).indexOf("Sucursal La Plata") == 0);
    }

    /** A first open of the map, location never asked: the system's prompt, not the app-settings dialog. */
    @Test
    public void s1_firstOpenAsksForLocation() {
        SwissSideMenuActivity home = loginHome();
        // The branches screen must be opened inside the check. R.string.permission_gps_settings is
        // the app-settings dialog text, which must not be the way location is asked.
        assertAsksWithThePrompt(home, Manifest.permission.ACCESS_FINE_LOCATION, () -> {
            home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_sucursales));
            waitFor("the branches", () -> screen(home).contains("Sucursal Recoleta"));
        }, R.string.permission_gps_settings);
    }
}
