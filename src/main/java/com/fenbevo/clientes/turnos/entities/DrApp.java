package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable holder of a database name, a cancellation token and an appointment id, all
 * read-only through getters.
 */
public class DrApp implements Serializable {

    private String database;
    private String tokenCancelacion;
    private String turnoId;

    public String getDatabase() {
        return database;
    }

    public String getTokenCancelacion() {
        return tokenCancelacion;
    }

    public String getTurnoId() {
        return turnoId;
    }
}
