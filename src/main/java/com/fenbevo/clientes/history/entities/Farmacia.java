/*
 * Holds Gson-mapped farmacia data: codigo, razonSocial and domicilio. It is Serializable so it can
 * sit inside Pharmacy.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Farmacia implements Serializable
{

    @SerializedName("codigo")
    @Expose
    private int codigo;
    @SerializedName("razonSocial")
    @Expose
    private String razonSocial;
    @SerializedName("domicilio")
    @Expose
    private String domicilio;

    public int getCodigo()
    {
        return codigo;
    }

    public String getDomicilio()
    {
        return domicilio;
    }

    public String getRazonSocial()
    {
        return razonSocial;
    }

    /**
     * codigo is the only settable field. An instance built in code rather than parsed carries just
     * the code, and razonSocial and domicilio stay null.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
