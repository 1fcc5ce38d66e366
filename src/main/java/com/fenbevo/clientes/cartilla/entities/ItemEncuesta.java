/*
 * Serializable holder of a numeric id and a description; both fields are public, and only the
 * description has a getter.
 */
package com.fenbevo.clientes.cartilla.entities;

import java.io.Serializable;

public class ItemEncuesta implements Serializable {
    public Integer id;
    public String descripcion;

    public String getDescripcion() {
        return descripcion;
    }
}
