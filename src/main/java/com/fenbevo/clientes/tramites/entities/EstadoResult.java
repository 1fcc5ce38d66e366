/*
 * Serializable status result attached to a Tramite, with read-only text fields and a list of
 * DocumentosResponse.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;
import java.util.List;

public class EstadoResult implements Serializable {

    /**
     * observacion and observaciones are separate fields with separate getters.
     */
    private String observacion;
    private String descarga;
    private String nro_tramite;
    private String estado;
    private String observaciones;
    /**
     * pseudo_key and nro_tramite have no getters.
     */
    private Integer pseudo_key;
    private List<DocumentosResponse> documentacion;
    /**
     * aprobado and mostrarAclaracion are held as strings, not booleans, so callers compare text.
     */
    private String aprobado;
    private String descripcion;
    private String mostrarAclaracion;

    public String getDescarga() {
        return descarga;
    }

    public List<DocumentosResponse> getDocumentacion() {
        return documentacion;
    }

    public String getEstado() {
        return estado;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getAprobado() {
        return aprobado;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getMostrarAclaracion() {
        return mostrarAclaracion;
    }
}
