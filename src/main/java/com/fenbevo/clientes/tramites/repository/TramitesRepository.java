/*
 * Declares the contract for fetching the family group's trámites as an Observable list, selected
 * by intes.
 */
package com.fenbevo.clientes.tramites.repository;

import com.fenbevo.clientes.tramites.entities.TramitesGrupoFamiliar;

import io.reactivex.Observable;

import java.util.List;

public interface TramitesRepository {
    Observable<List<TramitesGrupoFamiliar>> getTramites(String intes);
}
