/*
 * Result of a CBU check, made of a numeric codigo and a text mensaje.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ComprobarCbuResponse {

    public Integer codigo;
    public String mensaje;

    public Integer getCodigo() {
        return codigo;
    }
}
