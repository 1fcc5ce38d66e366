/*
 * Serializable subtype of an Especialidad. It repeats that class's notes, date flag, documents,
 * final message and path, uses a titulo where Especialidad has a descripcion, and adds a TipoRudi,
 * detail entries and extra info.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;
import java.util.List;

public class TipoEspecialidad implements Serializable {

    private String titulo;
    private String observaciones;
    private TipoRudi rudi;
    private boolean requiereFecha;
    private List<DetalleTipoEspecialidad> detalle;
    /**
     * infoadicional has no getter here.
     */
    private String infoadicional;
    private EnvioFinal enviofinal;
    private List<Documentos> documentos;
    private String path;


    public List<DetalleTipoEspecialidad> getDetalle() {
        return detalle;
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

    public TipoRudi getRudi() {
        return rudi;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isRequiereFecha() {
        return requiereFecha;
    }

    /**
     * The only setter, so the documents list is the one field callers can replace after loading.
     */
    public void setDocumentos(List<Documentos> documentos) {
        this.documentos = documentos;
    }
}
