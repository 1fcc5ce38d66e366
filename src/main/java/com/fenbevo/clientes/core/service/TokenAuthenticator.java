/*
 * Handles 401 responses on the token client. When the device is secure and login is remembered, it
 * refreshes the token synchronously and retries with the new bearer header; otherwise it sends the
 * app to the splash screen and returns null, which stops any retry.
 */
package com.fenbevo.clientes.core.service;

import android.util.Log;

import com.fenbevo.clientes.SwissApplication;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public SwissApplication application;

    public TokenAuthenticator(SwissApplication application) {

        this.application = application;
    }

    /**
     * Removes any existing Authorization header before adding one, so the retry carries exactly
     * one header with the application's current token.
     */
    public final Request addAuthHeader(Request request) {

        Request.Builder newRequestBuilder = request.newBuilder();
        newRequestBuilder.removeHeader("Authorization");
        newRequestBuilder.addHeader("Authorization",
                "Bearer " + application.getAuthToken());

        return newRequestBuilder.build();
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {

        // Refresh your access_token using a synchronous api request
        if (application.isDeviceSecure() && application.isRememberLogin()) {
            Request request = response.request();
            String requestAuthHeader = request.header("Authorization");

            // If the failed request carried the stored token, or no header at all, the token is
            // stale and must be refreshed. If it carried a different token, the stored token has
            // already changed, so the request is retried with it without another refresh.
            if (requestAuthHeader == null || requestAuthHeader.contains(application.getAuthToken())) {
                // blockingFirst holds the OkHttp thread until the refresh observable emits, so the
                // retry is only built after the new token is stored.
                Boolean refreshed = (Boolean) application.getUserRepository().refreshToken().blockingFirst();

                if (refreshed) {
                    return addAuthHeader(request);
                } else {
                    Log.e("TokenAuthenticator", "El token no se pudo renovar: " + response.body().string());
                    application.goToSplash();
                    return null;
                }
            } else {
                return addAuthHeader(request);
            }
        } else {
            application.goToSplash();
            return null;
        }
    }
}
