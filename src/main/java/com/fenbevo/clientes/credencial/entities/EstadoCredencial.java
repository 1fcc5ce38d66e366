/*
 * Serializable state with id, descripcion and a Long fechaEstado, and no accessors.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class EstadoCredencial implements Serializable {

    private String id;
    private String descripcion;
    private Long fechaEstado;

}
