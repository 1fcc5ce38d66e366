/*
 * Shows a survey page in a WebView. onCreate sets up the toolbar, shows progress, reads the base
 * URL from the launching intent and calls loadSurvey. loadSurvey appends the member's identifiers,
 * account ids and province as query parameters, loads the resulting URL and hides the progress.
 * The toolbar's home button acts as back.
 */
package com.fenbevo.clientes.encuesta.activities;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.entities.Empresa;

public class VisorEncuestaActivity extends BaseActivity {
    public static String EXTRA_URL = "URL_ENCUESTA";

    @BindView(R.id.webview_imagenes) public WebView webView;
    @BindView(R.id.toolbar_elegir_consultorio) public Toolbar toolbar;

    public String url;

    public void loadSurvey() {

        // Joins contra and inte with no separator, e.g. contra "123" and inte "45" give sguid
        // "12345".
        String SGUID = getAuthUser().getUser().getContra() + getAuthUser().getUser().getInte();
        String provincia = getDatosPersonales().getDomicilios().getDomicilioParticular().getProvincia();
        // Without an empresa both account values stay empty, and the parameters are still sent as
        // mc= and cuenta=.
        String cuenta = "";
        String megacuenta = "";
        Empresa empresa = getDatosPersonales().getEmpresa();
        if (empresa != null) {
            megacuenta = getDatosPersonales().getEmpresa().getMegaCuenta().getId();
            cuenta = getDatosPersonales().getEmpresa().getCuenta().getId();
        }

        String ORIGEN = "MOBILE";
        // Values are URL encoded as query parameters, so a provincia containing spaces or '&'
        // reaches the page escaped.
        String urlFormado = Uri.parse(url).buildUpon()
                .appendQueryParameter("sguid", SGUID)
                .appendQueryParameter("mc", megacuenta)
                .appendQueryParameter("cuenta", cuenta)
                .appendQueryParameter("provincia", provincia)
                .appendQueryParameter("origen", ORIGEN)
                .build().toString();

        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(urlFormado);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(urlFormado);
        // loadUrl returns before the page finishes loading, so the progress shown in onCreate
        // closes as soon as loading starts.
        dismissProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.estudio_visor_imagen);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.titulo_encuesta));
        showProgress();

        // Obtengo la url que se envio por parametros.

        url = getIntent().getExtras().getString(EXTRA_URL);
        loadSurvey();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // For request code 11, an empty result (the prompt was cancelled) or a first permission
        // that was not granted closes the progress and ends the screen. Other codes go straight to
        // super.
        if (requestCode == 11){
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                dismissProgress();
                finish();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
