package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Reply holding response and status strings; no accessors are declared.
 */
public class ResponseTurnoGrabar implements Serializable {
    private String response;
    private String status;
}
