/*
 * Holds the Gson-mapped prestacion used by History and ItemPharmacy: id, alias, denominacion and a
 * nested Especialidad.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prestacion implements Serializable
{
    /**
     * id is a string here, unlike the int ids of the other records, and it has no getter.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("denominacion")
    @Expose
    private String denominacion;
    @SerializedName("especialidad")
    @Expose
    private Especialidad especialidad;

    public String getAlias()
    {
        return alias;
    }

    public String getDenominacion()
    {
        return denominacion;
    }

    /**
     * Returns null when the especialidad key is absent, so getEspecialidad().getDescripcion()
     * needs a null check first.
     */
    public Especialidad getEspecialidad() {
        return especialidad;
    }
}
