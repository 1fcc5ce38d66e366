/*
 * A Serializable pair of id and descripcion strings with no accessors.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class TipoCredencial implements Serializable {

    private String id;
    private String descripcion;

}
