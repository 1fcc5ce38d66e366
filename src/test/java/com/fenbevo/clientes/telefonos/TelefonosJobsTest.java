/*
 * Tests the useful phones screen. It covers the list reached from the side menu, dialing a row
 * after its confirmation, the fifteen-day keeping of the list, and the WhatsApp row that registers
 * the member's number before opening a chat. telefonos opens the screen, waits for rows and lays
 * out the RecyclerView so that rows have view holders. drainStarted clears intents started
 * earlier, so a wait for the next started activity catches the one the click caused. The WhatsApp
 * tests set up the device through Robolectric shadows: the READ_PHONE_STATE permission, the line
 * number and a resolvable WhatsApp activity.
 */
package com.fenbevo.clientes.telefonos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TelefonosJobsTest extends AppTest {

    static TelefonosUtilesFragment telefonos(SwissSideMenuActivity home) {
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_utiles));
        // Waits for the fragment, its adapter and at least one row, in that order; && keeps the
        // casts behind the instanceof check.
        waitFor("the useful phones", () -> home.currentFragment instanceof TelefonosUtilesFragment
                && ((TelefonosUtilesFragment) home.currentFragment).adapter != null
                && ((TelefonosUtilesFragment) home.currentFragment).adapter.getItemCount() > 0);
        TelefonosUtilesFragment f = (TelefonosUtilesFragment) home.currentFragment;
        // measure(0, 0) passes UNSPECIFIED specs. The 1000x4000 layout is tall so that the last
        // row, WhatsApp, also gets a view holder for the n2 tests.
        f.mRecyclerView.measure(0, 0);
        f.mRecyclerView.layout(0, 0, 1000, 4000);
        return f;
    }

    /**
     * Depth-first search of a view tree, visiting children in index order. It returns the first
     * EditText found, or null when the tree holds none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Drops the screens the app started before (the home's permission request). */
    private static void drainStarted() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void n1_usefulPhonesAndCall() {
        SwissSideMenuActivity home = loginHome();
        TelefonosUtilesFragment f = telefonos(home);
        int count = f.adapter.getItemCount();
        // The last item is WhatsApp, which the n2 tests click at position count - 1.
        assertEquals("WhatsApp", f.adapter.items.get(count - 1).getNombre());
        assertTrue(screen(home).contains("Emergencias"));
        // Clears earlier starts so that the dialer wait below catches the intent from this click.
        drainStarted();

        // N1: a row asks, then dials its number.
        f.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes that intent from the queue, so it could not be fetched a second time.
        Intent[] dial = new Intent[1];
        waitFor("the dialer", () -> (dial[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        // The dial intent holds the first row's default number: a value V gives tel:V.
        assertEquals("tel:" + f.adapter.items.get(0).getValorPorDefault(), dial[0].getDataString());

        // The list is kept 15 days: a change on the server does not show on the next visit.
        backend.data().getAsJsonArray("telefonos").remove(0);
        // Going home and back recreates the phones screen. The row count stays the same although
        // the backend dropped a phone.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_home));
        assertEquals(count, telefonos(home).adapter.getItemCount());

        // Fifteen days on, the list is fetched again.
        android.content.SharedPreferences prefs = app().getSharedPreferences("notificaciones", android.content.Context.MODE_PRIVATE);
        long stored = prefs.getLong("datos_actualizados_telefonos", -1);
        assertTrue(stored > 0);
        // Backdating the stored time by 15 days (1,296,000,000 ms) makes the next visit fetch the
        // list again.
        prefs.edit().putLong("datos_actualizados_telefonos", stored - 15L * 24 * 60 * 60 * 1000).commit();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_home));
        // The fetched list lacks the phone removed from the backend, so count - 1 rows.
        assertEquals(count - 1, telefonos(home).adapter.getItemCount());
    }

    @Test
    public void n2_whatsappRegistersMyNumber() {
        SwissSideMenuActivity home = loginHome();
        TelefonosUtilesFragment f = telefonos(home);
        int count = f.adapter.getItemCount();
        drainStarted();

        // N2: the WhatsApp row; no line number on the device, so the member types it; it is registered, then the chat opens.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String chat = "https://api.whatsapp.com/send?phone=5491155550000";
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Conversation";
        // Robolectric's package manager resolves nothing for an intent without a matching
        // ResolveInfo. This entry makes the chat intent, with its package set to com.whatsapp,
        // resolvable.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(chat)).setPackage("com.whatsapp"), whatsapp);
        f.mRecyclerView.findViewHolderForAdapterPosition(count - 1).itemView.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The member types a local number, 1166667777, into the dialog's first EditText.
        editText(ask.getWindow().getDecorView()).setText("1166667777");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] open = new Intent[1];
        waitFor("the WhatsApp chat", () -> (open[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(chat, open[0].getDataString());
        assertEquals("com.whatsapp", open[0].getPackage());
        // The backend's redesSociales must then hold 5491166667777, which is the typed 1166667777
        // with 549 in front.
        assertTrue(backend.data().getAsJsonArray("redesSociales").toString().contains("5491166667777"));
    }

    @Test
    public void n2_whatsappRegistersTheDevicesOwnLine() {
        SwissSideMenuActivity home = loginHome();
        TelefonosUtilesFragment f = telefonos(home);
        drainStarted();

        // N2 on a device that knows its own line (international format): that number is registered
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The device reports a line in international format, +5491155556666, so no dialog is
        // clicked in this test.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+5491155556666");
        f.mRecyclerView.findViewHolderForAdapterPosition(f.adapter.getItemCount() - 1).itemView.performClick();
        // Waits on a prefix of the number; the exact value is checked below.
        waitFor("the number registered", () -> backend.data().getAsJsonArray("redesSociales").toString().contains("549115555666"));
        JsonArray registered = backend.data().getAsJsonArray("redesSociales");
        // The last registered entry is the line without its plus sign: +5491155556666 becomes
        // 5491155556666.
        assertEquals("5491155556666", registered.get(registered.size() - 1).getAsJsonObject().get("usuarioRedSocial").getAsString());
    }
}
