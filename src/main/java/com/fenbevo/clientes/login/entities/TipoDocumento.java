package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Document type of a family member: the code (DNI, LC, LE, PA...) and its description.
 */
@Keep
public class TipoDocumento implements Serializable {

    private String codigo;
    private String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

}
