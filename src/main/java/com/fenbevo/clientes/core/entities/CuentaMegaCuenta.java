/*
 * Serializable id and description pair, both strings, which Empresa uses for both its cuenta and
 * megaCuenta fields.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class CuentaMegaCuenta implements Serializable {
    private String descripcion;
    private String id;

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
}
