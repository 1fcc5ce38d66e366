/*
 * Runs the password recovery calls: sending a PIN, validating it and updating the password, each
 * through PasswordService. Every call first gets a bearer token from getAuthorizationHeader, which
 * logs in through a captcha-backed service login and blocks until the result arrives.
 * recaptchaResponse must be set through setRecaptchaResponse before any of these calls, because it
 * is copied into that login request. The last token received is kept in token and reused when a
 * later login response has no body.
 */
package com.fenbevo.clientes.login.repository;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenbevo.clientes.login.entities.ActualizarPassRequest;
import com.fenbevo.clientes.login.entities.ActualizarPassResponse;
import com.fenbevo.clientes.login.entities.AuthUser;
import com.fenbevo.clientes.login.entities.EnviarPinRequest;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.entities.LoginCaptcha;
import com.fenbevo.clientes.login.entities.RecuperarPassResponse;
import com.fenbevo.clientes.login.entities.ValidarPinRequest;
import com.fenbevo.clientes.login.services.LoginService;
import com.fenbevo.clientes.login.services.PasswordService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;

public class PasswordServiceHelper {
    /**
     * Last token received; it is overwritten only when a login response has a body, so an earlier
     * value survives a bodiless response.
     */
    public String token;
    public String recaptchaResponse;
    public final Retrofit retrofit;

    public PasswordServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<ActualizarPassResponse> updatePassword(ActualizarPassRequest actualizarPassRequest) {
        // The header is built while this method runs, before the returned Observable is
        // subscribed, so the blocking login happens on the caller's thread.
        return retrofit.create(PasswordService.class).updatePassword(getAuthorizationHeader(), actualizarPassRequest);
    }

    public Observable<EnviarPinResponse> sendPin(String recoveryType, EnviarPinRequest enviarPinRequest) {
        return retrofit.create(PasswordService.class).sendPin(getAuthorizationHeader(), recoveryType, enviarPinRequest);
    }

    /**
     * Runs a new login on every call and blocks the calling thread on blockingFirst until it
     * emits; the result is not cached between requests.
     */
    public final String getAuthorizationHeader() {
        LoginCaptcha login = new LoginCaptcha();
        login.getDevice().setDeviceid("");
        login.getDevice().setNombre(Build.MODEL);
        login.getDevice().setMessagingid(FirebaseInstanceId.getInstance().getToken());
        login.getDevice().setBloqueado(false);
        login.setApiKey("YOUR_API_KEY");
        login.setRecaptchaResponse(this.recaptchaResponse);
        login.setUsrLoginName("service-user");
        login.setPassword("YOUR_PASSWORD");

        Result<AuthUser> response = retrofit.create(LoginService.class)
                .authenticateWithCaptcha(login)
                .subscribeOn(Schedulers.io())
                .blockingFirst();

        // isError is true for network or conversion failures; an HTTP error status instead yields
        // a response with a null body and falls through to the token check.
        if (response.isError()) {
            throw new IllegalStateException("No se pudo autenticar la operación");
        }

        if (response.response().body() != null) {
            this.token = response.response().body().getToken();
        }

        // Throws when no token has ever been received, and the IllegalStateException propagates
        // out of the service method that asked for the header.
        if (this.token == null) {
            throw new IllegalStateException("Error en la autenticación");
        }

        return "Bearer " + this.token;
    }

    public Observable<ActualizarPassResponse> updatePasswordV2(ActualizarPassRequest actualizarPassRequest) {
        return retrofit.create(PasswordService.class).updatePasswordV2(getAuthorizationHeader(), actualizarPassRequest);
    }

    public void setRecaptchaResponse(String recaptchaResponse) {
        this.recaptchaResponse = recaptchaResponse;
    }

    public Observable<RecuperarPassResponse> validatePin(ValidarPinRequest validarPinRequest) {
        return retrofit.create(PasswordService.class).validatePin(getAuthorizationHeader(), validarPinRequest);
    }
}
