package com.fenbevo.clientes.turnos.entities;

/**
 * Outer reply wrapper; the contact data is reached through respuesta.socioInfo.socio.
 */
public class ResponseDatosAfiliado {
    private RespuestaDatosAfiliado respuesta;

    public RespuestaDatosAfiliado getRespuesta() {
        return respuesta;
    }
}
