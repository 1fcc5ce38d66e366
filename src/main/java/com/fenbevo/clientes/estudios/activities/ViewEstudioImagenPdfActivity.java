/*
 * Shows one estudio received as an EstudioPushObject under the intent extra "detalle". An Orden is
 * downloaded as a PDF, going through an authorization screen first when it is not authorized for
 * web. An Informe downloads its PDF and, when it has an image, also fetches an image URL and shows
 * a view-image button. Each repository call goes through RxUtils' scheduler transformer and
 * reports to a private callback. PDF bodies go to savePdfBody, which shows the file at cachePath;
 * the URL callbacks store urlImagen and enable the share item, so onCreateOptionsMenu must already
 * have run when they arrive.
 */
package com.fenbevo.clientes.estudios.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.File;

import okhttp3.ResponseBody;

public class ViewEstudioImagenPdfActivity extends BaseActivity {

    public Button botonVerImagen;
    public TextView estudioParcialTextView;

    /**
     * Share item; it is null until onCreateOptionsMenu assigns it, and setUrlImagen and setUrlPdf
     * enable it.
     */
    public MenuItem menuCompartir;
    public EstudioPushObject detalle;
    public Estudio estudio;
    /**
     * Name for the copy placed in public Downloads; onCreate builds it from the order number or
     * the informe tipo plus ".pdf", so tipo "Ecografia" gives "Ecografia.pdf".
     */
    public String nombreArchivo;
    /**
     * Link inserted into the share text: the portal URL for an informe image, or the url for a
     * laboratory order.
     */
    public String urlImagen;
    public String errorMessage;

    public EstudiosRepository estudiosRepository;

    /**
     * Runs the base class's rating checks before the normal back handling closes the screen; the
     * home-up menu item also comes through here.
     */
    @Override
    public void onBackPressed() {
        this.checkRatingPrompt();
        showRatingIfNeeded();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before anything below uses estudiosRepository.
        getSwissApplication().getAppComponent().inject(this);
        // Window features have to be requested before setContentView; the platform rejects them
        // afterwards.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.estudio_imagen_pdf);
        // Fills botonVerImagen and estudioParcialTextView through the view binder.
        ButterKnife.bind(this);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.black_transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The caller must supply an EstudioPushObject under "detalle"; the adapter's item click
        // does this.
        detalle = (EstudioPushObject) getIntent().getSerializableExtra("detalle");
        estudio = detalle.getEstudio();
        // Replaces the translucent background set just above with the primary color.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));


        // Anything that is not an Orden is cast to Informe in the else branch.
        if (estudio instanceof Orden) {
            botonVerImagen.setVisibility(View.GONE);
            //Carga de PDF
            final Orden orden = (Orden) estudio;

            // A "parcial" order, in any letter case, shows the partial-result notice; a null
            // estado does not.
            if ("parcial".equalsIgnoreCase(orden.getEstado())) {
                estudioParcialTextView.setVisibility(View.VISIBLE);
            }
            // Example: numero "1234" gives the string resource's text followed by "1234.pdf".
            nombreArchivo = getString(R.string.estudio_laboratorio_swiss_medical).concat(((Orden) estudio).getNumero()).concat(".pdf");

            // Orders not authorized for web open AutorizacionEstudioActivity with request code 3
            // first; onActivityResult downloads them once authorized.
            if (orden.isAutorizaWeb()) {
                loadOrden(orden);
            } else {
                final Intent intent = new Intent(this, AutorizacionEstudioActivity.class);
                intent.putExtra("orden", orden);
                intent.putExtra("detalle", detalle);
                startActivityForResult(intent, 3);
            }
        } else {
            //Carga de informe y / o imagen
            final Informe informe = (Informe) estudio;
            nombreArchivo = ((Informe) estudio).getTipo().concat(".pdf");

            getSupportActionBar().setTitle(informe.getTipo());
            // The informe's compact fecha is converted to a short date for the subtitle.
            getSupportActionBar().setSubtitle(AndroidUtils.convertCompactToShortDate(informe.getFecha()));

            // An informe whose pdfImagen is "UNREAD", in any letter case, skips the PDF: once the
            // image URL request succeeds, the image viewer opens and this screen closes. A null
            // pdfImagen takes the PDF path.
            if (informe.getPdfImagen() != null && informe.getPdfImagen().equalsIgnoreCase("UNREAD")) {
                showProgress();
                estudiosRepository.getImageUrl(detalle, informe).compose(RxUtils.getSchedulerTransformer())
                        .subscribe(urlImagenResponse -> this.onInformeUnreadLoaded(urlImagenResponse), throwable -> this.onInformeUnreadError(throwable));
            } else {
                this.showInforme(detalle, informe);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An authorized order comes back under "orden" and loads as above; a cancel closes this
        // screen too.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                loadOrden((Orden) data.getSerializableExtra("orden"));
            } else {
                finish();
            }
        }
    }

