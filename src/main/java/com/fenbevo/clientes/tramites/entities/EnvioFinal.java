/*
 * Serializable title and paragraph pair referenced by both Especialidad and TipoEspecialidad, with
 * getters only.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class EnvioFinal implements Serializable {

    private String titulo;
    private String parrafo;

    public String getParrafo() {
        return parrafo;
    }

    public String getTitulo() {
        return titulo;
    }
}
