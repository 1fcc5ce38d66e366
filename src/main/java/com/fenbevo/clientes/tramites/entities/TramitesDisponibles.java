/*
 * Serializable bundle of a title, a description and a list of Especialidad entries, each exposed
 * only through a getter.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;
import java.util.List;

public class TramitesDisponibles implements Serializable {
    private String titulo;
    private String descripcion;

    private List<Especialidad> especialidades;

    public String getDescripcion() {
        return descripcion;
    }

    public List<Especialidad> getEspecialidades() {
        return especialidades;
    }

    public String getTitulo() {
        return titulo;
    }
}
