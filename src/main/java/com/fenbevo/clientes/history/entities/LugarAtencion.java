/*
 * Holds a Gson-mapped lugarAtencion for Prestador with id, calle, numero and localidad. It has no
 * accessors and is Serializable because Prestador is.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LugarAtencion implements Serializable
{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("calle")
    @Expose
    private String calle;
    @SerializedName("numero")
    @Expose
    private int numero;
    @SerializedName("localidad")
    @Expose
    private String localidad;
}
