/*
 * Wraps one CoberturaAfiliado; with no setter, the getter returns whatever fills the private
 * field, or null.
 */
package com.fenbevo.clientes.plan.entities;

public class CoberturaDescuentos {

    private CoberturaAfiliado coberturaAfiliado;

    public CoberturaDescuentos() {
    }

    public CoberturaAfiliado getCoberturaAfiliado() {
        return coberturaAfiliado;
    }

}
