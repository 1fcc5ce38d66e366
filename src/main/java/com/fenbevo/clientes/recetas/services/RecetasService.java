/*
 * Declares the HTTP endpoints for prescriptions, relative to the Retrofit base URL, each sending
 * JSON Accept and Content-Type headers.
 */
package com.fenbevo.clientes.recetas.services;

import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalDetallada;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RecetasService {

    /**
     * For inte A and contra B the request is GET V4/recetas?inte=A&contra=B.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V4/recetas")
    Observable<RecetaDigital> obtenerRecetas(@Query("inte") String inte, @Query("contra") String contra);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V0/recetas/{nroReceta}/mobile")
    Observable<RecetaDigitalDetallada> obtenerDetalle(@Path("nroReceta") String nroReceta, @Query("contra") String contra);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET
    Observable<ResponseBody> descargarUrl(@Url String url);
}
