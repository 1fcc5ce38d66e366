/*
 * Hosts a WebView for the queries-and-procedures web section, starting at the login page. It
 * intercepts a fixed set of URLs: some switch the host side-menu activity to a native screen, and
 * others are handed out through an ACTION_VIEW intent and then stepped back off inside the
 * WebView. onViewCreated must run setupWebView first, because the client, file attaching and key
 * listener all use the webView field it assigns. File-chooser results return through
 * onActivityResult to AttachesFiles. The casts require the host activity to be a
 * SwissSideMenuActivity.
 */
package com.fenbevo.clientes.Webview.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.Webview.util.AttachesFiles;
import com.fenbevo.clientes.Webview.util.GenerateTokenAndLoadUrl;
import com.fenbevo.clientes.Webview.util.SetWebViewProperties;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;

public class ConsultasYTramitesFragment extends BaseFragment {
    /**
     * Both fields stay null until onViewCreated assigns them.
     */
    public WebView webView;
    public TextView loadingText;
    public ConsultasYTramitesFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.consultas_y_tramites_fragment, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is forwarded whatever its request code, so AttachesFiles decides which
        // results belong to its file picker.
        AttachesFiles.handleActivityResult(requestCode, resultCode, intent, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        setupWebView(view);
        setupWebViewClient(view);
        AttachesFiles.attach(webView,this);
        setupKeyListener();
        // This is assigned after loadUrl has been called. The page callbacks that use it arrive
        // later on the main thread, once onViewCreated has returned.
        loadingText = view.findViewById(R.id.textviewConsultasYTramites);
    }

    public final void setupWebView(View v) {
        webView = v.findViewById(R.id.webview);
        SetWebViewProperties.apply(webView, getContext(), getString(R.string.user_agent_consultas_tramites));
    }

    public final void setupWebViewClient(View v) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Runs for each navigation the page starts. The token helper is invoked on every
                // such navigation before any URL check. URLs are then compared by exact string
                // equality, so a trailing slash or a query string falls through to no action.
                System.out.println("shouldOverrideUrlLoading Consultas "+url);
                GenerateTokenAndLoadUrl.execute(getSwissApplication().loadAuthUser().getUser(),webView,getContext());

                // Some URLs move the side menu to a native destination. The others fire
                // ACTION_VIEW on the login URL so the system opens it outside this WebView.
                if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/autorizaciones")) {
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_tramites);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/reintegros/solicitud")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenbevo.com.ar/prepagaclientes/login"));
                    startActivity(intent);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/mi-plan")){
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_mi_plan);
                }else if(url.equals("https://smmp.citasturnos.com/smmpweb/welcome")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenbevo.com.ar/prepagaclientes/login"));
                    startActivity(intent);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/mis-recetas")){
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_recetas);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/cartilla")){
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_cartilla);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/turnos/nuevo")){
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_turnos);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/facturas")){
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_facturas);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/formasPago")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenbevo.com.ar/prepagaclientes/login"));
                    startActivity(intent);
                }else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/solicitud-baja/formulario")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenbevo.com.ar/prepagaclientes/login"));
                    startActivity(intent);
                }
                // Returning false still lets the WebView load the URL itself, even after switching
                // the menu or launching an intent. That is why onPageStarted has to step back off
                // the externally handled pages.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("onPageStarted Consultas "+url);
                // The login page shows the loading label until onPageFinished hides it. The four
                // URLs that shouldOverrideUrlLoading sends outside are popped with goBack as soon
                // as they start, returning to the page that linked them.
                if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/login")) {
                    loadingText.setVisibility(View.VISIBLE);
                } else if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/consultas-y-tramites")) {
                    ((SwissSideMenuActivity)getActivity()).getSupportActionBar().setTitle("Consultas y trámites");
                }else if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/reintegros/solicitud")) {
                    webView.goBack();
                }else if (url.equals("https://smmp.citasturnos.com/smmpweb/welcome")) {
                    webView.goBack();
                }else if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/formasPago")) {
                    webView.goBack();
                }else if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/solicitud-baja/formulario")) {
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("onPageFinished Consultas " +url);
                // The label is hidden on every finished page, not only on the login page.
                loadingText.setVisibility(View.GONE);
            }

        });
        // The loader is hidden and the WebView shown straight away, without waiting for the first
        // page to finish.
        webView.loadUrl("https://www.fenbevo.com.ar/prepagaclientes/login");
        v.findViewById(R.id.loaderwebview).setVisibility(View.GONE);
        v.findViewById(R.id.webview).setVisibility(View.VISIBLE);
    }
    public final void setupKeyListener() {
        webView.setOnKeyListener((v, keyCode, event) -> handleBackKey(v,keyCode,event));
    }

    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN triggers navigation. Returning true for both the down and up events of
        // the back key consumes it, so the activity sees back only through the explicit
        // onBackPressed call once the history is empty.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
