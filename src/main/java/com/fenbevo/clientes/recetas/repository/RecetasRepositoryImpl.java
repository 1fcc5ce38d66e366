/*
 * Implements RecetasRepository on top of RecetasServiceHelper. It adds a credential and date
 * ordering to the list call and passes the other two calls through unchanged.
 */
package com.fenbevo.clientes.recetas.repository;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalDetallada;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class RecetasRepositoryImpl implements RecetasRepository {

    public final SwissApplication application;
    public final RecetasServiceHelper serviceHelper;

    public RecetasRepositoryImpl(SwissApplication application, RecetasServiceHelper serviceHelper) {
        this.application = application;
        this.serviceHelper = serviceHelper;
    }

    @Override
    public Observable<RecetaDigital> obtenerRecetas(String inte) {
        // The inte argument selects the member, but contra always comes from the application's own
        // personal data rather than from that member. sortByFecha runs on each emitted
        // RecetaDigital before subscribers see it.
        return serviceHelper.obtenerRecetas(inte, application.getDatosPersonales().getInte().getContra())
                .doOnNext(RecetaDigital::sortByFecha);
    }

    @Override
    public Observable<RecetaDigitalDetallada> obtenerDetalle(String nroReceta, String contra) {
        return serviceHelper.obtenerDetalle(nroReceta, contra);
    }

    @Override
    public Observable<ResponseBody> descargarUrl(String url) {
        return serviceHelper.descargarUrl(url);
    }
}
