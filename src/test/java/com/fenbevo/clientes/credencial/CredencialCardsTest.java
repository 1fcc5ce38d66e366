/*
 * Tests the credential cards, both the small ones on the home screen and the full list opened from
 * the side menu. The holderCard helper navigates to the list, lays it out, checks that there is
 * one card per member and returns the first card, which several tests build on. The tests check
 * token generation (on the backend and inside the drawn QR), the storage prompt on first open,
 * sharing through the chooser, selfie replacement, refusal of a shortened document, and the
 * full-screen codes. decode and read turn an app-drawn bitmap back into text with zxing.
 */
package com.fenbevo.clientes.credencial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.credencial.activities.ConfirmarFotoCredencialActivity;
import com.fenbevo.clientes.credencial.activities.DataSharedCredentialActivity;
import com.fenbevo.clientes.credencial.activities.GenerarTokenCredencialActivity;
import com.fenbevo.clientes.credencial.activities.InstruccionesCredencialActivity;
import com.fenbevo.clientes.credencial.activities.PhotoSelfieCredencialActivity;
import com.fenbevo.clientes.credencial.activities.VerCredencialFullActivity;
import com.fenbevo.clientes.credencial.adapters.CredencialesRecyclerViewAdapter;
import com.fenbevo.clientes.credencial.fragments.Credencial2Fragment;
import com.fenbevo.clientes.home.adapters.CredencialesHomeRecyclerViewAdapter;
import com.fenbevo.clientes.home.fragments.HomeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class CredencialCardsTest extends AppTest {

    /** The side menu's credentials entry, its list laid out, and the holder's card. */
    private static CredencialesRecyclerViewAdapter.IntegranteViewHolder holderCard(SwissSideMenuActivity home) {
        // The family credentials must be loaded before the list is opened, or the card count below
        // would not match.
        waitForFamilyCredentials();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_credenciales_provisorias));
        waitFor("the credentials", () -> home.currentFragment instanceof Credencial2Fragment
                && ((Credencial2Fragment) home.currentFragment).recyclerView != null);
        Credencial2Fragment f = (Credencial2Fragment) home.currentFragment;
        RecyclerView list = f.recyclerView;
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // There must be one adapter item for each member held by the fragment.
        assertEquals(f.miembros.size(), list.getAdapter().getItemCount());
        // The list's texts must include the second member's credential number, not only the
        // holder's.
        assertTrue(texts(list).contains("1123456702"));
        return (CredencialesRecyclerViewAdapter.IntegranteViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    /** C1 the family's cards; C3 the holder's rotating token: saved on the backend and in the QR zxing drew. */
    @Test
    public void c1_c3_familyCredentialsAndToken() throws Exception {
        SwissSideMenuActivity home = loginHome();
        waitForFamilyCredentials(); // the home's card of the son, with no credential yet: the inactive card, to activate it
        CredencialesHomeRecyclerViewAdapter cards = (CredencialesHomeRecyclerViewAdapter) ((HomeFragment) home.currentFragment).cardProvider.getCredentialCard().getAdapter();
        // The holder is created and bound by hand for position 3, with a throwaway FrameLayout as
        // parent, so the card can be read without laying out the home screen.
        RecyclerView.ViewHolder tomas = cards.createViewHolder(new FrameLayout(home), cards.getItemViewType(3));
        cards.bindViewHolder(tomas, 3);
        assertEquals("Tomás Gómez", ((CredencialesHomeRecyclerViewAdapter.ViewHolderCredencial) tomas).nameText.getText().toString());
        CredencialesRecyclerViewAdapter.IntegranteViewHolder card = holderCard(home);
        assertEquals("1123456701", card.credentialNumber.getText().toString());

        card.generateTokenText.performClick();
        GenerarTokenCredencialActivity token = (GenerarTokenCredencialActivity) next();
        waitFor("the token", () -> token.tokenNumber.getVisibility() == View.VISIBLE && token.tokenNumber.getText().length() > 0);
        String shown = token.tokenNumber.getText().toString();
        // The shown token must be exactly three digits and must not start with "5".
        assertTrue(shown, shown.matches("[0-9]{3}") && !shown.startsWith("5"));
        JsonArray saved = backend.data().getAsJsonArray("tokensCredencial");
        // The most recently saved token must match the one shown and belong to the holder's
        // credential.
        JsonObject last = saved.get(saved.size() - 1).getAsJsonObject();
        assertEquals(shown, last.get("token").getAsString());
        assertEquals("1123456701", last.get("creden").getAsString());

        // The QR image is decoded back to text to check that it embeds the credential, the token
        // and the document number.
        String qr = decode(((BitmapDrawable) token.qrBarcodeImageView.getDrawable()).getBitmap());
        assertTrue(qr, qr.contains("\"credencial\":\"1123456701\"") && qr.contains("\"token\":\"" + shown + "\"")
                && qr.contains("\"nro\":\"28123456\""));
    }

    /** C1 on a first open of the credentials, storage never asked: the system's prompt, not the app-settings dialog. */
    @Test
    public void c1_firstOpenAsksForStorage() {
        SwissSideMenuActivity home = loginHome();
        // The string resource passed in is the app-settings message, which the test's Javadoc says
        // must not be shown on a first request.
        assertAsksWithThePrompt(home, Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> holderCard(home), R.string.permission_storage_settings);
    }

    /**
     * C4: the holder shares her credential; the backend gets the request and the link goes to the share sheet.
     * C6: from the same card she replaces her selfie with a picture from the camera; the backend stores it.
     */
    @Test
    public void c4_c6_shareCredentialAndReplaceSelfie() throws Exception {
        SwissSideMenuActivity home = loginHome();
        CredencialesRecyclerViewAdapter.IntegranteViewHolder card = holderCard(home);
        card.shareText.performClick();
        DataSharedCredentialActivity share = (DataSharedCredentialActivity) next();
        share.nombre.setText("Ana Ruiz");
        share.documento.setText("30111222");
        // Sharing both records a request on the backend and starts a chooser that wraps an
        // ACTION_SEND intent.
        share.sharedbutton.performClick();
        Intent[] chooser = {startedIntent()};
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        JsonArray sent = backend.data().getAsJsonArray("compartidas");
        JsonObject req = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("30111222", req.get("externoNumeroDocumento").getAsString());
        // The backend request's "12" loan hours must match the "12 horas" in the shared text, and
        // the link must end with the request's id.
        assertEquals("12", req.get("prestamoHorasComparte").getAsString());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("credenciales/compartidas/" + req.get("id").getAsString()));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("12 horas"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Gómez te compartió su credencial"));

        // Camera and storage must be granted before the selfie flow; the card's edit control must
        // already be visible.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(View.VISIBLE, card.selfieEditCard.getVisibility());
        card.photoLayout.performClick();
        ((InstruccionesCredencialActivity) next()).photoButton.performClick();
        PhotoSelfieCredencialActivity camera = (PhotoSelfieCredencialActivity) next();
        camera.photoButton.performClick();
        // DeviceCamera.shoot delivers a 1000 x 800 picture as if the camera had taken it.
        DeviceCamera.shoot(camera.camera, Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888));
        ((ConfirmarFotoCredencialActivity) next()).okButton.performClick();
        // After the replacement is confirmed, the next intent asks to show the credentials.
        assertTrue(startedIntent().getBooleanExtra("showCredentials", false));
        JsonObject hers = backend.data().getAsJsonArray("credencialesDigitales").get(0).getAsJsonObject();
        assertEquals("01", hers.get("inte").getAsString());
        // The first digital-credential record is hers ("01"); one modification is counted and the
        // new selfie has a non-zero size.
        assertEquals(1, hers.get("cantidadModificaciones").getAsInt());
        assertTrue(hers.getAsJsonObject("selfie").get("sizeInBytes").getAsInt() > 0);
    }

    /** C4: a document shortened again after it was complete isn't shared; the completed one is. */
    @Test
    public void c4_aDocumentShortenedAgainIsNotShared() {
        SwissSideMenuActivity home = loginHome();
        holderCard(home).shareText.performClick();
        DataSharedCredentialActivity share = (DataSharedCredentialActivity) next();
        share.nombre.setText("Ana Ruiz");
        share.documento.setText("30111222");
        // Cutting the complete number down to four digits must stop the share that follows; the
        // complete number entered next goes through.
        share.documento.setText("3011");
        share.sharedbutton.performClick();
        share.documento.setText("30111223");
        share.sharedbutton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, startedIntent().getAction());
        // No stored request may carry the shortened number.
        for (com.google.gson.JsonElement e : backend.data().getAsJsonArray("compartidas")) {
            assertNotEquals("3011", e.getAsJsonObject().get("externoNumeroDocumento").getAsString());
        }
    }

    /** C2: the husband's card on Home opens his credential full screen, with his barcode and QR drawn by zxing. */
    @Test
    public void c2_fullScreenCredentialWithCodes() throws Exception {
        SwissSideMenuActivity home = loginHome();
        // The wait covers both the adapter and the second member's credential, because the card at
        // position 1 needs his credential data.
        waitFor("the home credentials", () -> home.currentFragment instanceof HomeFragment
                && ((HomeFragment) home.currentFragment).cardProvider.getCredentialCard().getAdapter() != null
                && app().getFamilyGroup().get(1).getCredencialDigital() != null);
        CredencialesHomeRecyclerViewAdapter cards = (CredencialesHomeRecyclerViewAdapter)
                ((HomeFragment) home.currentFragment).cardProvider.getCredentialCard().getAdapter();
        RecyclerView.ViewHolder martin = cards.createViewHolder(new FrameLayout(home), cards.getItemViewType(1));
        cards.bindViewHolder(martin, 1);
        martin.itemView.performClick();

        VerCredencialFullActivity full = (VerCredencialFullActivity) next();
        assertEquals("1123456702", full.credencialTextView.getText().toString());
        assertTrue(screen(full), screen(full).contains("DNI: 27987654"));
        // The codes are drawn asynchronously, so the test waits for the QR drawable to appear.
        waitFor("the codes", () -> ((ImageView) full.findViewById(R.id.qrBarcode)).getDrawable() != null);
        String qr = decode(((BitmapDrawable) ((ImageView) full.findViewById(R.id.qrBarcode)).getDrawable()).getBitmap());
        assertTrue(qr, qr.contains("\"credencial\":\"1123456702\"") && qr.contains("\"nro\":\"27987654\""));
        // The barcode must decode as Code 128 to the credential number itself.
        assertEquals("1123456702", read(((BitmapDrawable) ((ImageView) full.findViewById(R.id.credencial_codigo_barras)).getDrawable()).getBitmap(), new Code128Reader()));
        JsonArray saved = backend.data().getAsJsonArray("tokensCredencial");
        // Opening the full screen also saves a token on the backend for this credential.
        assertEquals("1123456702", saved.get(saved.size() - 1).getAsJsonObject().get("creden").getAsString());
    }

    /** Reads a QR the app drew (transparent where light) with zxing's decoder. */
    public static String decode(Bitmap b) throws Exception {
        return read(b, new QRCodeReader());
    }

    /** Reads a code the app drew (transparent where light) with the given zxing reader. */
    static String read(Bitmap b, Reader reader) throws Exception {
        // Every pixel is copied out as ARGB ints, row by row, with a stride equal to the width.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // RGBLuminanceSource ignores alpha, so transparent 0x00000000 would read as black; any
        // pixel with alpha 0 becomes opaque white 0xFFFFFFFF, and the others stay as they are.
        for (int i = 0; i < px.length; i++) {
            px[i] = (px[i] >>> 24) == 0 ? 0xFFFFFFFF : px[i];
        }
        // Drawn, not photographed: read as a pure code, as the detector alone misses some QR contents.
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
