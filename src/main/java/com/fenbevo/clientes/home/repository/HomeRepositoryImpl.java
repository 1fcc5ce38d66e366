/*
 * Fetches available modules through HomeServiceHelper and passes the stream through unchanged,
 * apart from logging any error. It adds no caching.
 */
package com.fenbevo.clientes.home.repository;

import android.util.Log;

import com.fenbevo.clientes.home.entities.AvailableModule;

import io.reactivex.Observable;

import java.util.List;

public class HomeRepositoryImpl implements HomeRepository {

    public HomeServiceHelper serviceHelper;

    public HomeRepositoryImpl(HomeServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<List<AvailableModule>> fetchAvailableModules() {
        return serviceHelper.fetchAvailableModules()
                .doOnNext(homeMenu -> {
                })
                .doOnError(throwable -> {
                    // The error is only logged here; it still reaches the subscriber, which must
                    // handle it.
                    Log.e("HomeRepository", "Error al invocar el servicio de modulos disponibles: " + throwable);
                });
    }
}
