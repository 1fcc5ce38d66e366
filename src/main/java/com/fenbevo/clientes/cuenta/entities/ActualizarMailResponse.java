/*
 * Carries the text message, mensaje, that comes back after an e-mail update.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ActualizarMailResponse {

    public String mensaje;

    public String getMensaje() {
        return mensaje;
    }
}
