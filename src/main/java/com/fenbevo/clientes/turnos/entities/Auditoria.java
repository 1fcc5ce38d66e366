package com.fenbevo.clientes.turnos.entities;

/**
 * Holds the username that is attached to AltaTurnoRequest; it can only be set.
 */
public class Auditoria {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
