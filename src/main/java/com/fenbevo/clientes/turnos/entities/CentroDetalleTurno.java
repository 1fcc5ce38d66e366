package com.fenbevo.clientes.turnos.entities;

/**
 * Centre details inside DetalleTurno; descripcion and direccion have getters, but web does not.
 */
public class CentroDetalleTurno {

    private String descripcion;
    private String direccion;
    private String web;

    public String getDescripcion() {
        return descripcion;
    }

    public String getDireccion() {
        return direccion;
    }
}
