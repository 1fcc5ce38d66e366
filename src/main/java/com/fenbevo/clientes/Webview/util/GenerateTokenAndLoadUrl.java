package com.fenbevo.clientes.Webview.util;

import android.content.Context;
import android.webkit.WebView;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.Webview.entities.UserWebView;
import com.fenbevo.clientes.login.entities.User;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

/**
 * Hands the app's session to the web portal: the session token and the user (serialized as the
 * portal expects, see UserWebView) are stored in the page's localStorage through a javascript: URL,
 * so the portal's login page finds the member already signed in.
 */
public class GenerateTokenAndLoadUrl {

    public static void execute(User user, WebView webView, Context context) {
        String token = ((SwissApplication) context.getApplicationContext()).getAuthToken();
        String userJson = new GsonBuilder().registerTypeAdapter(User.class, new UserWebView()).create()
                .toJson(user, User.class);
        webView.loadUrl("javascript:localStorage.setItem('token'," + JSONObject.quote(token)
                + ");localStorage.setItem('user'," + JSONObject.quote(userJson) + ");");
    }
}
