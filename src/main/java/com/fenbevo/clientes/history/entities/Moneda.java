/*
 * Holds the Gson-mapped moneda nested in ItemPharmacy, with id, simbolo and descripcion. It is
 * Serializable because ItemPharmacy is, and it has no accessors.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Moneda implements Serializable
{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("simbolo")
    @Expose
    private String simbolo;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
}
