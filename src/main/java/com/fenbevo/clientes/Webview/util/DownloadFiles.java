package com.fenbevo.clientes.Webview.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.fenbevo.clientes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Downloads from the web portal. The page cannot hand a blob: URL to the system, so the page is
 * made to read the file itself and pass it as Base64 to this object, registered as "Android".
 */
public class DownloadFiles {

    private final Context context;

    public DownloadFiles(Context context) {
        this.context = context;
    }

    /**
     * A javascript: URL that fetches the file inside the page and sends it to getBase64FromBlobData.
     */
    public static String buildDownloadUrl(String url, String mimetype) {
        return "javascript:(function(){var xhr=new XMLHttpRequest();"
                + "xhr.open('GET','" + jsString(url) + "',true);xhr.responseType='blob';"
                + "xhr.onload=function(){if(this.status==200){var reader=new FileReader();"
                + "reader.onloadend=function(){Android.getBase64FromBlobData(reader.result,'" + jsString(mimetype) + "');};"
                + "reader.readAsDataURL(this.response);}};xhr.send();})()";
    }

    /** Writes a value for a single-quoted script string, with every non-alphanumeric character as \\uXXXX. */
    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void getBase64FromBlobData(String dataUrl, String mimetype) {
        // The data URL is "data:<type>;base64,<data>"; only the part after the comma is the file.
        String base64 = dataUrl.substring(dataUrl.indexOf(',') + 1);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "presupuesto_" + System.currentTimeMillis() + (extension != null ? "." + extension : ""));
        String message;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            message = context.getString(R.string.archivo_descargado, file.getName());
        } catch (IOException | IllegalArgumentException e) {
            message = context.getString(R.string.error_descarga_archivo);
        }
        // Called on the page's JavaScript thread; the toast has to be shown on the main thread.
        final String text = message;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_LONG).show());
    }
}
