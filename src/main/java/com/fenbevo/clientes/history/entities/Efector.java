/*
 * Holds efector data as Gson fields codigo, razonSocial and tipo. It is Serializable because
 * History holds one, and Java serialization needs each non-transient field's object to be
 * serializable too.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Efector implements Serializable
{
    @SerializedName("codigo")
    @Expose
    private int codigo;
    @SerializedName("razonSocial")
    @Expose
    private String razonSocial;
    /**
     * tipo is parsed but has no getter here.
     */
    @SerializedName("tipo")
    @Expose
    private String tipo;

    public int getCodigo()
    {
        return codigo;
    }

    public String getRazonSocial()
    {
        return razonSocial;
    }
}
