/*
 * Wraps one TiposTramitesDisponibles value, returned by its only getter.
 */
package com.fenbevo.clientes.tramites.entities;

public class TramitesDisponiblesResponse {

    private TiposTramitesDisponibles tramites;


    public TiposTramitesDisponibles getTramites() {
        return tramites;
    }
}
