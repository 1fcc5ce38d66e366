/*
 * Id and description set once in the constructor, with no getters or setters.
 */
package com.fenbevo.clientes.tramites.entities;

public class TipoTramite {
    private int id;
    private String descripcion;

    public TipoTramite(int id, String descripcion) {
        this.id = id;
        this.descripcion = descripcion;
    }
}
