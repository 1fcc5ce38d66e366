package com.fenbevo.clientes.turnos.entities;

/**
 * Wrapper that sits between RespuestaDatosAfiliado and the Socio contact record.
 */
public class SocioInfo {

    private Socio socio;

    public Socio getSocio() {
        return socio;
    }
}
