/*
 * Holds a Gson-mapped expediente with numero, oficina, lote and a nested item. It has no
 * accessors, so code handles it only as a whole object.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Expediente implements Serializable
{
    @SerializedName("numero")
    @Expose
    private int numero;
    @SerializedName("oficina")
    @Expose
    private int oficina;
    @SerializedName("lote")
    @Expose
    private int lote;
    @SerializedName("item")
    @Expose
    private ExpedienteItem item;
}
