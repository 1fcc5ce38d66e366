/*
 * Holds an affiliate's apellido together with the nombre field inherited from BaseRequestEntity,
 * and exposes both through getters.
 */
package com.fenbevo.clientes.turnos.entities;

import com.fenbevo.clientes.core.entities.BaseRequestEntity;

public class AfiliadoDetalleTurno extends BaseRequestEntity {

    private String apellido;
    private String descPrepaga;

    public String getNombre() {
        return nombre;
    }

    public String getApellido() {
        return apellido;
    }

    /**
     * Overrides the base class setter and writes the inherited nombre field directly.
     */
    @Override
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
