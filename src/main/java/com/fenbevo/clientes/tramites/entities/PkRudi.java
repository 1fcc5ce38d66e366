/*
 * Key made of a number and a type code; the number has only a getter.
 */
package com.fenbevo.clientes.tramites.entities;

public class PkRudi {

    /**
     * Boxed and null by default, so getNroTramite may return null.
     */
    private Long nroTramite = null;
    private String tipoTramite;

    public Long getNroTramite() {
        return nroTramite;
    }

    public String getTipoTramite() {
        return tipoTramite;
    }

    public void setTipoTramite(String tipoTramite) {
        this.tipoTramite = tipoTramite;
    }
}
