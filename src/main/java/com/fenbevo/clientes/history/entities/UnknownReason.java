/*
 * Holds a Gson-parsed reason option with id and descripcion, plus requiereItems and observacion,
 * which have no getters. Its id is an int, the same type that Generico.setMotivoDesconoc takes.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnknownReason
{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    @SerializedName("requiereItems")
    @Expose
    private boolean requiereItems;
    @SerializedName("observacion")
    @Expose
    private String observacion;

    public String getDescripcion()
    {
        return descripcion;
    }

    public int getId()
    {
        return id;
    }

}
