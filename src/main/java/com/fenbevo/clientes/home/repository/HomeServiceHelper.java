/*
 * Wraps a Retrofit instance and turns HomeService calls into Observables of AvailableModule lists.
 */
package com.fenbevo.clientes.home.repository;

import com.fenbevo.clientes.home.entities.AvailableModule;
import com.fenbevo.clientes.home.services.HomeService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class HomeServiceHelper {

    public final Retrofit retrofit;

    public HomeServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<List<AvailableModule>> fetchAvailableModules() {
        // A new HomeService proxy is created from the Retrofit instance on every call; nothing is
        // cached between calls.
        return  retrofit.create(HomeService.class).fetchAvailableModules();
    }

}
