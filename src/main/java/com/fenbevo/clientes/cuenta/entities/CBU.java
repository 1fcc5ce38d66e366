/*
 * Holds a CBU with its CUIT and an error message, but only cbu and cuit have getters.
 */
package com.fenbevo.clientes.cuenta.entities;

public class CBU {

    public String cbu;

    public String cuit;

    public String mensajeError;

    public String getCbu() {
        return cbu;
    }

    public String getCuit() {
        return cuit;
    }
}
