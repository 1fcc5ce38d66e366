/*
 * Serializable id and description pair that PlanAfiliado uses for several plan attributes, with a
 * toString that joins both parts.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class DatoAfiliado implements Serializable {
    private String descripcion;
    private String id;

    public DatoAfiliado() {
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getId() {
        return id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Joins the parts as "id: descripcion", and a null part prints as "null", so id "3" with
        // no description gives "3: null".
        return this.id + ": " + this.descripcion;
    }
}
