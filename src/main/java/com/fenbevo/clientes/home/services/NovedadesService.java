/*
 * Retrofit interface for the GET request that returns news items for one contra and inte pair.
 */
package com.fenbevo.clientes.home.services;

import com.fenbevo.clientes.home.entities.Novedad;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NovedadesService {
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v1.1/novedades?canal=2&so=1")
    Observable<List<Novedad>> fetchNovedades(@Query("contra") String contra,
                                             @Query("inte") String inter);

}
