/*
 * Hosts a WebView for the budgets web section, starting at the login page, with file download
 * support. Page scripts get a JavaScript object named "Android" backed by DownloadFiles. Downloads
 * are not handed to the system: the URL that DownloadFiles builds from the link and its MIME type
 * is loaded back into the same WebView. Two exact URLs are intercepted, and file-chooser results
 * return through onActivityResult to AttachesFiles.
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
import com.fenbevo.clientes.Webview.util.DownloadFiles;
import com.fenbevo.clientes.Webview.util.GenerateTokenAndLoadUrl;
import com.fenbevo.clientes.Webview.util.SetWebViewProperties;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.core.fragments.BaseFragment;

public class PresupuestosFragment extends BaseFragment {
    public WebView webView;
    public TextView loadingText;
    public PresupuestosFragment() {
       //Required
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_presupuestos, container, false);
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
        setupWebView(view);
        setupWebViewClient(view);
        AttachesFiles.attach(webView,this);
        setupKeyListener();
        loadingText = view.findViewById(R.id.textviewPresupuestos);
    }

    public final void setupWebView(View v)  {
        webView = v.findViewById(R.id.webviewPresupuestos);
        SetWebViewProperties.apply(webView, getContext(),getString(R.string.user_agent_presupuestos));
        // UTF-8 is used to decode pages that declare no charset of their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Page scripts reach DownloadFiles as the global object "Android". On current platform
        // levels only its @JavascriptInterface methods are callable.
        webView.addJavascriptInterface(new DownloadFiles(
                this.getContext()), "Android");
      webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // The download URL is rebuilt here and again for the log line below, so
            // buildDownloadUrl runs twice for each download.
            webView.loadUrl(DownloadFiles.buildDownloadUrl(url,mimetype));

            System.out.println("String a buildear "+DownloadFiles.buildDownloadUrl(url,mimetype));

            System.out.println("onDownloadStartURL "+url);
            System.out.println("onDownloadStartUserAgent "+userAgent);
            System.out.println("onDownloadStarContentDispositiont "+contentDisposition);
            System.out.println("onDownloadStarMimeTypet "+mimetype);
            System.out.println("onDownloadStartLong "+contentLength);
        });
    }

    public final void setupWebViewClient(View v) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)  {
                // The token helper runs on every navigation before any URL check. Matching is
                // exact, so a URL with a query string or an extra path takes no action.
                System.out.println("shouldOverrideUrlLoading  Presupuestos "+url);
                GenerateTokenAndLoadUrl.execute(getSwissApplication().loadAuthUser().getUser(),webView,getContext());
                if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/consultas-y-tramites")) {
                    ((SwissSideMenuActivity)getActivity()).navigateToItem(R.id.nav_consultas_tramites);
                }
                else if(url.equals("https://www.fenbevo.com.ar/prepagaclientes/")){
                    // The site root is opened outside through ACTION_VIEW on the login URL.
                    // Returning false still loads it here, and onPageStarted then pops it with
                    // goBack.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fenbevo.com.ar/prepagaclientes/login"));
                    startActivity(intent);
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                System.out.println("onPageStarted Presupuestos "+url);
              if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/login")) {
                    // The login page shows the loading label until onPageFinished hides it on any
                    // finished page.
                    loadingText.setVisibility(View.VISIBLE);
                }else if (url.equals("https://www.fenbevo.com.ar/prepagaclientes/")) {
                    webView.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("onPageFinished Presupuestos "+url);
                loadingText.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("https://www.fenbevo.com.ar/prepagaclientes/login");
        // Only the WebView's visibility is set here; no loader view is toggled in this layout.
        v.findViewById(R.id.webviewPresupuestos).setVisibility(View.VISIBLE);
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
