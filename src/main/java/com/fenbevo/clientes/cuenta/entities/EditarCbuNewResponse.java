/*
 * Carries the message returned after a CBU edit.
 */
package com.fenbevo.clientes.cuenta.entities;

public class EditarCbuNewResponse {

    public String mensaje;

    public String getMensaje() {
        return mensaje;
    }
}
