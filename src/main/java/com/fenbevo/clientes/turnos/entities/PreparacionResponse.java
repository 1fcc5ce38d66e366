package com.fenbevo.clientes.turnos.entities;

/**
 * Response wrapper for one Preparacion, whose getDescripcion rewrites its own stored text.
 */
public class PreparacionResponse {
    private Preparacion preparacion;

    public Preparacion getPreparacion() {
        return preparacion;
    }
}
