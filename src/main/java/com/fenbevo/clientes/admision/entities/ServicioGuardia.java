/*
 * Read-only id and description of a selectable service.
 */
package com.fenbevo.clientes.admision.entities;

public class ServicioGuardia {

    private int id;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
