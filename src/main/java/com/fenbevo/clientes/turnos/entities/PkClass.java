package com.fenbevo.clientes.turnos.entities;

/**
 * Key sent in RequestTurnoLabGuardar; it holds only the tipoTramite string.
 */
public class PkClass {

    private String tipoTramite;

    public void setTipoTramite(String tipoTramite) {
        this.tipoTramite = tipoTramite;
    }
}
