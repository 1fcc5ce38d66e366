/*
 * Drives the coverage part of the app through Robolectric against the shared test backend. Each
 * test signs in, opens the coverage screen from the side menu and follows its links. openCoverage,
 * shownPdf and downloadedPlanPdf are the shared steps. The first waits until both requests behind
 * the coverage screen have answered, the second reads the PDF that a viewer activity cached, and
 * the third triggers the menu download and checks that the saved file reached the system's
 * downloads. Storage permission is granted before any download, because the download writes to the
 * public Downloads folder.
 */
package com.fenbevo.clientes.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.fenbevo.clientes.AppTest;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.plan.activities.ContenedorCertificadoCovidActivity;
import com.fenbevo.clientes.plan.activities.InformacionActivity;
import com.fenbevo.clientes.plan.activities.ViewPlanPdfActivity;
import com.fenbevo.clientes.plan.fragments.MiCoberturaFragment;
import com.fenbevo.clientes.plan.fragments.MiPlanActivity;
import com.fenbevo.clientes.plan.fragments.MiembrosCertificado;
import com.fenbevo.clientes.plan.fragments.PdfCertificadoCovid;

import org.junit.Test;

import java.io.File;

public class PlanJobsTest extends AppTest {

    static MiCoberturaFragment openCoverage(SwissSideMenuActivity home) {
        // Calls the activity's drawer selection handler directly with the plan item, instead of
        // tapping the drawer.
        home.onNavigationItemSelected(home.navigationView.getMenu().findItem(R.id.nav_mi_plan));
        // the discounts and the extras arrive from two requests, in either order
        waitFor("the coverage", () -> home.currentFragment instanceof MiCoberturaFragment
                && screen(home).contains("40% de descuento") && screen(home).contains("Sepelio"));
        // The wait above requires the current fragment to be a MiCoberturaFragment, so the cast
        // cannot fail here.
        return (MiCoberturaFragment) home.currentFragment;
    }

    /** Waits for the PDF the screen shows and gives the text of the file it saved for it. */
    static String shownPdf(Activity a) throws Exception {
        // Polls the platform fragment manager, not the support one, for the viewer in the
        // container. cachePath is read only after the viewer appears.
        waitFor("the PDF", () -> a.getFragmentManager().findFragmentById(R.id.container) instanceof PdfViewFragment);
        // cachePath belongs to BaseActivity, so the activity passed in must extend it or this cast
        // throws.
        return pdfText(new File(((BaseActivity) a).cachePath));
    }

    /** The menu's download: Downloads/plan.pdf, handed to the system's downloads. */
    static String downloadedPlanPdf(Activity a) throws Exception {
        shadowOf(a).clickMenuItem(R.id.action_download);
        // The path is fixed rather than taken from the activity. Both the sepelio document and the
        // plan's own PDF are therefore expected under this one name.
        File plan = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "plan.pdf");
        String text = pdfText(plan);
        // The file is read first, and only then is it checked as registered with the system's
        // downloads.
        assertTrue(inDownloads(plan));
        return text;
    }

    @Test
    public void m1_m2_coverageDiscountsAndTheirPdfs() throws Exception {
        // Granted before signing in, so the downloads below can write to public storage.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SwissSideMenuActivity home = loginHome();
        MiCoberturaFragment cobertura = openCoverage(home);
        // 310 is the plan number. The same number is expected again in the plan PDF and in the
        // COVID certificate below.
        assertTrue(screen(home), screen(home).contains("310"));

        // a coverage document by name (Base64 answer)
        cobertura.sepelioLayout.performClick();
        ViewPlanPdfActivity sepelio = (ViewPlanPdfActivity) next();
        assertTrue(shownPdf(sepelio).contains("Cobertura "));
        // The returned text is not checked here, but the call still asserts that plan.pdf was
        // handed to the downloads.
        downloadedPlanPdf(sepelio);

        // a plan's document with its discount
        cobertura.otrasPrestacionesLayout.performClick();
        ViewPlanPdfActivity prestaciones = (ViewPlanPdfActivity) next();
        // "descuento 0" sets this document apart from the plan PDF, whose text carries "descuento
        // 40".
        assertTrue(shownPdf(prestaciones).contains("descuento 0"));
    }

    @Test
    public void m3_m4_planInformationSpecialtiesAndCovidCertificate() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SwissSideMenuActivity home = loginHome();
        MiCoberturaFragment cobertura = openCoverage(home);

        cobertura.miPlanLayout.performClick();
        MiPlanActivity plan = (MiPlanActivity) next();
        // Reading getGroupCount before the adapter exists would throw a NullPointerException, so
        // the test waits for it first.
        waitFor("the plan's specialties", () -> plan.especialidadesAdapter != null);
        assertEquals(4, plan.especialidadesAdapter.getGroupCount());
        assertTrue(screen(plan), screen(plan).contains("Pediatría"));
        // The information screen is opened from the menu. The activity returned by next() carries
        // the plan's reference text as the EXTRA_TEXTO extra.
        shadowOf(plan).clickMenuItem(R.id.action_informacion);
        // the plan's references go to the information screen
        assertEquals("Sin copagos en consultas.", next().getIntent().getStringExtra(InformacionActivity.EXTRA_TEXTO));
        assertTrue(downloadedPlanPdf(plan).contains("Cobertura plan 310 - descuento 40"));

        // M4: the COVID coverage certificate for a member
        assertEquals(View.VISIBLE, cobertura.coberturaLayout.getVisibility());
        cobertura.coberturaLayout.performClick();
        ContenedorCertificadoCovidActivity certificado = (ContenedorCertificadoCovidActivity) next();
        // The certificate screen holds a navigation host. The member list is that host's primary
        // navigation fragment, reached through the host's child fragment manager.
        Fragment host = certificado.getSupportFragmentManager().findFragmentById(R.id.nav_host_certificado_covid);
        MiembrosCertificado miembros = (MiembrosCertificado) host.getChildFragmentManager().getPrimaryNavigationFragment();
        ListView list = miembros.listView;
        // Robolectric does not lay views out on its own, so the list is measured and laid out at
        // 1080x1920. Without this, getChildAt(0) would return null and there would be no row to
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicks position 0, with id 0, which is the first member listed.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The condition reads the primary navigation fragment again on every check, so it sees the
        // navigation to PdfCertificadoCovid once it happens.
        waitFor("the certificate", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PdfCertificadoCovid);
        String texto = ((PdfCertificadoCovid) host.getChildFragmentManager().getPrimaryNavigationFragment()).textViewCertificate.getText().toString();
        // The certificate must name the member, show her document number and show the plan number
        // 310.
        assertTrue(texto, texto.contains("Gómez, Laura") && texto.contains("DU 28123456") && texto.contains("310"));
    }
    @Test
    public void m4_theCertificateIsOfferedOnlyToEnabledMembers() {
        // Jorge's status is "Activo", not "Habilitado"
        MiCoberturaFragment cobertura = openCoverage(loginHome(JORGE, JORGE_PASSWORD));
        // GONE rather than INVISIBLE, so the row is hidden and takes no space.
        assertEquals(View.GONE, cobertura.coberturaLayout.getVisibility());
    }
}
