/*
 * Pairs a mes string with its Consumos lists, parsed from one JSON object. getConsumos returns
 * null if the consumos key is missing.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistorySummary
{
    @SerializedName("mes")
    @Expose
    private String mes;
    @SerializedName("consumos")
    @Expose
    private Consumos consumos;

    public Consumos getConsumos()
    {
        return consumos;
    }

    public String getMes()
    {
        return mes;
    }
}
