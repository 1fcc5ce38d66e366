/*
 * Declares the password recovery endpoints. Each takes the Authorization header as an argument
 * rather than a fixed value, so PasswordServiceHelper can supply a freshly obtained bearer token
 * per request. None of them returns Result, so failures reach subscribers as stream errors.
 */
package com.fenbevo.clientes.login.services;

import com.fenbevo.clientes.login.entities.ActualizarPassRequest;
import com.fenbevo.clientes.login.entities.ActualizarPassResponse;
import com.fenbevo.clientes.login.entities.EnviarPinRequest;
import com.fenbevo.clientes.login.entities.EnviarPinResponse;
import com.fenbevo.clientes.login.entities.RecuperarPassResponse;
import com.fenbevo.clientes.login.entities.ValidarPinRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PasswordService {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/afiliado/recupero-pass/validar-pin")
    Observable<RecuperarPassResponse> validatePin(
            @Header("Authorization") String authorization,
            @Body ValidarPinRequest activarCuenta
    );

    /**
     * origin becomes the origen query parameter and carries the recovery type chosen by the
     * caller.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v0/afiliado/recupero-pass/send-pin/mail")
    Observable<EnviarPinResponse> sendPin(
            @Header("Authorization") String authorization,
            @Query("origen") String origin,
            @Body EnviarPinRequest enviarPinRequest
    );

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/afiliado/recupero-pass/update-password")
    Observable<ActualizarPassResponse> updatePassword(
            @Header("Authorization") String authorization,
            @Body ActualizarPassRequest actualizarPassRequest
    );


    /**
     * Takes the same request and returns the same response type as updatePassword; only the v2
     * path differs.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v2/afiliado/recupero-pass/update-password")
    Observable<ActualizarPassResponse> updatePasswordV2(
            @Header("Authorization") String authorization,
            @Body ActualizarPassRequest actualizarPassRequest
    );

}
