package com.fenbevo.clientes.turnos.entities;

/**
 * Cancellation request holding observacion and username; only username has a setter.
 */
public class AnularTurnoRequest {

    private String observacion, username;

    public void setUsername(String username) {
        this.username = username;
    }
}
