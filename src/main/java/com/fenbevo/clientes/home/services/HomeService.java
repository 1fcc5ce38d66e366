/*
 * Retrofit interface for the GET request that returns the list of AvailableModule entries as an
 * Observable.
 */
package com.fenbevo.clientes.home.services;

import com.fenbevo.clientes.home.entities.AvailableModule;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface HomeService {
    /**
     * The query parameters are fixed in the path, so callers cannot change them, and the path is
     * resolved against the Retrofit base URL.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @GET("V1/modulos/deshabilitados?entidad=1&canal=2")
    Observable<List<AvailableModule>> fetchAvailableModules();
}
