package com.fenbevo.clientes.comentarios;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.comentarios.activities.ComentarioActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.telefonos.fragments.TelefonosUtilesFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class ComentariosJobsTest extends AppTest {

    @Test
    public void n3_sendComment() {
        SwissSideMenuActivity home = loginHome();
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_utiles));
        waitFor("the useful phones", () -> home.currentFragment instanceof TelefonosUtilesFragment
                && ((TelefonosUtilesFragment) home.currentFragment).enviarComentario != null);
        ((TelefonosUtilesFragment) home.currentFragment).enviarComentario.performClick();
        ComentarioActivity c = (ComentarioActivity) next();
        c.comentarioEditText.setText("Muy buena atención en la sucursal");
        // A phone shorter than 6 digits is refused and nothing is sent.
        c.telefonoEditText.setText("12345");
        c.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_comment));
        assertNotNull(c.telefonoTextLayout.getError());
        assertFalse(c.isFinishing());
        c.telefonoEditText.setText("1155551234");
        c.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_comment));
        waitFor("the comment sent", c::isFinishing);
        assertTrue(backend.data().getAsJsonArray("comentarios").toString().contains("Muy buena atención en la sucursal"));
    }
}
