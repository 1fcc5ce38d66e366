package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable provider entry with aperazon, nombre and prestad strings and plain accessors.
 * FiltroFechasTurnos keeps one of these as its prestador filter.
 */
public class PrestadorListado  implements Serializable {

    private String aperazon, nombre, prestad;

    public String getAperazon() {
        return aperazon;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPrestad() {
        return prestad;
    }

    public void setAperazon(String aperazon) {
        this.aperazon = aperazon;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrestad(String prestad) {
        this.prestad = prestad;
    }
}
