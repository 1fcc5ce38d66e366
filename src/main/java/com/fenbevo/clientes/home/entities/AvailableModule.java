/*
 * Serializable record of a module's id, name and enabled flag; only the enabled value is readable.
 */
package com.fenbevo.clientes.home.entities;

import java.io.Serializable;

public class AvailableModule implements Serializable {

    private String id;
    private String nombre;
    private String habilitado;

    public String getHabilitado() {
        return habilitado;
    }
}
