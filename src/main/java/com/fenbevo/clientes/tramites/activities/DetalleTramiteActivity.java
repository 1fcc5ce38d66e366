/*
 * Shows the details of one Tramite taken from the launching Intent under the key "tramite". It
 * styles the status badge and the explanation text according to that status, and lets the user
 * fetch and view the related PDF or open the dialer. onCreate fills the views and decides whether
 * the PDF button appears. A click on that button enqueues a TramitesService.showPdf call with this
 * activity as the Retrofit callback. onResponse then either embeds a PdfViewFragment over the
 * cached file and reveals the download menu item, or copies the file into the public Downloads
 * folder. onResponse, the download menu action and onDestroy all share the cached file at
 * cachePath.
 */
package com.fenbevo.clientes.tramites.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.service.SwissServiceBuilder;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.tramites.entities.DocumentosResponse;
import com.fenbevo.clientes.tramites.entities.EstadoResult;
import com.fenbevo.clientes.tramites.entities.RequestShowPDF;
import com.fenbevo.clientes.tramites.entities.Tramite;
import com.fenbevo.clientes.tramites.services.TramitesService;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both as the Retrofit Callback for the PDF request and as the CancelAction handed to
 * showRetryDialog, so cancelling a retry leaves the screen through onCancel.
 */
public class DetalleTramiteActivity extends BaseActivity implements Callback<ResponseBody>, BaseActivity.CancelAction {

    /**
     * Read from the Intent in onCreate. Every later method assumes it is non-null, and several
     * also assume getTipo() is non-null.
     */
    public Tramite tramite;
    /**
     * Stays null unless the tramite carries an EstadoResult. When it is set, it can add the
     * explanation and the document list and can force the PDF button visible.
     */
    public EstadoResult estadoResult;
    /**
     * The view fields from here to collapsingToolbar are filled by
     * DetalleTramiteActivity$$ViewBinder during ButterKnife.bind, so they are null before that
     * call in onCreate.
     */
    public Button botonVerPDF;
    public Button botonDetalle;
    public Button botonLlamar;
    public TextView numeroTramite;
    public TextView tipoTramite;
    public TextView estadoTramite;
    public TextView fechaTramite;
    public TextView aclaracionTramite;
    public TextView tituloAPresentar;
    public TextView listaDocumentos;
    public Toolbar toolbar;
    public TextView para;
    public TextView canal;
    public CollapsingToolbarLayout collapsingToolbar;
    public TramitesService tramitesService;
    /**
     * Holds the latest showPdf call. The callbacks receive the call directly and pass it to
     * showRetryDialog for a retry.
     */
    public Call<ResponseBody> downloadCall;
    /**
     * Every copy into Downloads, from onResponse or from the menu action, uses this one fixed name
     * and therefore the same target path.
     */
    public String pdfFileName = "TramiteEjemplo.pdf";
    /**
     * Supplies the prepaga, contra and inte values sent with every PDF request.
     */
    public MiembroGrupoFamiliar familiarMember;

    /**
     * Kept so onResponse can reveal item 0. onResponse relies on onCreateOptionsMenu having
     * stored the menu here first.
     */
    public Menu optionsMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before anything else because onResponse, the download action and onDestroy all build
        // a File from this path, which is the cachePath field inherited from BaseActivity.
        cachePath = getCacheDir() + File.separator + "tmp.pdf";
        tramitesService = SwissServiceBuilder.createService(TramitesService.class);
        setContentView(R.layout.tramite_detalle_activity);

        // Must come before setSupportActionBar(toolbar) and every view access below, since those
        // fields are still null until the binding runs.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));

        familiarMember=getDatosPersonales().getInte();
        collapsingToolbar.setTitle("");
        // Precondition: the Intent must carry a Serializable Tramite under "tramite". Without it,
        // the next line throws NullPointerException.
        tramite = (Tramite) getIntent().getSerializableExtra("tramite");

