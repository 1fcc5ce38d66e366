/*
 * Adds a nroRudi number, a note and a tipoRudi code to the fields inherited from
 * BaseRequestEntity.
 */
package com.fenbevo.clientes.tramites.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

public class AltaTramiteRudiRequest extends BaseRequestEntity {
    /**
     * Boxed Long, so it stays null when never set.
     */
    private Long nroRudi;
    private String observacion;
    private String tipoRudi;

    public void setNroRudi(Long nroRudi) {
        this.nroRudi = nroRudi;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setTipoRudi(String tipoRudi) {
        this.tipoRudi = tipoRudi;
    }
}
