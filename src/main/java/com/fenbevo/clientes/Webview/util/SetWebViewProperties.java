package com.fenbevo.clientes.Webview.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings the web portal needs inside the app: JavaScript, DOM storage, file access and cookies,
 * with the app's marker appended to the default user agent so the portal can tell it apart.
 */
public class SetWebViewProperties {

    public static void apply(WebView webView, Context context, String userAgent) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(WebSettings.getDefaultUserAgent(context) + " " + userAgent);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
