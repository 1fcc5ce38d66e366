/*
 * Contract for prescription data: a member's list, one prescription's detail, and a raw download
 * from a URL, each delivered as an RxJava Observable.
 */
package com.fenbevo.clientes.recetas.repository;

import com.fenbevo.clientes.recetas.entities.RecetaDigital;
import com.fenbevo.clientes.recetas.entities.RecetaDigitalDetallada;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RecetasRepository {

    Observable<RecetaDigital> obtenerRecetas(String inte);
    Observable<RecetaDigitalDetallada> obtenerDetalle(String nroReceta, String contra);
    Observable<ResponseBody> descargarUrl(String url);
}
