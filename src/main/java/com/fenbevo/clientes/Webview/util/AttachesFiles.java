package com.fenbevo.clientes.Webview.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Lets a page's file inputs pick files: the chooser is started from the fragment and its result is
 * handed back to the page's pending callback.
 */
public class AttachesFiles {

    public static final int FILE_CHOOSER_REQUEST_CODE = 1301;

    private static ValueCallback<Uri[]> pendingCallback;

    public static void attach(WebView webView, Fragment fragment) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A chooser left open answers with nothing, so the page can ask again.
                if (pendingCallback != null) {
                    pendingCallback.onReceiveValue(null);
                }
                pendingCallback = filePathCallback;
                try {
                    fragment.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    pendingCallback = null;
                    return false;
                }
                return true;
            }
        });
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent intent, Fragment fragment) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || pendingCallback == null) {
            return;
        }
        pendingCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        pendingCallback = null;
    }
}
