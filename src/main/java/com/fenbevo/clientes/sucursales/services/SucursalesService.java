/*
 * Retrofit declaration of one JSON GET call that sends x0 and y0 as query parameters and emits the
 * matching Sucursal list as an Observable.
 */
package com.fenbevo.clientes.sucursales.services;

import com.fenbevo.clientes.sucursales.entities.Sucursal;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SucursalesService {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("v0/sucursales/geolocalizacion")
    Observable<List<Sucursal>> findByGeolocation(@Query("x0") double x0, @Query("y0") double y0);
}