        tipoTramite.setText(tramite.getTipo());
        para.setText(this.tramite.getAfiliado());

        // A missing status is treated as "Pendiente", so the Pendiente branch below also handles
        // tramites that have no status.
        String estado = this.tramite.getEstado();
        if (estado == null) {
            estado = "Pendiente";
        }

        fechaTramite.setText(this.tramite.getFechaTramite());
        getSupportActionBar().setTitle(this.tramite.getTipo());
        
        if (this.tramite.getEstadoResult() != null) {
            estadoResult = this.tramite.getEstadoResult();
        }
        
        numeroTramite.setText(getString(R.string.tramite_numero, this.tramite.getNumero()));

        // Appends the subtype only when it is non-null and non-empty. For example, tipo "X" with
        // subtipo "Y" shows "X - Y", and the subtype is also passed to the action bar.
        if (this.tramite.getEspecialidad() != null && !this.tramite.getEspecialidad().equals("")) {
            tipoTramite.setText(tipoTramite.getText() + " - " + this.tramite.getEspecialidad());
            getSupportActionBar().setSubtitle(this.tramite.getEspecialidad());
        }

        botonVerPDF.setOnClickListener(onVerPdfClickListener);
        botonLlamar.setOnClickListener(onLlamarClickListener);
        botonDetalle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_call_primary), null, null, null);
        // The PDF button starts hidden. Only the three checks after the status branches can show
        // it again.
        botonVerPDF.setVisibility(View.GONE);

        // Statuses are compared ignoring case, so "APROBADO" also takes the Aprobado branch. A
        // status matching none of the five keeps the layout defaults. In each branch,
        // showAclaracion runs only when the EstadoResult reports that same status.
        if(estado.equalsIgnoreCase("Pendiente")){
            estadoTramite.setText("Pendiente");
            estadoTramite.setCompoundDrawablePadding(20);
            estadoTramite.setCompoundDrawablePadding(20);
            botonLlamar.setVisibility(View.GONE);
            aclaracionTramite.setText(R.string.tramite_tramite_en_curso);
            if(estadoResult!=null && estadoResult.getEstado().equalsIgnoreCase("Pendiente")){
                showAclaracion(estadoResult);
            }
        }
        else if(estado.equalsIgnoreCase("Observado")){
            estadoTramite.setText("Observado");
            estadoTramite.setPadding((int) AndroidUtils.pxToDp(50, this), 0, (int) AndroidUtils.pxToDp(50, this), 0);
            estadoTramite.setBackground(ContextCompat.getDrawable(this, R.drawable.border_item_tramite_observado));
            if(estadoResult!=null && estadoResult.getEstado().equalsIgnoreCase("Observado")){
                showAclaracion(estadoResult);
            }
        }
        else if(estado.equalsIgnoreCase("Aprobado")){
            // Aprobado and Finalizado produce the same screen: the label "Finalizado", the same
            // background, and both the call button and the explanation hidden.
            estadoTramite.setText("Finalizado");
            estadoTramite.setPadding((int) AndroidUtils.pxToDp(50, this), 0, (int) AndroidUtils.pxToDp(50, this), 0);
            estadoTramite.setBackground(ContextCompat.getDrawable(this, R.drawable.border_item_tramite_aprobado));
            botonLlamar.setVisibility(View.GONE);
            aclaracionTramite.setVisibility(View.GONE);
            if(estadoResult!=null && estadoResult.getEstado().equalsIgnoreCase("Aprobado")){
                showAclaracion(estadoResult);
            }
        }
        else if(estado.equalsIgnoreCase("Finalizado")){
            estadoTramite.setText("Finalizado");
            estadoTramite.setPadding((int) AndroidUtils.pxToDp(50, this), 0, (int) AndroidUtils.pxToDp(50, this), 0);
            estadoTramite.setBackground(ContextCompat.getDrawable(this, R.drawable.border_item_tramite_aprobado));
            botonLlamar.setVisibility(View.GONE);
            aclaracionTramite.setVisibility(View.GONE);
            if(estadoResult!=null && estadoResult.getEstado().equalsIgnoreCase("Finalizado")){
                showAclaracion(estadoResult);
            }
        }
        else if(estado.equalsIgnoreCase("No requiere autorización")){
            estadoTramite.setText("No requiere autorización");
            estadoTramite.setPadding((int) AndroidUtils.pxToDp(50, this), 0, (int) AndroidUtils.pxToDp(50, this), 0);
            estadoTramite.setBackground(ContextCompat.getDrawable(this, R.drawable.border_item_tramite_aprobado));
            if(estadoResult!=null && estadoResult.getEstado().equalsIgnoreCase("No requiere autorización")){
                showAclaracion(estadoResult);
            }
        }
        // Any one of three conditions shows the button: the tramite's own flag, the EstadoResult's
        // getDescarga equal to "Si" in any case, or the tipo "Odontológica - OD".
        if(tramite.isShowPDF()){
            botonVerPDF.setVisibility(View.VISIBLE);
        }
        if(estadoResult!=null && estadoResult.getDescarga().equalsIgnoreCase("Si")){
            botonVerPDF.setVisibility(View.VISIBLE);
        }
        if(tramite.getTipo().equalsIgnoreCase("Odontológica - OD")){
            botonVerPDF.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing unless getMostrarAclaracion is "Si" in any case. Otherwise it shows the
     * explanation centred at text size 13 and builds one line per document, each prefixed with a
     * fixed character; for example, documents A and B give two lines ending in "\n". A null or
     * empty list hides the title and the list again and sets the text to "".
     */
    public final void showAclaracion(EstadoResult r){
        if(r.getMostrarAclaracion().equalsIgnoreCase("Si")){
            aclaracionTramite.setVisibility(View.VISIBLE);
            aclaracionTramite.setGravity(Gravity.CENTER);
            aclaracionTramite.setTextSize(13);
            aclaracionTramite.setText(r.getObservacion());
            tituloAPresentar.setVisibility(View.VISIBLE);
            listaDocumentos.setVisibility(View.VISIBLE);
            String aMostrar="";
            if(r.getDocumentacion()!=null && !r.getDocumentacion().isEmpty()){
                for(DocumentosResponse d:r.getDocumentacion()){
                    aMostrar=aMostrar + "\u16EB " + d.getDescripcion()+"\n";
                }
            } else {
                tituloAPresentar.setVisibility(View.GONE);
                listaDocumentos.setVisibility(View.GONE);
            }
            listaDocumentos.setText(aMostrar);
        }
    }
    /**
     * The request sends codigo "OD" for the dental tipo and an empty string for every other tipo.
     * nroAuto and nroSucu go through Integer.parseInt, so a non-numeric value throws after
     * showProgress has already run.
     */
    public View.OnClickListener onVerPdfClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showProgress();
            String codigo="";
            if(tramite.getTipo().equalsIgnoreCase("Odontológica - OD")){
                codigo= "OD";
            }
            RequestShowPDF r = new RequestShowPDF();
            Integer nroAuto = Integer.parseInt(tramite.getNro_Auto_Presmed());
            Integer nroSucu = Integer.parseInt(tramite.getNro_Sucur_Auto_Presmed());
            r.setNroAuto(nroAuto);
            r.setNroSucu(nroSucu);
            downloadCall = tramitesService.showPdf(r,familiarMember.getPrepaga(),familiarMember.getContra(),familiarMember.getInte(),codigo);
            // The result arrives in onResponse or onFailure on this activity.
            downloadCall.enqueue(DetalleTramiteActivity.this);
        }
    };

    public View.OnClickListener onLlamarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Asks for confirmation first. ACTION_DIAL only opens the dialer with the number
            // filled in, so the user still places the call.
            AlertDialog alertDialog = new AlertDialog.Builder(DetalleTramiteActivity.this, R.style.Theme_Holo_Light_Dialog_Alert)
                    .setTitle(R.string.confirmacion)
                    .setMessage(R.string.deseas_realizar_llamada)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:".concat("08100000000")));
                            startActivity(callIntent);
                            dialog.dismiss();
                        }

                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
            // Called after show(), so it is applied to a dialog that is already on screen.
            styleDialog(alertDialog);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.download_pdf_menu, menu);
        // The download item stays hidden until onResponse has a displayed PDF to offer.
        menu.getItem(0).setVisible(false);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case returns true at once. After the download case, the method still returns
        // the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_download:
                try {
                    // Copies the cached PDF to Downloads under pdfFileName, then registers it with
                    // DownloadManager as a completed download so it appears in the system download
                    // list. Any exception is caught here and reported with an error dialog.
                    File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfFileName);
                    copyFile(new File(cachePath), destFile);

                    DownloadManager d = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    d.addCompletedDownload(pdfFileName, getString(R.string.estudio_swiss_medical), false, "application/pdf", destFile.getAbsolutePath(), destFile.length(), true);
                } catch (Exception e) {
                    // Error de I/O descargando el pdf; the PDF stays on screen.
                    showResultDialog(getString(R.string.error_generico), "Resultado", false);
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Removes the temporary PDF when the screen is destroyed. The exists check skips the
        // delete when no PDF was ever written.
        File cachedFile = new File(cachePath);
        if (cachedFile.exists()) {
            cachedFile.delete();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // Network failures lead to the same retry dialog as unsuccessful responses. Cancelling
        // that dialog ends in onCancel.
        dismissProgress();
        showRetryDialog(call, this, this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        dismissProgress();
        // A non-2xx response and a saveResponseBody that returns false both lead to the retry
        // dialog. Only after a successful save is the file at cachePath shown or copied.
        if (response.isSuccessful() && saveResponseBody(response.body())) {
            try {
                // Desde Lollipop el PDF se muestra en pantalla; antes se copia a Descargas
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Shrinks the header to its content and hides the collapsing toolbar and the
                    // footer, leaving the screen to the fragment placed in R.id.container.
                    AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.detalle_tramite_header);
                    ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    appBarLayout.setLayoutParams(params);

                    findViewById(R.id.collapse_toolbar).setVisibility(View.GONE);
                    findViewById(R.id.detalle_tramite_footer).setVisibility(View.GONE);
                    // Reveals the download action, since the cached PDF is now available for
                    // copying.
                    optionsMenu.getItem(0).setVisible(true);
                    getFragmentManager().beginTransaction().replace(R.id.container,
                            PdfViewFragment.newInstance(cachePath)).commit();
                } else {
                    try {
                        File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + pdfFileName);
                        copyFile(new File(cachePath), destFile);

                        DownloadManager d = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        d.addCompletedDownload(pdfFileName,
                                getString(R.string.estudio_swiss_medical),
                                false,
                                "application/pdf",
                                destFile.getAbsolutePath(),
                                destFile.length(),
                                true);
                    } catch (Exception e) {
                        // This older-release path shows an error dialog here. Exceptions in the
                        // Lollipop branch reach the outer catch, which logs them and shows one.
                        showResultDialog(getString(R.string.error_generico), "Resultado", true);
                    }
                }
            } catch (Exception e) {
                Log.e(ViewEstudioImagenPdfActivity.class.toString(), e.getMessage(), e);
                showResultDialog(getString(R.string.error_generico), "Resultado", true);
            }
        } else {
            showRetryDialog(call, this, this);
        }
    }

    @Override
    public void onCancel() {
        // Runs when the user cancels the retry dialog, so a failed download closes the detail
        // screen.
        onBackPressed();
    }
}
