package com.fenbevo.clientes.turnos.entities;

/**
 * Cancellation reply with estadoOk and mensajerespuesta; no accessors are declared.
 */
public class ResponseAnulacionTurno {

    private String estadoOk, mensajerespuesta;
}
