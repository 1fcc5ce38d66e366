/*
 * Wraps a TipoTramite built from the constructor's id and description.
 */
package com.fenbevo.clientes.tramites.entities;

public class TramitePmi {
    private TipoTramite tipoTramite;

    public TramitePmi(int id, String descripcion) {
        tipoTramite = new TipoTramite(id, descripcion);
    }
}
