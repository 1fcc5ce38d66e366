/*
 * Groups three TramitesDisponibles entries, one each for autorizaciones, reintegros and pmi;
 * reintegros has no getter.
 */
package com.fenbevo.clientes.tramites.entities;

public class TiposTramitesDisponibles {

    private TramitesDisponibles autorizaciones;
    private TramitesDisponibles reintegros;
    private TramitesDisponibles pmi;

    public TramitesDisponibles getAutorizaciones() {
        return autorizaciones;
    }

    public TramitesDisponibles getPmi() {
        return pmi;
    }

}
