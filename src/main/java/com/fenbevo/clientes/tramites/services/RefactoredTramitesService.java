/*
 * Retrofit declaration of the autorizaciones endpoint, returning the family group's trámites as an
 * RxJava Observable.
 */
package com.fenbevo.clientes.tramites.services;

import com.fenbevo.clientes.tramites.entities.TramitesGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RefactoredTramitesService {

    /**
     * prepaga fills a matrix-style path parameter and contra a plain path segment; intes goes in
     * the query string, and Retrofit leaves it out when null.
     */
    @GET("v1/afiliados;prepaga={id_prepaga}/contratos/{contra}/autorizaciones")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<List<TramitesGrupoFamiliar>> getAutorizaciones(@Path("id_prepaga") String prepaga, @Path("contra") String contra, @Query("intes") String intes);
}
