/*
 * Serializable pair of a tipoTrm code and a genera flag, both read-only.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class TipoRudi implements Serializable{

    private String tipoTrm;
    private boolean genera;

    public String getTipoTrm() {
        return tipoTrm;
    }

    public boolean isGenera() {
        return genera;
    }
}
