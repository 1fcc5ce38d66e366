package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable practice entry. practica is a boxed Long that starts as null, so callers must check
 * it before unboxing.
 */
public class PracticaTurnos implements Serializable {
    private String abre,  exten, mensaje, prestac, visualiza;
    private Long practica = null;

    public String getAbre() {
        return abre;
    }

    public Long getPractica() {
        return practica;
    }

    public String getPrestac() {
        return prestac;
    }
}
