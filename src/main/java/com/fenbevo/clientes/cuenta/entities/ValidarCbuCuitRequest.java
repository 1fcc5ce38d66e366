/*
 * Pairs a CBU with a CUIT, both passed to the constructor, for a validation request.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ValidarCbuCuitRequest {

    private String cbu;
    private String cuit;

    public ValidarCbuCuitRequest(String cbu, String cuit) {
        this.cbu = cbu;
        this.cuit = cuit;
    }

}
