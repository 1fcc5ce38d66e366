/*
 * Holds a Gson-parsed option with id and descripcion. observacion is parsed too but has no getter,
 * so code reads only the id and description.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Poll
{

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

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