    /**
     * Shows progress, then downloads the order PDF. A success saves and shows it and then requests
     * the share URL; a failure dismisses progress and shows the error dialog.
     */
    private void loadOrden(final Orden orden) {
        showProgress();
        estudiosRepository.downloadOrden(detalle, orden).compose(RxUtils.getSchedulerTransformer())
                .subscribe(body -> this.onOrdenPdfLoaded(orden, body), throwable -> this.onOrdenPdfError(throwable));
    }

    /**
     * Starts the PDF download and, separately, the image URL request, so their callbacks may
     * arrive in either order. Unlike loadOrden, this method shows no progress first.
     */
    public final void showInforme(final EstudioPushObject detalle, final Informe informe) {
        estudiosRepository.downloadInforme(detalle, informe).compose(RxUtils.getSchedulerTransformer())
                .subscribe(body -> this.onInformePdfLoaded(body), throwable -> this.onInformePdfError(throwable));

        // The button appears only when the informe reports an image; a click opens the viewer for
        // the current estudio.
        if (informe.getHayImagen()) {
            botonVerImagen.setVisibility(View.VISIBLE);
            botonVerImagen.setOnClickListener(view -> this.onVerImagenClick(view));
            Log.e("Estudios", "Estudios: Servicio LINEA 172");
            estudiosRepository.getImageUrl(detalle, informe).compose(RxUtils.getSchedulerTransformer())
                    .subscribe(urlImagenResponse -> this.onInformeUrlLoaded(urlImagenResponse), throwable -> this.onInformeUrlError(throwable));
        }
    }

    private void onVerImagenClick(View view) {
        this.openVisorImagen();
    }

    private void onInformeUrlLoaded(UrlImagenResponse response) throws Exception {
        this.setUrlImagen(response);
    }

    private void onInformeUrlError(Throwable throwable) throws Exception {
        Log.e("ViewEstudioPdf", "Error al generar la URL para la imagen");
        this.dismissProgress();
        this.showGenericError(true);
    }

    /**
     * This is the only place loadPdfOrden is called, so for orders the share link is requested
     * only after the PDF was downloaded.
     */
    private void onOrdenPdfLoaded(Orden orden, ResponseBody body) throws Exception {
        this.savePdfBody(body);
        this.loadPdfOrden(detalle, orden);
    }

    private void onOrdenPdfError(Throwable throwable) throws Exception {
        this.showPdfError(throwable);
    }

    /**
     * The URL response is not read; the viewer gets the estudio and detalle from openVisorImagen,
     * and finishing removes this screen from the back stack.
     */
    private void onInformeUnreadLoaded(UrlImagenResponse response) throws Exception {
        this.openVisorImagen();
        this.finish();
    }

    private void onInformeUnreadError(Throwable throwable) throws Exception {
        Log.e("ViewEstudioPdf", "Error al generar la URL para la imagen");
        this.dismissProgress();
        this.showGenericError(true);
    }

    private void onInformePdfLoaded(ResponseBody body) throws Exception {
        this.savePdfBody(body);
    }

    private void onInformePdfError(Throwable throwable) throws Exception {
        this.showPdfError(throwable);
    }

    /**
     * On success setUrlPdf stores getUrl() and enables sharing; on failure the share item is left
     * as it was and a generic error shows.
     */
    public final void loadPdfOrden(EstudioPushObject detalle, Orden orden) {
        estudiosRepository.getLaboratoryUrl(detalle, orden).compose(RxUtils.getSchedulerTransformer())
                .subscribe(urlImagenResponse -> this.onOrdenUrlLoaded(urlImagenResponse), (Throwable throwable) -> this.onOrdenUrlError(throwable));
    }

    private void onOrdenUrlLoaded(UrlImagenResponse response) throws Exception {
        this.setUrlPdf(response);
    }

    private void onOrdenUrlError(Throwable throwable) throws Exception {
        Log.e("ViewEstudioPdf", "Error al generar la URL para la imagen " + throwable.toString());
        this.dismissProgress();
        this.showGenericError(true);
    }

    public final void showPdfError(Throwable throwable) {
        this.dismissProgress();
        Log.e("ViewEstudioPdf", "Error al obtener PDF de estudio: " + throwable);
        this.showMessageDialog(R.string.error_generico, false);
    }

