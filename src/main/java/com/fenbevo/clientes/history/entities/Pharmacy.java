/*
 * Groups one farmacia visit from JSON: a date string, the Farmacia, and its list of Receta, each
 * of which holds ItemPharmacy entries. ConsumptionWrapper can carry it as the PHARMACY kind.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Pharmacy implements Serializable
{
    @SerializedName("fecha")
    @Expose
    private String fecha;
    @SerializedName("farmacia")
    @Expose
    private Farmacia farmacia;
    /**
     * Starts null and stays null if the recetas key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("recetas")
    @Expose
    private List<Receta> recetas = null;

    public Farmacia getFarmacia()
    {
        return farmacia;
    }

    public String getFecha()
    {
        return fecha;
    }

    public List<Receta> getRecetas()
    {
        return recetas;
    }

}
