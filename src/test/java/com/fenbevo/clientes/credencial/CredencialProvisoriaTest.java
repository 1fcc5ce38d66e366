/*
 * Robolectric tests that log in with the backend's digital-credential module switched off, open
 * the provisional-credentials list and inspect its view holders. provisionalList sets the backend
 * flag, logs in and waits until the fragment's RecyclerView has an adapter. row forces a measure
 * and layout pass so holders exist before one is looked up by adapter position. The first test
 * issues a credential through the confirm dialog, checks the record the backend stored, then opens
 * it full screen. The second renames a member's plan and restores it in a finally block, even when
 * an assertion fails.
 */
package com.fenbevo.clientes.credencial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVGImageView;
import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.activities.CredencialActivity;
import com.fenbevo.clientes.credencial.adapters.IntegrantesRecyclerViewAdapter;
import com.fenbevo.clientes.credencial.fragments.CredencialProvisoriaFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CredencialProvisoriaTest extends AppTest {

    /**
     * RecyclerView binds no holders until it has been measured and laid out, so an exact 1080 by
     * 8000 pass comes first; without it findViewHolderForAdapterPosition returns null.
     */
    private static IntegrantesRecyclerViewAdapter.IntegranteViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // Null if no row is bound at that position, which the callers would then hit as a
        // NullPointerException.
        return (IntegrantesRecyclerViewAdapter.IntegranteViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** With the digital credential off, Laura logs in and opens the credentials entry: the family's provisional list. */
    private static RecyclerView provisionalList() {
        // Set on the backend data before the login, so the modules the app loads afterwards
        // already carry it.
        backend.data().getAsJsonObject("modulosHabilitados").addProperty("credencialDigital", false);
        typeLogin(reachLogin(), LAURA, LAURA_PASSWORD);
        SwissSideMenuActivity home = (SwissSideMenuActivity) next();
        // The menu entry is selected only once the module list has arrived with more than 18
        // entries.
        waitFor("the modules", () -> app().getAvailableModules() != null && app().getAvailableModules().size() > 18);
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_credenciales_provisorias));
        // Both conditions are needed: the fragment must be current, and its list must have an
        // adapter before rows are read from it.
        waitFor("the members", () -> home.currentFragment instanceof CredencialProvisoriaFragment
                && ((CredencialProvisoriaFragment) home.currentFragment).mIntegrantes.getAdapter() != null);
        return ((CredencialProvisoriaFragment) home.currentFragment).mIntegrantes;
    }

    /**
     * C7: with the digital credential off, the credentials entry lists the family for provisional credentials: the
     * daughter's issued one is drawn from the app's SVG (androidsvg); the holder asks for hers, the backend issues it
     * and it opens full screen.
     */
    @Test
    public void c7_provisionalCredential() {
        RecyclerView list = provisionalList();
        // Four family members are listed.
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 2 already has an issued credential: its label reads "Ver" and its container's
        // first child is the SVG drawing.
        IntegrantesRecyclerViewAdapter.IntegranteViewHolder sofia = row(list, 2);
        assertEquals("Ver", sofia.textLabel.getText().toString());
        assertTrue(sofia.svgContainer.getChildAt(0) instanceof SVGImageView);

        // Position 0 has no credential yet, so its label offers "Generar"; the click opens a
        // confirm dialog whose positive button asks the backend to issue one.
        IntegrantesRecyclerViewAdapter.IntegranteViewHolder laura = row(list, 0);
        assertEquals("Generar", laura.textLabel.getText().toString());
        laura.actionButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the adapter's own member list, which changes only once the backend's answer has
        // been applied.
        waitFor("the issued credential", () -> ((IntegrantesRecyclerViewAdapter) list.getAdapter()).integrantes.get(0).getCredencialProvisoria() != null);
        JsonArray issued = backend.data().getAsJsonArray("credencialesProvisorias");
        // The newest issued credential is the last entry in the backend's array.
        JsonObject hers = issued.get(issued.size() - 1).getAsJsonObject();
        assertEquals("01", hers.get("integrante").getAsString());
        String number = hers.getAsJsonObject("credencialProvisoria").get("credencial").getAsString();
        assertEquals("0001123456701000001", number);

        // Fetched again through row, which lays out anew, so the click reaches the holder bound
        // after the update; with a credential present the same button opens it.
        row(list, 0).actionButton.performClick();
        CredencialActivity full = (CredencialActivity) next();
        assertFalse(full.isFinishing());
        // The full-screen activity receives the number as an intent extra under the key
        // "{credencial}".
        assertEquals(number, full.getIntent().getStringExtra("{credencial}"));
        assertTrue(((ViewGroup) full.findViewById(R.id.credencial_fullscreen_layout)).getChildAt(0) instanceof SVGImageView);
    }

    /** C7: a member whose health plan has an ampersand in its name still gets her provisional credential drawn. */
    @Test
    public void c7_provisionalCredentialOfAPlanNamedWithAnAmpersand() {
        // The third affiliate's "inte" record; its plan name is kept so the finally block can put
        // it back.
        JsonObject sofia = backend.data().getAsJsonArray("afiliados").get(2).getAsJsonObject().getAsJsonObject("inte");
        String obraSocial = sofia.get("obraSocial").getAsString();
        sofia.addProperty("obraSocial", "400 Salud & Vida");
        try {
            // provisionalList runs after the rename, so the app loads the member with the
            // ampersand in her plan.
            IntegrantesRecyclerViewAdapter.IntegranteViewHolder row = row(provisionalList(), 2);
            assertEquals("Ver", row.textLabel.getText().toString());
            assertTrue(row.svgContainer.getChildAt(0) instanceof SVGImageView);
        } finally {
            sofia.addProperty("obraSocial", obraSocial);
        }
    }
}
