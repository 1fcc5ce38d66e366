/*
 * Contract for fetching the news items for a given contra and inte pair.
 */
package com.fenbevo.clientes.home.repository;

import com.fenbevo.clientes.home.entities.Novedad;

import io.reactivex.Observable;

import java.util.List;

public interface NovedadesRepository {

    Observable<List<Novedad>> fetchNovedades(String contra, String inte);

}
