package com.fenbevo.clientes.turnos.entities;

/**
 * Holds the status and message inside RespuestaTotalTurnos; only estado is exposed.
 */
public class DatosRespuestaTotalTurnos {
    private String estado, mensajerespuesta;

    public String getEstado() {
        return estado;
    }
}
