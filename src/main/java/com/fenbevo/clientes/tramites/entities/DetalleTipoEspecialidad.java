/*
 * Serializable detail entry of a TipoEspecialidad; of its three strings, only subcomentario has a
 * getter.
 */
package com.fenbevo.clientes.tramites.entities;

import java.io.Serializable;

public class DetalleTipoEspecialidad implements Serializable {
    private String fecha;
    private String comentario;
    private String subcomentario;

    public String getSubcomentario() {
        return subcomentario;
    }
}
