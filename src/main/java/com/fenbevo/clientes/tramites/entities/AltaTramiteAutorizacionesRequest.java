/*
 * Request body for authorization procedures, holding the affiliate, a procedure type, two flags, a
 * note and ArchivoTramite files; AltraTramiteAutorizacionesCirugiaRequest extends it with a date.
 */
package com.fenbevo.clientes.tramites.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

import java.util.List;

public class AltaTramiteAutorizacionesRequest {

    private BaseRequestEntity afiliado;
    private String tipoTramite;
    /**
     * No setter exists, so through this class it stays at its default false.
     */
    private boolean adjuntaPresupuesto;
    private boolean ventanillaUnica;
    private String observacion;
    private List<ArchivoTramite> imagenes;

    public BaseRequestEntity getAfiliado() {
        return afiliado;
    }

    public void setAfiliado(BaseRequestEntity afiliado) {
        this.afiliado = afiliado;
    }


    public void setImagenes(List<ArchivoTramite> imagenes) {
        this.imagenes = imagenes;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setTipoTramite(String tipoTramite) {
        this.tipoTramite = tipoTramite;
    }

    public void setVentanillaUnica(boolean ventanillaUnica) {
        this.ventanillaUnica = ventanillaUnica;
    }
}
