/*
 * Read-only wrapper for a single tipo string, nested inside TipoPlanOdon.
 */
package com.fenbevo.clientes.core.entities;

public class TipoPlanOdo {
    private String tipo;

    public String getTipo() {
        return tipo;
    }

}
