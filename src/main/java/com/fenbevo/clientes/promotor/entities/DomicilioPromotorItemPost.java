package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información de la provincia, localidad o partido
 * seleccionados por el afiliado.
 */
public class DomicilioPromotorItemPost {
    /**
     * The numeric form of the response's String pk id.
     */
    private int id;
    private String descripcion;

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setId(int id) {
        this.id = id;
    }
}
