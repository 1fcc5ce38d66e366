/*
 * Holds the Gson-mapped prestador inside History, with codigo, razonSocial, tipo and a nested
 * LugarAtencion.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prestador implements Serializable
{
    @SerializedName("codigo")
    @Expose
    private int codigo;
    @SerializedName("razonSocial")
    @Expose
    private String razonSocial;
    @SerializedName("tipo")
    @Expose
    private String tipo;
    /**
     * lugarAtencion has no getter, so other classes cannot read it through this type.
     */
    @SerializedName("lugarAtencion")
    @Expose
    private LugarAtencion lugarAtencion;

    public int getCodigo()
    {
        return codigo;
    }

    public String getRazonSocial()
    {
        return razonSocial;
    }

    /**
     * Returns the raw tipo string from JSON; this class checks it against no set of allowed
     * values.
     */
    public String getTipo()
    {
        return tipo;
    }

}
