/*
 * Holds the single-number item nested in Expediente. It is Serializable because Expediente holds
 * it.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpedienteItem implements Serializable
{
    @SerializedName("numero")
    @Expose
    private int numero;
}
