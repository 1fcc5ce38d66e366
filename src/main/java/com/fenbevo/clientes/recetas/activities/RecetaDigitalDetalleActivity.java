/*
 * Shows one digital prescription for a family member, and what it shows depends on the state of
 * the summary item passed in the Intent. OBSERVADA, CANCELADA and PENDIENTE show only the summary
 * card and a state panel, with no network call. Every other state fetches the full detail through
 * RecetasRepository, and mostrarDetalle then fills the member, prescriber and prescribed-item
 * sections, plus a barcode for DISPONIBLE. The detalle and mostrandoIndicaciones fields are shared
 * by the detail view, the indications toggle in mostrarIndicaciones and onBackPressed, and the PDF
 * download, which reads detalle and so needs it loaded first.
 */
package com.fenbevo.clientes.recetas.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.core.util.StringUtils;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.recetas.adapters.RecetaDigitalItemsPrescriptoAdapter;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalDetallada;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalItem;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;

import java.io.File;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public class RecetaDigitalDetalleActivity extends BaseActivity {

    /**
     * The view fields below are public because the generated view binder assigns them during
     * ButterKnife.bind, so they stay null until onCreate has bound the layout.
     */
    public LinearLayout layoutRecetaItem;

    public LinearLayout recetaDetalle_datos_integrante;

    public TextView nombreApellido;

    public TextView credencial;

    public TextView plan;

    public LinearLayout recetaDetalle_datos_prescriptor;

    public TextView fecha;

    public TextView firmado;

    public TextView especialidad;

    public TextView mnmp;

    public TextView autoridadCertif;

    public TextView nombreItem;

    public TextView especialidadItem;

    public TextView fechaItem;

    public TextView estadoItem;

    public LinearLayout layoutCancelada;

    public LinearLayout layoutObservada;

    public LinearLayout layoutPendiente;

    public Button llamarObservada;

    public LinearLayout layoutItemsPrescriptos;

    public TextView rextRPpIndicaciones;

    public RecyclerView itemsPrescriptosRecyclerView;

    public TextView recetaVencidaOConsumida;

    public TextView irAIndicaciones;

    public ImageView barcode;

    public TextView barCodeID;

    /**
     * Read from the "integrante" Intent extra. Its name fills the subtitle and the member section,
     * and its getContra value goes into the detail request.
     */
    public MiembroGrupoFamiliar integrante;
    /**
     * Null until the detail request succeeds; the PDF file name, the download id, the items list
     * and the barcode all read it.
     */
    public RecetaDigitalDetallada detalle;
    /**
     * Summary item from the "receta_item" extra; its estado picks the screen branch, the menu and
     * the title.
     */
    public RecetaDigitalItem recetaItem;

    public RecetaDigitalItemsPrescriptoAdapter prescriptoAdapter;
    /**
     * Assigned only when the download menu is inflated, which happens for DISPONIBLE, VENCIDA or
     * CONSUMIDA.
     */
    public MenuItem downloadMenuItem;
    /**
     * True while the list shows indications instead of the Rp items; onBackPressed checks it to
     * return to the Rp view instead of closing.
     */
    public boolean mostrandoIndicaciones;

    /**
     * Assigned from outside by RecetaDigitalDetalleActivity_MembersInjector, which is why it is
     * public.
     */
    public RecetasRepository repository;

    private Disposable detalleDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that repository is set before mostrarEstado can call
        // cargarDetalle at the end of onCreate.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.receta_digital_detalle);
        // Binding has to follow setContentView, because the views are taken from the inflated
        // layout.
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(getString(R.string.receta_digital_titulo_listado));
        // Both extras must be present: integrante is dereferenced on the next line and recetaItem
        // inside mostrarEstado.
        this.integrante = (MiembroGrupoFamiliar) getIntent().getSerializableExtra("integrante");
        getSupportActionBar().setSubtitle(this.integrante.getNombreApellido());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimary)));

        this.recetaItem = (RecetaDigitalItem) getIntent().getSerializableExtra("receta_item");
        // Runs last because it needs recetaItem and the bound views.
        mostrarEstado();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // Only the states that load the full detail get the download action; menu.getItem(0)
        // expects the download item to be the first entry of that menu.
        switch (recetaItem.getEstado()) {
            case DISPONIBLE:
            case VENCIDA:
            case CONSUMIDA:
                inflater.inflate(R.menu.download_pdf_menu, menu);
                downloadMenuItem = menu.getItem(0);
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // Downloads the loaded detail's PDF URL; the body goes to savePdf, and any
                // failure goes to the same handler as detail errors.
                if (detalle != null) {
                    repository.descargarUrl(detalle.getUrlPDF())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(this::onPdfReceived, this::onPdfError);
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // In indications mode, back returns to the Rp list and shows the barcode and its number or
        // the expired or consumed notice, the download action and the indications link again
        // instead of leaving.
        if (mostrandoIndicaciones) {
            mostrandoIndicaciones = false;
            getSupportActionBar().setTitle(getString(R.string.receta_digital_titulo_listado));
            switch (recetaItem.getEstado()) {
                case DISPONIBLE:
                    barcode.setVisibility(View.VISIBLE);
                    barCodeID.setVisibility(View.VISIBLE);
                    break;
                case VENCIDA:
                case CONSUMIDA:
                    recetaVencidaOConsumida.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            downloadMenuItem.setVisible(true);
            irAIndicaciones.setVisibility(View.VISIBLE);
            mostrarItemsPrescriptos(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (detalleDisposable != null) {
            detalleDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Either shows only the summary card with a state panel, or loads the full detail; OBSERVADA
     * also wires the call button to a confirmation dialog.
     */
    public final void mostrarEstado() {
        switch (recetaItem.getEstado()) {
            case OBSERVADA:
                mostrarItemReceta();
                layoutObservada.setVisibility(View.VISIBLE);
                llamarObservada.setOnClickListener(this::mostrarDialogoLlamada);
                break;
            case CANCELADA:
                mostrarItemReceta();
                layoutCancelada.setVisibility(View.VISIBLE);
                break;
            case PENDIENTE:
                mostrarItemReceta();
                layoutPendiente.setVisibility(View.VISIBLE);
                break;
            default:
                // Any state not listed above, such as DISPONIBLE, VENCIDA or CONSUMIDA, loads the
                // detail from the server.
                cargarDetalle();
                break;
        }
    }

    public final void configurarClickIndicaciones() {
        irAIndicaciones.setOnClickListener(this::mostrarIndicaciones);
    }

    /**
     * Stores the detail first, because mostrarItemsPrescriptos reads this.detalle. It then fills
     * the sections, applies the state-specific title, barcode or notice, and finally hides the
     * progress that cargarDetalle started.
     */
    public final void mostrarDetalle(RecetaDigitalDetallada detalle) {
        this.detalle = detalle;
        mostrarDatosIntegrante(detalle);
        mostrarDatosPrescriptor(detalle);
        mostrarItemsPrescriptos(false);
        getSupportActionBar().setSubtitle("");
        irAIndicaciones.setVisibility(View.VISIBLE);
        configurarClickIndicaciones();
        switch (recetaItem.getEstado()) {
            case DISPONIBLE:
                try {
                    // A WriterException only leaves the barcode views hidden; the title below is
                    // still set.
                    generarCodigoBarras();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                getSupportActionBar().setTitle(getString(R.string.receta_digital_detalle_titulo_disponible));
                break;
            case VENCIDA:
                getSupportActionBar().setTitle(getString(R.string.receta_digital_detalle_titulo_vencida));
                recetaVencidaOConsumida.setVisibility(View.VISIBLE);
                recetaVencidaOConsumida.setText(getString(R.string.receta_digital_receta_vencida));
                break;
            case CONSUMIDA:
                getSupportActionBar().setTitle(getString(R.string.receta_digital_detalle_titulo_consumida));
                recetaVencidaOConsumida.setVisibility(View.VISIBLE);
                recetaVencidaOConsumida.setText(getString(R.string.receta_digital_receta_consumida));
                break;
        }
        dismissProgress();
    }

    /**
     * Fills the summary card from recetaItem alone, so it works without the detail request; the
     * state's text and background resource come from the estado value.
     */
    public final void mostrarItemReceta() {
        nombreItem.setText(StringUtils.capitalizeLines(recetaItem.getNombreMedico()));
        especialidadItem.setText(recetaItem.getEspecialidad());
        fechaItem.setText(recetaItem.getFechaPrescripcionFormateada());
        estadoItem.setText(recetaItem.getEstado().getTextoStringId());
        estadoItem.setBackgroundResource(recetaItem.getEstado().getBordeDrawableId());
        layoutRecetaItem.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter on every call in the given mode, so switching between Rp and
     * indications redraws the same detalle items; detalle must already be set.
     */
    public final void mostrarItemsPrescriptos(boolean mostrarIndicaciones) {
        layoutItemsPrescriptos.setVisibility(View.VISIBLE);
        rextRPpIndicaciones.setVisibility(View.VISIBLE);
        if (mostrarIndicaciones) {
            rextRPpIndicaciones.setText(getString(R.string.receta_digital_detalle_titulo_indicaiones));
        } else {
            rextRPpIndicaciones.setText(getString(R.string.receta_digital_detalle_titulo_rp));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        prescriptoAdapter = new RecetaDigitalItemsPrescriptoAdapter(this, mostrarIndicaciones);
        prescriptoAdapter.setItems(detalle.getItemsPrescriptos());
        itemsPrescriptosRecyclerView.setLayoutManager(layoutManager);
        itemsPrescriptosRecyclerView.setAdapter(prescriptoAdapter);
    }

    public final void mostrarDatosPrescriptor(RecetaDigitalDetallada detalle) {
        recetaDetalle_datos_prescriptor.setVisibility(View.VISIBLE);
        // Date, signer and specialty come from the summary item, not from the detail, and each
        // line is left as it is when its value is null.
        if (null != recetaItem.getFechaPrescripcionFormateada())
            fecha.setText(getString(R.string.fecha).concat(": ").concat(recetaItem.getFechaPrescripcionFormateada()));
        if (null != recetaItem.getNombreMedico())
            firmado.setText(getString(R.string.firmado_digitalmente).concat(": ").concat(StringUtils.capitalizeLines(recetaItem.getNombreMedico())));
        if (null != recetaItem.getEspecialidad())
            especialidad.setText(getString(R.string.especialidad).concat(": ").concat(recetaItem.getEspecialidad()));

        // The line always contains both registration labels; a null provincial value leaves the
        // text ending right after the mp label and its colon.
        String mnmpDatos = getString(R.string.mn).concat(": ").concat(detalle.getNroMatricula())
                .concat(" | ").concat(getString(R.string.mp))
                .concat(": ");
        if (null != detalle.getNroMatriculaProvincial()) {
            mnmpDatos = mnmpDatos.concat(detalle.getNroMatriculaProvincial());
        }
        mnmp.setText(mnmpDatos);
        autoridadCertif.setVisibility(View.VISIBLE);
        autoridadCertif.setText(R.string.autoridad_certificante);
    }

    public final void mostrarDatosIntegrante(RecetaDigitalDetallada detalle) {
        recetaDetalle_datos_integrante.setVisibility(View.VISIBLE);
        nombreApellido.setText(getString(R.string.nombreyApellido).concat(": ").concat(integrante.getNombreApellido()));
        // A credential of at least 19 characters is shown in groups of 6, 7, 2 and 4, so
        // 0123456789012345678 becomes 012345 6789012 34 5678; characters after the 19th are
        // dropped, and a shorter or null credential leaves the view unchanged.
        if (null != detalle.getCreden() && detalle.getCreden().length() >= 19) {
            StringBuffer smg = new StringBuffer();
            smg.append(getString(R.string.smg)).append(": ")
                    .append(detalle.getCreden().substring(0, 6)).append(" ").append(detalle.getCreden().substring(6, 13))
                    .append(" ").append(detalle.getCreden().substring(13, 15)).append(" ")
                    .append(detalle.getCreden().substring(15, 19));
            credencial.setText(smg);
        }
        plan.setText(getString(R.string.plan).concat(": ").concat(detalle.getPlanCodi()));
    }

    public final void generarCodigoBarras() throws WriterException {
        // The number is URI-encoded before it is turned into a barcode, and that encoded form is
        // also the text shown under it.
        final String nroReceta = Uri.encode(detalle.getNroReceta());
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Half the screen width at a 3:1 ratio; a display 1080 pixels wide gives a 540 by 180
        // bitmap.
        int width = size.x / 2;
        int height = width / 3;
        MultiFormatWriter writer = new MultiFormatWriter();
        // The matrix is requested at the bitmap's own size, so every index used in the loops below
        // is in range.
        BitMatrix m = writer.encode(nroReceta, BarcodeFormat.CODE_128, width, height);
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < width; i++) {//width
            for (int j = 0; j < height; j++) {//height
                // Set bits become black and clear bits become 0, which is fully transparent in
                // ARGB, so the view's background shows through.
                mBitmap.setPixel(i, j, m.get(i, j) ? Color.BLACK : 0);
            }
        }
        if (mBitmap != null) {
            barcode.setVisibility(View.VISIBLE);
            barCodeID.setVisibility(View.VISIBLE);
            barcode.setImageBitmap(mBitmap);
            barCodeID.setText(nroReceta);
        }
    }

    /**
     * Switches the list to indications mode and hides the barcode, the download action, the link
     * and the expired or consumed notice; onBackPressed handles the way back.
     */
    private void mostrarIndicaciones(View v) {
        mostrandoIndicaciones = true;
        getSupportActionBar().setTitle(getString(R.string.receta_digital_detalle_titulo_indicaiones));
        barcode.setVisibility(View.GONE);
        barCodeID.setVisibility(View.GONE);
        downloadMenuItem.setVisible(false);
        irAIndicaciones.setVisibility(View.GONE);
        recetaVencidaOConsumida.setVisibility(View.GONE);
        mostrarItemsPrescriptos(true);
    }

    /**
     * Asks for confirmation before dialling: yes goes to onLlamadaConfirmada, no just closes the
     * dialog, and styleDialog is applied after show().
     */
    private void mostrarDialogoLlamada(View v) {
        AlertDialog deseaLlamar = new AlertDialog.Builder(this, R.style.Theme_Holo_Light_Dialog_Alert)
                .setMessage(getString(R.string.deseas_realizar_llamada))
                .setPositiveButton(android.R.string.yes, (x, y) -> onLlamadaConfirmada(x, y))
                .setNegativeButton(android.R.string.no, (x, y) -> x.dismiss()).show();

        styleDialog(deseaLlamar);
    }

    private void onLlamadaConfirmada(DialogInterface dialog, int which) {
        // The number dialled comes from a string resource, not from the prescription data.
        AndroidUtils.dialPhone(getString(R.string.receta_digital_estado_disponible_llamar), RecetaDigitalDetalleActivity.this);
        dialog.dismiss();
    }

    /**
     * Shows progress until mostrarDetalle or manejarErrorDetalle dismisses it; the request takes
     * the item id and the member's getContra value.
     */
    public final void cargarDetalle() {
        showProgress();
        detalleDisposable = repository
                .obtenerDetalle(recetaItem.getNroReceta(), integrante.getContra())
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onDetalleLoaded, this::onDetalleError);
    }

    private void onDetalleLoaded(RecetaDigitalDetallada recetaDigitalDetallada) throws Exception {
        mostrarDetalle(recetaDigitalDetallada);
    }

    private void onDetalleError(Throwable t) throws Exception {
        manejarErrorDetalle(t);
    }

    private void onPdfReceived(ResponseBody responseBody) throws Exception {
        savePdf(responseBody);
    }

    private void onPdfError(Throwable t) throws Exception {
        manejarErrorDetalle(t);
    }

    /**
     * Shared by detail and PDF failures: logs the message, hides any progress and shows the
     * generic error.
     */
    public final void manejarErrorDetalle(Throwable t) {
        Log.e("RecetaDigitalDetalle", "Error al obtener el detalle de la receta: " + t.getMessage());
        dismissProgress();
        showGenericError(false);
    }

    /**
     * Nothing is copied unless saveResponseBody succeeds. The file, named Receta_<numero>.pdf,
     * goes to the public Downloads folder and is registered with DownloadManager so that it
     * appears in the system downloads list. An exception during the copy or the registration is
     * logged and reported the same way as a failed save.
     */
    public void savePdf(ResponseBody responseBody) {
        dismissProgress();
        if (saveResponseBody(responseBody)) {
            try {
                String fileName = "Receta_".concat(detalle.getNroReceta()).concat(".pdf");
                File outputFile = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + File.separator + fileName
                );

                copyFile(new File(cachePath), outputFile);
                DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
                // Arguments in order: title, description, not media-scannable, PDF mime type,
                // absolute path, file length, and show a notification.
                downloadManager.addCompletedDownload(fileName, getString(R.string.receta_swiss_medical), false, "application/pdf",
                        outputFile.getAbsolutePath(), outputFile.length(), true);
            } catch (Exception e) {
                Log.e("RecetaDigitalDetalle", e.getMessage(), e);
                showGenericError(false);
            }
        } else {
            Log.e("RecetaDigitalDetalle", "No se pudo copiar el PDF");
            showGenericError(false);
        }
    }

}
