/*
 * hasId reports whether the id field was filled; autoboxing means it never returns null.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class SolicitudAfilMed implements Serializable {

    private String id;

    public Boolean hasId() {
        return id != null;
    }
}
