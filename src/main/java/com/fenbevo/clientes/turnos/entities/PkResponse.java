package com.fenbevo.clientes.turnos.entities;

/**
 * Key returned in ResponseTurnoLabGuardar and ItemsResponse. nroTramite is a boxed Integer, so it
 * can be null.
 */
public class PkResponse {
    private Integer nroTramite;
    private String tipoTramite;

    public Integer getNroTramite() {
        return nroTramite;
    }

    public String getTipoTramite() {
        return tipoTramite;
    }
}
