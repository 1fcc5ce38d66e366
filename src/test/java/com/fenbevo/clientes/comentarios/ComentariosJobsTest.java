/*
 * Tests the comment form reached from the useful-phones screen. The openComment helper signs in,
 * opens that screen and taps its send-comment control, so each test must call it before taking the
 * comment activity. Each test then fills the text and phone fields and fires the send menu action
 * directly. It checks either what the backend stored or which dialog is left on screen after the
 * activity is recreated mid-send.
 */
package com.fenbevo.clientes.comentarios;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.activities.ComentarioActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class ComentariosJobsTest extends AppTest {

    /** Laura's useful phones → "send a comment". */
    private static void openComment() {
        // loginHome returns the signed-in side-menu screen, and the navigation item is selected in
        // code, not tapped, to show the useful-phones fragment.
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_utiles));
        // The fragment and its button appear asynchronously, so this polls until both exist;
        // clicking before then would dereference a null.
        waitFor("the useful phones", () -> home.currentFragment instanceof TelefonosUtilesFragment
                && ((TelefonosUtilesFragment) home.currentFragment).enviarComentario != null);
        ((TelefonosUtilesFragment) home.currentFragment).enviarComentario.performClick();
    }

    @Test
    public void n3_sendComment() {
        openComment();
        // The click starts the comment activity, and next() is cast to it; a different activity
        // here fails with a ClassCastException.
        ComentarioActivity c = (ComentarioActivity) next();
        c.comentarioEditText.setText("Muy buena atención en la sucursal");
        // A phone shorter than 6 digits is refused and nothing is sent.
        c.telefonoEditText.setText("12345");
        // A RoboMenuItem carrying the send id drives the same handler a toolbar tap would, without
        // building the menu.
        c.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_comment));
        // Five digits fall under the six-digit minimum, so the phone layout must carry an error
        // and the activity must stay open.
        assertNotNull(c.telefonoTextLayout.getError());
        assertFalse(c.isFinishing());
        // Ten digits pass the length check, so this second send goes through.
        c.telefonoEditText.setText("1155551234");
        c.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_comment));
        // Sending finishes asynchronously, so the test waits until the activity finishes before
        // reading the backend's stored comments.
        waitFor("the comment sent", c::isFinishing);
        assertTrue(backend.data().getAsJsonArray("comentarios").toString().contains("Muy buena atención en la sucursal"));
    }

    /** N3: the screen turned while the comment is on its way; the cancelled send shows no retry dialog. */
    @Test
    public void n3_turnWhileSending() {
        openComment();
        // A second controller is built from the intent openComment started and set up through
        // resume, because recreate() needs a controller.
        ActivityController<ComentarioActivity> screen = Robolectric.buildActivity(ComentarioActivity.class, startedIntent()).setup();
        ComentarioActivity c = screen.get();
        c.comentarioEditText.setText("Muy buena atención en la sucursal");
        c.telefonoEditText.setText("1155551234");
        c.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_comment));
        // This keeps the dialog shown when the send starts so that it can be compared after the
        // turn.
        Dialog progress = ShadowDialog.getLatestDialog();
        // recreate() destroys and rebuilds the activity while the request is still pending, which
        // cancels that send.
        screen.recreate();
        waitForLateAnswer("the send's end");
        // The latest dialog must still be the one shown when the send started: a retry dialog from
        // the cancelled send would have replaced it.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }
}
