package com.fenbevo.clientes.credencialOffLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.OffNetworkConnectionActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.CredencialCardsTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CredencialOfflineTest extends AppTest {

    /** The screen's credential QR, read back with zxing. */
    private static String qr(ImageView view) throws Exception {
        return CredencialCardsTest.decode(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /**
     * C9: the network drops on the home screen: the offline screen lists the family (the son without a credential
     * yet, with no photo) and shows the husband's credential and a token QR with no backend. C8: back on the login
     * screen, the offline credential button lists the stored credentials; the husband's credential screen logs in
     * again with the stored login and saves his token on the backend.
     */
    @Test
    public void c9_c8_offlineCredentialOnNetworkLossAndFromLogin() throws Exception {
        SwissSideMenuActivity home = loginHome();
        waitForFamilyCredentials();

        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.connectionReceiver.onReceive(home, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ActivityController<OffNetworkConnectionActivity> offScreen = Robolectric.buildActivity(OffNetworkConnectionActivity.class, startedIntent()).setup();
        OffNetworkConnectionActivity off = offScreen.get();
        assertEquals(4, off.members.size());
        offScreen.pause().resume(); // it listens for the connection's return with one receiver, however often resumed
        assertEquals(1, shadowOf(app()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver.getClass().getEnclosingClass() == OffNetworkConnectionActivity.class).count());
        ((ViewGroup) ((ViewGroup) off.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        AfiliadosOffLineActivity list = (AfiliadosOffLineActivity) next();
        list.listView_miembros.performItemClick(null, 1, 1);
        ContenedorCredencialSinRedActivity sinRed = (ContenedorCredencialSinRedActivity) next();
        assertEquals("1123456702", sinRed.credencialTextView.getText().toString());
        assertTrue(screen(sinRed), screen(sinRed).contains("DNI: 27987654") && screen(sinRed).contains("OSFEN"));
        sinRed.generarTokenTextView.performClick();
        String token = sinRed.numeroTokenTextView.getText().toString();
        assertTrue(token, token.matches("5[0-9]{2}"));
        String shown = qr(sinRed.qrBarcodeImageView);
        assertTrue(shown, shown.contains("\"credencial\":\"1123456702\"") && shown.contains("\"token\":\"" + token + "\""));

        reachLogin().findViewById(R.id.credential_offline_button).performClick();
        AfiliadosOffLineActivity stored = (AfiliadosOffLineActivity) next();
        assertEquals(3, stored.adapter.getCount()); // the son has none to keep
        stored.listView_miembros.performItemClick(null, 1, 1);
        ContenedorCredencialActivity online = (ContenedorCredencialActivity) next();
        assertTrue(screen(online), screen(online).contains("DNI: 27987654"));
        online.generarTokenTextView.performClick();
        waitFor("the saved token", () -> online.qrBarcodeImageView.getVisibility() == View.VISIBLE);
        JsonArray saved = backend.data().getAsJsonArray("tokensCredencial");
        JsonObject last = saved.get(saved.size() - 1).getAsJsonObject();
        assertEquals("1123456702", last.get("creden").getAsString());
        assertEquals(online.numeroTokenTextView.getText().toString(), last.get("token").getAsString());
        assertTrue(qr(online.qrBarcodeImageView).contains("\"token\":\"" + last.get("token").getAsString() + "\""));
    }
}
