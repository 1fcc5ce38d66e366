/*
 * A Serializable wrapper whose only content is a SolicitudAfilMed, which may be null.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class MapBodyResponseBundleEspecifico implements Serializable {

    private SolicitudAfilMed solicitudAfilmed;

    public SolicitudAfilMed getSolicitudAfilmed() {
        return solicitudAfilmed;
    }
}
