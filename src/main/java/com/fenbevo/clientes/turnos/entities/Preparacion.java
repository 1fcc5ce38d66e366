package com.fenbevo.clientes.turnos.entities;

import com.fenbevo.clientes.core.entities.DatoAfiliado;

/**
 * Preparation instructions for an appointment.
 */
public class Preparacion {

    private String descripcion;
    private String id;
    private String idVinculado;
    private DatoAfiliado prestacion;
    private String titulo;

    public String getDescripcion() {
        // Turns &#xd; entities into newlines and stores the result back; throws if descripcion is
        // null.
        descripcion = descripcion.replaceAll("&#xd;", "\n");
        return descripcion;
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }
}
