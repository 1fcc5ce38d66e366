/*
 * Shows a plan PDF and lets the user copy it to the public Downloads folder. onCreate reads the
 * intent extras and picks one of two fetches. With NombrePDF it asks the repository for a Base64
 * string through a Retrofit callback; otherwise it requests the document by plan code and discount
 * through an Rx stream. Both paths end by writing a local file at cachePath, which PdfViewFragment
 * displays, the download action copies and onDestroy deletes. A progress indicator is shown before
 * the fetch, and each result handler dismisses it.
 */
package com.fenbevo.clientes.plan.activities;

import android.app.DownloadManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.fragments.PdfViewFragment;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.plan.repository.PlanRepository;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPlanPdfActivity extends BaseActivity {

    /**
     * Assigned by the companion view binder; its visibility decides whether the download menu item
     * is shown.
     */
    public Button botonVerImagen;
    public CoordinatorLayout coordinatorLayout;

    @Inject
    public PlanRepository planRepository;

    /**
     * Plan code from the plan extra, trimmed; it is used only when no PDF name is given.
     */
    public String planCode;
    /**
     * Descuento extra, trimmed, with a default of 0 when absent; for example, a missing extra
     * sends 0 and " 10 " sends 10.
     */
    public String discount;
    /**
     * When non-null after trimming, it selects the Base64 fetch instead of the plan document
     * request.
     */
    public String pdfName;
    public String errorMessage;
    /**
     * Set only when botonVerImagen is visible while the menu is built, and stays null otherwise.
     */
    public MenuItem downloadMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Injection must come before any use of planRepository below.
        getSwissApplication().getAppComponent().inject(this);

        setContentView(R.layout.estudio_imagen_pdf);

        // Assigns botonVerImagen and coordinatorLayout; the padding call below needs the layout
        // already bound.
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.black_transparent)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if(getIntent().getStringExtra("titulo") != null) {
            actionBar.setTitle(getIntent().getStringExtra("titulo"));
        }

        coordinatorLayout.setPadding(0,0,0,0);
        planCode = getIntent().getStringExtra("plan");
        // Trimmed only when present, so a null plan code is passed to the repository as is.
        if(planCode != null){
            planCode = planCode.trim();
        }

        discount = getIntent().getStringExtra("descuento");
        if(discount == null){
            discount = "0";
        } else {
            discount = discount.trim();
        }

        pdfName = getIntent().getStringExtra("NombrePDF");
        if(pdfName != null){
            pdfName = pdfName.trim();
        }

        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        showProgress();

        // An empty name after trimming is still non-null and takes this branch.
        if(pdfName != null){
            planRepository.getPlanString(pdfName).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only a successful status leads to rendering; onFailure covers requests that
                    // produced no HTTP response.
                    if(response.isSuccessful()){
                        String base64 = response.body();
                        showPdfFromBase64(base64);
                    } else {
                        dismissProgress();
                        showMessageDialog(R.string.error_generico, false);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // ViewPlanPdfActivity.this passes the activity rather than the anonymous
                    // callback.
                    onPdfError(ViewPlanPdfActivity.this, t);
                }
            });

        } else{
            // Success goes to showPdfFromBody and any stream error goes to showPdfError, and each
            // of these dismisses the progress indicator.
            planRepository.getPlanDocument(planCode, discount)
                    .compose(RxUtils.getSchedulerTransformer())
                    .subscribe(this::showPdfFromBody, this::showPdfError);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.download_pdf_menu, menu);

        // The item is at index 1 of download_pdf_menu; it is made visible but left disabled, and
        // no code in this class enables it later.
        if (botonVerImagen.getVisibility() == View.VISIBLE) {
            downloadMenuItem = menu.getItem(1);
            downloadMenuItem.setVisible(true);
            downloadMenuItem.setEnabled(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Copies the cached PDF to Downloads/plan.pdf, then registers it with DownloadManager as a
        // completed download that the media scanner skips and that shows a notification.
        if (id == R.id.action_download) {
            try{
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "plan.pdf");
                File f = new File(cachePath);
                copyFile(f, path);
                DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                mgr.addCompletedDownload("Detalle plan",
                        "Example Health",
                        false,"application/pdf",
                        path.getAbsolutePath(),
                        path.length(),
                        true);
            }catch(Exception e){
                // Any failure, such as a missing cache file or a storage error, ends in a generic
                // error dialog instead of a crash.
                errorMessage = getString(R.string.error_generico);
                showResultDialog(errorMessage, getString(R.string.resultado_descarga), false);
            }

        }

        // Also reached after a download, so the superclass sees every item, including handled
        // ones.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Deletes the cached PDF so it does not outlive the screen; the public copy in Downloads
        // is kept.
        File file = new File(cachePath);
        if (file.exists()) {
            file.delete();
        }
        super.onDestroy();
    }

    /**
     * Static bridge that lets the anonymous Retrofit callback report errors on the given activity.
     */
    public static void onPdfError(ViewPlanPdfActivity imagenPdfActivity, Throwable throwable) {
        imagenPdfActivity.showPdfError(throwable);
    }

    /**
     * Logs the throwable and shows only a generic message, so the user sees no detail of the
     * cause.
     */
    public final void showPdfError(Throwable throwable) {
        dismissProgress();
        Log.e("ViewEstudioPdf", "Error al obtener PDF: " + throwable);
        showMessageDialog(R.string.error_generico, false);
    }

    /**
     * Renders the document when saveResponseBody reports success, and otherwise shows a generic
     * error.
     */
    public void showPdfFromBody(ResponseBody responseBody) {
        dismissProgress();
        if (saveResponseBody(responseBody)) {
            try {
                // From Lollipop on, the PDF is shown in the app from cachePath; older releases get
                // a copy in Downloads registered with DownloadManager, and nothing is shown on
                // screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getFragmentManager returns the platform fragment manager, so PdfViewFragment
                    // must be a platform Fragment.
                    getFragmentManager().beginTransaction().replace(R.id.container, PdfViewFragment.newInstance(cachePath)).commit();
                } else {
                    try{
                        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "plan.pdf");
                        File f = new File(cachePath);
                        copyFile(f, path);
                        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        mgr.addCompletedDownload("Detalle plan",
                                "Example Health",
                                false,"application/pdf",
                                path.getAbsolutePath(),
                                path.length(),
                                true);
                    }catch(Exception e){
                        showResultDialog(getString(R.string.error_generico), "Resultado", true);
                    }
                }
            } catch (Exception e) {
                // Exceptions from the fragment transaction are only logged, and the progress
                // indicator has already been dismissed.
                Log.e(ViewPlanPdfActivity.class.toString(), e.getMessage(), e);
            }
        } else {
            showMessageDialog(R.string.error_generico, false);
        }
    }

    /**
     * Same flow as showPdfFromBody but for Base64 text: saveBase64File gates the display, and on
     * older releases the text is decoded again and written straight to Downloads/plan.pdf.
     */
    public void showPdfFromBase64(String base64){
        dismissProgress();
        if (saveBase64File(base64)) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getFragmentManager().beginTransaction().replace(R.id.container, PdfViewFragment.newInstance(cachePath)).commit();
                } else {
                    try{
                        File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "plan.pdf");
                        // Base64.DEFAULT accepts line breaks in the input; malformed input throws
                        // IllegalArgumentException, which the catch below turns into a dialog.
                        byte[] pdf = android.util.Base64.decode(base64, Base64.DEFAULT);
                        // append is false, so any earlier plan.pdf is replaced rather than
                        // extended.
                        FileOutputStream fos = new FileOutputStream(pdfFile,false);
                        try {
                            fos.write(pdf);
                            fos.flush();
                        } finally {
                            fos.close();
                        }

                        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        mgr.addCompletedDownload("Detalle plan",
                                "Example Health",
                                false,"application/pdf",
                                pdfFile.getAbsolutePath(),
                                pdfFile.length(),
                                true);
                    }catch(Exception e){
                        showResultDialog(getString(R.string.error_generico), "Resultado", true);
                    }

                }
            } catch (Exception e) {
                Log.e(ViewPlanPdfActivity.class.toString(), e.getMessage(), e);
            }
        }
        else {
            showMessageDialog(R.string.error_generico, false);
        }
    }



}
