/*
 * Turns prepaga, contra and intes into a Retrofit request for the autorizaciones endpoint and
 * returns the resulting Observable.
 */
package com.fenbevo.clientes.tramites.repository;

import com.fenbevo.clientes.tramites.entities.TramitesGrupoFamiliar;
import com.fenbevo.clientes.tramites.services.RefactoredTramitesService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class TramitesServiceHelper {
    public final Retrofit retrofit;

    public TramitesServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<TramitesGrupoFamiliar>> getTramites(String prepaga, String contra, String intes) {
        // A new service proxy is built from the shared Retrofit on every call; the Observable is
        // cold, so no request is sent until someone subscribes.
        RefactoredTramitesService service = retrofit.create(RefactoredTramitesService.class);
        return service.getAutorizaciones(prepaga, contra, intes);
    }
}
