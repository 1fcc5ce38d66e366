package com.fenbevo.clientes.turnos.entities;

import java.util.List;

/**
 * Search criteria made of a date range, prepaga, contra and a list of inte entries, all fixed when
 * the object is constructed.
 */
public class MisTurnosCriteria {

    private String fechaDesde, fechaHasta, prepaga, contra;
    private List<InteMisTurnos> intes;
    /**
     * Keeps the intes list reference without copying it.
     */
    public MisTurnosCriteria(String fechaDesde, String fechaHasta, String prepaga, String contra, List<InteMisTurnos> intes) {
        this.fechaDesde = fechaDesde;
        this.fechaHasta = fechaHasta;
        this.prepaga = prepaga;
        this.contra = contra;
        this.intes = intes;
    }
}
