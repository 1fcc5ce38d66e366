/*
 * Holds the Gson-mapped prescriptor nested in Receta, with codigo and razonSocial. It is
 * Serializable because Receta is, and it has no accessors.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prescriptor implements Serializable
{
    @SerializedName("codigo")
    @Expose
    private int codigo;
    @SerializedName("razonSocial")
    @Expose
    private String razonSocial;
}
