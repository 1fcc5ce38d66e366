/*
 * Holds the reply to an add-favourite call; only the message and the status can be read back.
 */
package com.fenbevo.clientes.cartilla.entities;

public class AgregarFavoritoResponse {

    private String mensaje;
    private String status;
    private String prestadorAdded;

    public String getMensaje() {
        return mensaje;
    }

    public String getStatus() {
        return status;
    }
}
