package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable save request assembled through setters from a businessKey, the ImagenesArchivo file
 * list, observaciones, origen and a PkClass key. The reply type, ResponseTurnoLabGuardar, has the
 * same field names but types businessKey as a String and pk as a PkResponse.
 */
public class RequestTurnoLabGuardar implements Serializable {

    private Integer businessKey;
    private ImagenesArchivo imagenesArchivo;
    private String observaciones;
    private String origen;
    private PkClass pk;

    public void setBusinessKey(Integer businessKey) {
        this.businessKey = businessKey;
    }

    public void setImagenesArchivo(ImagenesArchivo imagenesArchivo) {
        this.imagenesArchivo = imagenesArchivo;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public void setPk(PkClass pk) {
        this.pk = pk;
    }
}
