/*
 * Serializable description of one document listed by an Especialidad or TipoEspecialidad, with a
 * title, notes, a required flag and a format.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class Documentos implements Serializable {

    private String titulo;
    private String observaciones;
    /**
     * obligatorio and formato can be set but have no getter here.
     */
    private boolean obligatorio;
    private String formato;

    public String getObservaciones() {
        return observaciones;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setFormato(String formato) {
        this.formato = formato;
    }

    public void setObligatorio(boolean obligatorio) {
        this.obligatorio = obligatorio;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
