/*
 * Requests a viewer URL for the study and report passed in the intent, then opens it in this
 * screen's WebView. The repository call runs on the io scheduler and answers on the main thread. A
 * progress indicator covers the wait, and both the success and the error callback dismiss it. On
 * failure the error is logged and the generic error is shown.
 */
package com.fenbevo.clientes.estudios.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.RxUtils;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

/**
 * Shows the images of an informe (extra "datosImagen") of the estudio in "detalle": asks for a
 * fresh image URL token and opens the images portal in a WebView.
 */
public class VisorImagenActivity extends BaseActivity {

    public EstudiosRepository estudiosRepository;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is assigned by this inject call, so it must run before getImageUrl is
        // called further down.
        getSwissApplication().getAppComponent().inject(this);
        setContentView(R.layout.visor_imagen_activity);
        webView = findViewById(R.id.visor_imagen_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps pages the portal navigates to inside this WebView instead of
        // handing them to another app; JavaScript is enabled above for the portal's pages.
        webView.setWebViewClient(new WebViewClient());

        final EstudioPushObject detalle = (EstudioPushObject) getIntent().getSerializableExtra("detalle");
        final Estudio estudio = (Estudio) getIntent().getSerializableExtra("datosImagen");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is the report's tipo; the "datosImagen" extra is cast to Informe here, so
            // it must hold one.
            getSupportActionBar().setTitle(((Informe) estudio).getTipo());
        }

        showProgress();
        // Both extras go to the repository together; the transformer lets the callbacks touch the
        // WebView and dialogs on the main thread.
        estudiosRepository.getImageUrl(detalle, estudio).compose(RxUtils.getSchedulerTransformer())
                .subscribe(response -> this.onImageUrlLoaded(response), throwable -> this.onImageUrlError(throwable));
    }

    private void onImageUrlLoaded(UrlImagenResponse response) throws Exception {
        dismissProgress();
        webView.loadUrl(response.getPortalUrl());
    }

    private void onImageUrlError(Throwable throwable) throws Exception {
        Log.e("VisorImagen", "Error al generar la URL para la imagen: " + throwable);
        dismissProgress();
        showGenericError(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back and closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
