/*
 * Downloads an invoice PDF through the injected repository, writes it to a temporary file in the
 * cache directory, and shows it in a PdfViewFragment. onCreate reads the URL and title from intent
 * extras and subscribes, and savePdf adds the viewer once the body is saved. The download menu
 * action copies the inherited cachePath file to the public Downloads folder, registers it with
 * DownloadManager and asks another app to open it. onActivityResult then reports the outcome.
 */
package com.fenbevo.clientes.facturas.activities;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.facturas.entities.FacturaItem;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public class FacturasViewPdfActivity extends BaseActivity {

  /**
   * Assigned during the inject(this) call in onCreate, and that call must come before the
   * subscription that uses it.
   */
  public FacturasRepository repository;

  public String pdfPath;
  /**
   * Empty when the extra is missing, and then the saved file is named after R.string.nombre
   * instead.
   */
  public String facturaName;

  public Toolbar toolbar;

  /**
   * Stays null when the viewer was restored without a new download, hence the null check in
   * onDestroy.
   */
  private Disposable pdfDisposable;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSwissApplication().getAppComponent().inject(this);

    setContentView(R.layout.facturas_pdf_activity);

    // The temporary file is the cache directory, a separator, then tmp.pdf, so every download
    // overwrites the same file.
    pdfPath = getCacheDir() + File.separator + "tmp.pdf";
    // Has to follow setContentView, so the toolbar exists in the view tree, and precede
    // setSupportActionBar, which needs the bound toolbar.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    String urlPdf = "";
    if (getIntent().hasExtra("url_pdf")) {
      urlPdf = getIntent().getStringExtra("url_pdf");
    }
    if (getIntent().hasExtra("Factura_FenbeVo")) {
      facturaName = getIntent().getStringExtra("Factura_FenbeVo");
    } else {
      facturaName = "";
    }
    if (getIntent().hasExtra("name_factura")) {
      getSupportActionBar().setTitle(getIntent().getStringExtra("name_factura"));
    }
    // A FacturaItem extra overrides both the url_pdf URL and the name_factura title. Its issue
    // date, an eight-digit yyyyMMdd string, is parsed and reformatted as the full month name in
    // the default locale.
    if (getIntent().hasExtra("detalle")) {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
      FacturaItem factura = (FacturaItem) getIntent().getSerializableExtra("detalle");
      urlPdf = factura.getUrl();
      try {
        getSupportActionBar().setTitle(simpleDateFormat.format(sdf.parse(factura.getFechaEmision())));
      } catch (ParseException e) {
        e.printStackTrace();
        // An unparseable date leaves a single-space title rather than the default one.
        getSupportActionBar().setTitle(" ");
      }
    }
    // Downloads unless a configuration change restored the viewer with the PDF already shown.
    if (getFragmentManager().findFragmentById(R.id.container) == null) {
      // The progress indicator shown here is dismissed in savePdf when the body arrives.
      showProgress();
      pdfDisposable = repository.downloadFactura(urlPdf).compose(RxUtils.applySchedulers()).subscribe(
          this::onPdfResponse,
          this::onPdfError);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.download_pdf_menu, menu);
    return true;
  }

  /**
   * Stops a download still on its way. Deletes the cached PDF once the activity is finishing, not
   * on rotation, where the restored viewer still reads it.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (pdfDisposable != null) {
      pdfDisposable.dispose();
    }
    File file = new File(pdfPath);
    if (isFinishing() && file.exists()) file.delete();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_download) {
      boolean bPermisos = true;
      String cacheFactura = cachePath;
      String facturaPath = "";
      String title = "";
      String description = "";
      File factura = null;
      try {
        String rutaDestino = "";
        rutaDestino = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // A facturaName of F001 gives Downloads/F001.pdf, and an empty name gives the
        // R.string.nombre text plus .pdf.
        facturaPath = rutaDestino + File.separator + (facturaName.equals("") ? getString(R.string.nombre) : facturaName) + ".pdf";
        factura = new File(facturaPath);
        copyFileWithPermission(new File(cacheFactura), factura, false);
      } catch (Exception e) {
        // A failed copy skips the DownloadManager registration and the viewer, and only the error
        // dialog is shown.
        bPermisos = false;
        showResultDialog(getString(R.string.error_generico), getString(R.string.resultado_descarga), false);
      }
      if (bPermisos) {
        try {
          title = (facturaName.equals("") ? getString(R.string.nombre) : facturaName) + ".pdf";
          description = getString(R.string.factura_swiss_medical);
          DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
          boolean isMediaScannerScannable = false;
          String mimeType = "application/pdf";
          boolean showNotification = true;
          // The size passed is that of the copied file in Downloads, not the cached one.
          manager.addCompletedDownload(title, description, isMediaScannerScannable, mimeType, facturaPath, factura.length(), showNotification);
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setDataAndType(Uri.fromFile(factura), "application/pdf");
          // resolveActivity returns null when no installed app handles application/pdf, so the
          // user sees a dialog instead of a crash.
          ComponentName cn = intent.resolveActivity(getBaseContext().getPackageManager());
          if (cn != null) {
            startActivityForResult(intent, 0);
          } else {
            showResultDialog(getString(R.string.no_programa_para_abrir_archivo), getString(R.string.resultado_descarga), false);
          }
        } catch (Exception e) {
        }
      }
    } else if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    // The download branch returns whatever the superclass returns for this item.
    return super.onOptionsItemSelected(item);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 0 counts as success, which is RESULT_CANCELED, the code a viewer returns
    // when closed without setting a result. Any other code shows the generic error.
    if (resultCode != 0) {
      showResultDialog(getString(R.string.error_generico), getString(R.string.resultado_descarga), false);
    } else {
      // The third dialog argument is true only below Android M.
      showResultDialog(getString(R.string.descarga_correcta_pdf), getString(R.string.resultado_descarga), Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
    }
  }

  private void onPdfResponse(ResponseBody response) throws Exception {
    savePdf(response);
  }

  private void onPdfError(Throwable throwable) throws Exception {
    showErrorMessage(getString(R.string.error_generico));
  }

  /**
   * Does nothing more when saveResponseBody returns false. On Lollipop and later it adds the
   * viewer to the container, which is the fragment onCreate checks to skip a new download. Earlier
   * versions instead copy the file to Downloads/factura.pdf and show an error dialog if the copy
   * fails.
   */
  public final void savePdf(ResponseBody response) {
    dismissProgress();
    if (saveResponseBody(response)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getFragmentManager().beginTransaction().add(R.id.container, PdfViewFragment.newInstance(pdfPath)).commit();
      } else {
        try {
          File from = new File(pdfPath);
          File to = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "factura.pdf");
          copyFile(from, to);
        } catch (Exception e) {
          showResultDialog(getString(R.string.error_generico), getString(R.string.resultado_descarga), true);
        }
      }
    }
  }
}
