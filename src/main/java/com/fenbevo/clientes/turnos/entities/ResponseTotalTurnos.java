package com.fenbevo.clientes.turnos.entities;

/**
 * Outer reply wrapper; its status is reached through respuesta.datosrespuesta.estado.
 */
public class ResponseTotalTurnos {

    private RespuestaTotalTurnos respuesta;

    public RespuestaTotalTurnos getRespuesta() {
        return respuesta;
    }
}
