/*
 * Holds the Especialidad nested in Prestacion. It is Serializable because Prestacion is, and only
 * descripcion has a getter.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Especialidad implements Serializable
{
    /**
     * codigo is parsed but cannot be read through any method here.
     */
    @SerializedName("codigo")
    @Expose
    private String codigo;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    public String getDescripcion()
    {
        return descripcion;
    }


}
