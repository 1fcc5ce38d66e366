/*
 * One prescribed item from a detailed prescription. It exposes only a quantity-and-description
 * line and its exception text.
 */
package com.fenbevo.clientes.recetas.entities;

import java.io.Serializable;

public class RecetaDigitalItemPrescripto implements Serializable {

    private int    nroItem;
    private String codigo;
    private String tipoCodigo;
    private int    alfabeta;
    private String descripcion;
    private String generico;
    private String bajaFecha;
    private String altaFecha;
    private String diasTratamiento;
    private String dosisDiaria;
    private int    cantidadSolicitada;
    private String excepcionPrescripcion;

    private int    nroReceta;

    /**
     * Quantity 2 and description "X" give "2 x X". A null description gives "2 x null".
     */
    public String getDescripcionCantidad() {
        return this.cantidadSolicitada + " x " + this.descripcion;
    }

    public String getExcepcion() {
        return excepcionPrescripcion;
    }
}
