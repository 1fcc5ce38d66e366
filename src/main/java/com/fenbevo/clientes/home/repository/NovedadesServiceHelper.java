/*
 * Wraps a Retrofit instance and turns NovedadesService calls into Observables of Novedad lists.
 */
package com.fenbevo.clientes.home.repository;

import com.fenbevo.clientes.home.entities.Novedad;
import com.fenbevo.clientes.home.services.NovedadesService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class NovedadesServiceHelper {

    public final Retrofit retrofit;

    public NovedadesServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<Novedad>> fetchNovedades(String contra, String inte) {
        // Passes contra and inte straight through as the query parameters; a new service proxy is
        // built on each call.
        return  retrofit.create(NovedadesService.class).fetchNovedades(contra, inte);
    }

}
