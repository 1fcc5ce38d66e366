/*
 * Fetches news items through NovedadesServiceHelper and keeps the last emitted list in a public
 * field. The Observable is cold, so nothing is fetched or stored until something subscribes.
 * Errors are logged and then passed on to the subscriber.
 */
package com.fenbevo.clientes.home.repository;

import android.util.Log;

import com.fenbevo.clientes.home.entities.Novedad;

import io.reactivex.Observable;

import java.util.List;

public class NovedadesRepositoryImpl implements NovedadesRepository {

    public NovedadesServiceHelper serviceHelper;

    /**
     * Null until a fetch emits; then it holds the most recent list, and each emission replaces the
     * previous one.
     */
    public List<Novedad> novedades;

    public NovedadesRepositoryImpl(NovedadesServiceHelper serviceHelper) {
        this.serviceHelper = serviceHelper;
    }

    private void saveNovedades(List<Novedad> novedades) throws Exception {
        this.novedades = novedades;
    }

    @Override
    public Observable<List<Novedad>> fetchNovedades(String contra, String inte) {
        return fetchNovedadesFromService(contra, inte);
    }


    public final Observable<List<Novedad>> fetchNovedadesFromService(String contra, String inte) {
        return serviceHelper.fetchNovedades(contra, inte)
                .doOnNext(novedades -> {
                    // Runs as a side effect of each emission, before the subscriber receives the
                    // same list.
                    saveNovedades(novedades);
                })
                .doOnError(throwable -> {
                    Log.e("NovedadesRepository", "Error al invocar el servicio de novedades: " + throwable);
                });
    }


}
