/*
 * Serializable item of EstadoResult's documentacion list, exposing only its description.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class DocumentosResponse implements Serializable {

    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }
}
