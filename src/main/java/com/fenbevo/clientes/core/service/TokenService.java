/*
 * Retrofit interface for the auth-refresh endpoint. Both methods POST a RenovarToken as JSON to
 * the same path and wrap the reply in Result, so HTTP failures arrive as values. The second method
 * lets the caller supply the Authorization header and parses the body as AuthUser.
 */
package com.fenbevo.clientes.core.service;

import com.fenbevo.clientes.core.entities.AuthUserRefreshResponse;
import com.fenbevo.clientes.core.entities.RenovarToken;
import com.fenbevo.clientes.login.entities.AuthUser;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TokenService {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v0/auth-refresh")
    Observable<Result<AuthUserRefreshResponse>> refreshToken(@Body RenovarToken renovarToken);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v0/auth-refresh")
    Observable<Result<AuthUser>> refreshTokenWithHeader(@Header("Authorization") String auth, @Body RenovarToken renovarToken);
}
