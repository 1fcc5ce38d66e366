/*
 * Request body pairing an affiliate, a note, a procedure type and a list of ArchivoTramitePmi
 * files.
 */
package com.fenbevo.clientes.tramites.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

import java.util.List;

public class AltaTramiteAutorizacionesPmiLechesRequest {
    private BaseRequestEntity afiliado;
    private String observacion;
    private TramitePmi tramite;
    private List<ArchivoTramitePmi> imagenes;

    public BaseRequestEntity getAfiliado() {
        return afiliado;
    }

    public void setAfiliado(BaseRequestEntity afiliado) {
        this.afiliado = afiliado;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    /**
     * Builds a new TramitePmi, and with it a TipoTramite, from the id and description, replacing
     * any earlier one.
     */
    public void setTramite(int id, String descripcion) {
        tramite = new TramitePmi(id, descripcion);
    }

    public void setImagenes(List<ArchivoTramitePmi> imagenes) {
        this.imagenes = imagenes;
    }
}
