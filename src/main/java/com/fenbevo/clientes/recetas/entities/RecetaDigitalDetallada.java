/*
 * Serializable holder for the full detail of one prescription, with fields named after the service
 * payload. Getters exist for only a few fields. The prescribed items start as an empty list, so a
 * new instance returns an empty list, not null, until the field is set.
 */
package com.fenbevo.clientes.recetas.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecetaDigitalDetallada implements Serializable {

    private String                          creden;
    private String                          planCodi;
    private String                          origen;
    private int                             cantidadItemsPresentados;
    private String                          recetaEstado;
    private String                          fechaPrescripcion;
    private String                          fechaAlta;
    private String                          hashFirma;
    private String                          nroMatricula;
    private String                          nroMatriculaProvincial;
    private String                          tipoMatricula;

    private String                          contra;
    private String                          nroReceta;
    private String                          idAplicacionPrescribe;
    private String                          codigoInstitucionPrescribe;
    private String                          diagnostico;
    private String                          tipoReceta;

    private String                          inte;
    private String                          idReceta;
    private String                          urlPDF;

    /**
     * Read by RecetaDigitalItemsPrescriptoAdapter through setItems. It is empty by default, which
     * gives a list with no rows.
     */
    private List<RecetaDigitalItemPrescripto> itemsPrescriptos = new ArrayList<>();

    public String getCreden() {
        return creden;
    }

    public List<RecetaDigitalItemPrescripto> getItemsPrescriptos() {
        return itemsPrescriptos;
    }

    public String getNroMatricula() {
        return nroMatricula;
    }

    /**
     * Returns "" when the field holds the four-letter text "null", so that word never shows up in
     * the UI. A real null value passes through unchanged.
     */
    public String getNroMatriculaProvincial() {

        if( "null".equals( this.nroMatriculaProvincial ) )
            return "";

        return nroMatriculaProvincial;
    }

    public String getNroReceta() {
        return nroReceta;
    }

    public String getPlanCodi() {
        return planCodi;
    }

    public String getUrlPDF() {
        return urlPDF;
    }
}