    /**
     * Dismisses progress, then hands the body to saveResponseBody. If that succeeds, API 21 and up
     * shows the file at cachePath in PdfViewFragment inside R.id.container. Older versions copy
     * the file to public Downloads as nombreArchivo and register it with DownloadManager as a
     * completed PDF download. A failed save shows the generic error dialog.
     */
    public void savePdfBody(ResponseBody body) {
        dismissProgress();
        if (saveResponseBody(body)) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    // getFragmentManager is the platform manager, so PdfViewFragment.newInstance
                    // must return a framework Fragment.
                    getFragmentManager().beginTransaction().replace(R.id.container, PdfViewFragment.newInstance(cachePath)).commit();
                } else {
                    // Older versions get the file copied to Downloads instead of an in-app viewer
                    try {
                        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + nombreArchivo);
                        copyFile(new File(cachePath), file);

                        final DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        // false marks the file as not scannable by the media scanner; the final
                        // true asks DownloadManager to show a completion notification.
                        downloadManager.addCompletedDownload(nombreArchivo, getString(R.string.estudio_swiss_medical),
                                false, "application/pdf", file.getAbsolutePath(), file.length(), true);
                    } catch (Exception e) {
                        // Copy and registration failures are caught here, so the outer catch only
                        // receives errors from the fragment branch.
                        showResultDialog(getString(R.string.error_generico), "Resultado", true);
                    }
                }
            } catch (Exception e) {
                Log.e(ViewEstudioImagenPdfActivity.class.toString(), e.getMessage(), e);
                showMessageDialog(R.string.error_generico, Boolean.FALSE);
            }
        } else {
            showMessageDialog(R.string.error_generico, Boolean.FALSE);
        }
    }

    /**
     * Informe image links come from getPortalUrl, while setUrlPdf uses getUrl for orders; both
     * overwrite the same urlImagen.
     */
    public void setUrlImagen(UrlImagenResponse urlImagen) {
        this.urlImagen = urlImagen.getPortalUrl();
        this.menuCompartir.setEnabled(Boolean.TRUE);
    }

    public void setUrlPdf(UrlImagenResponse urlImagen) {
        this.urlImagen = urlImagen.getUrl();
        this.menuCompartir.setEnabled(Boolean.TRUE);
    }

    /**
     * The viewer receives the estudio under "datosImagen" and the push object under "detalle".
     */
    public final void openVisorImagen() {
        final Intent intent = new Intent(this, VisorImagenActivity.class);
        intent.putExtra("datosImagen", estudio);
        intent.putExtra("detalle", detalle);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.download_pdf_menu, menu);

        // Index 1 of download_pdf_menu is taken as the share entry, so reordering that menu
        // changes which item the URL callbacks enable.
        menuCompartir = menu.getItem(1);
        menuCompartir.setVisible(true);

        return true;
    }

    @Override
    public void onDestroy() {
        // Deletes the cached PDF on every destroy, configuration changes included; a copy already
        // placed in Downloads is kept.
        File temporal = new File(cachePath);
        if (temporal.exists()) {
            temporal.delete();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home-up goes through onBackPressed so the rating checks run as for the back key.
            this.onBackPressed();
            return true;
        } else if (id == R.id.action_download) {
            GoogleAnalytics.logEvent2(this, "AND_ESTUDIOS_DESCARGAREST");
            try {
                // Same copy-and-register steps as the older-version path in savePdfBody, but a
                // failure here shows the download-result dialog.
                File destinoArchivo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + nombreArchivo);
                copyFile(new File(cachePath), destinoArchivo);

                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                downloadManager.addCompletedDownload(nombreArchivo, getString(R.string.estudio_swiss_medical),
                        false, "application/pdf", destinoArchivo.getAbsolutePath(), destinoArchivo.length(), true);
            }catch(Exception e) {
                errorMessage = getString(R.string.error_generico);
                showResultDialog(errorMessage, getString(R.string.resultado_descarga), false);
                Log.e("TAG", "onOptionsItemSelected: ", e);
                System.out.println(e.toString());
            }
        } else if (id == R.id.action_share) {
            GoogleAnalytics.logEvent2(this, "AND_ESTUDIOS_COMPARTIREST");

            // The text is title, blank line, body, blank line, urlImagen, blank line, footer,
            // separated with the system line separator; the share item is enabled only after a URL
            // callback sets urlImagen.
            final Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.estudios_share_subject));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.estudios_share_message_title) +
                            System.getProperty("line.separator") +
                            System.getProperty("line.separator") +
                            getString(R.string.estudios_share_message_body) +
                            System.getProperty("line.separator") +
                            System.getProperty("line.separator") +
                            urlImagen + System.getProperty("line.separator") +
                            System.getProperty("line.separator") +
                            getString(R.string.estudios_share_message_footer));
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Compartir con..."));
        }

        // The download and share branches fall through to the superclass result instead of
        // returning true.
        return super.onOptionsItemSelected(item);
    }

}
