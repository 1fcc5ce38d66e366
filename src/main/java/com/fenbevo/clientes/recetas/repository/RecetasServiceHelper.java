/*
 * Turns each repository request into a Retrofit call by building a RecetasService proxy from the
 * Retrofit instance given to the constructor.
 */
package com.fenbevo.clientes.recetas.repository;

import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalDetallada;
import com.fenbevo.clientes.recetas.services.RecetasService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class RecetasServiceHelper {
    public final Retrofit retrofit;

    public RecetasServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * A new proxy is created on every call; the base URL and converters come from the Retrofit
     * instance held in the field.
     */
    public Observable<RecetaDigital> obtenerRecetas(String inte, String contra) {
        return retrofit.create(RecetasService.class).obtenerRecetas(inte, contra);
    }

    public Observable<RecetaDigitalDetallada> obtenerDetalle(String nroReceta, String contra) {
        return retrofit.create(RecetasService.class).obtenerDetalle(nroReceta, contra);
    }

    public Observable<ResponseBody> descargarUrl(String url) {
        return retrofit.create(RecetasService.class).descargarUrl(url);
    }
}
