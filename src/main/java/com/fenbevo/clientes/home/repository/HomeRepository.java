/*
 * Contract for fetching the list of available modules as an RxJava stream.
 */
package com.fenbevo.clientes.home.repository;

import com.fenbevo.clientes.home.entities.AvailableModule;

import io.reactivex.Observable;

import java.util.List;

public interface HomeRepository {
    Observable<List<AvailableModule>> fetchAvailableModules();
}
