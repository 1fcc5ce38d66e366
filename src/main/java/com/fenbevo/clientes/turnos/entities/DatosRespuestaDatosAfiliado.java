package com.fenbevo.clientes.turnos.entities;

/**
 * Holds the status and response message inside RespuestaDatosAfiliado; no accessors are declared.
 */
public class DatosRespuestaDatosAfiliado {
    private String estado, mensajerespuesta;
}
