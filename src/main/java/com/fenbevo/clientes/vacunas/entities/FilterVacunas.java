package com.fenbevo.clientes.vacunas.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * Clase que guarda las opciones de filtrado para las vacunas
 * en el fragment de Vacunas.
 */
public class FilterVacunas implements Serializable {

    private Date fechaDesde;
    private Date fechaHasta;

    public Date getFechaDesde() {
        return fechaDesde;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public void setFechaDesde(Date fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(Date fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

}
