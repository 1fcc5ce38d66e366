/*
 * Serializable, read-only description of a specialty: text fields, a final-send message, the
 * documents it lists, a path and a list of TipoEspecialidad subtypes.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;
import java.util.List;

public class Especialidad implements Serializable {

    private String observaciones;
    private String descripcion;
    private EnvioFinal enviofinal;
    private List<Documentos> documentos;
    /**
     * Defaults to false, so isRequiereFecha returns false whenever nothing sets the field.
     */
    private boolean requiereFecha = false;
    private String path;
    private List<TipoEspecialidad> tipos;


    public String getDescripcion() {
        return descripcion;
    }

    public List<Documentos> getDocumentos() {
        return documentos;
    }

    public EnvioFinal getEnviofinal() {
        return enviofinal;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getPath() {
        return path;
    }

    public boolean isRequiereFecha() {
        return requiereFecha;
    }

    public List<TipoEspecialidad> getTipos() {
        return tipos;
    }
}
