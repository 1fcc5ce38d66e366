/*
 * Holds three Gson-mapped lists, each filled from its own JSON key, and exposes them through
 * getters only.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Consumos
{
    @SerializedName("farmacias")
    @Expose
    private List<Pharmacy> farmacias;
    /**
     * The Java name differs from the JSON key "liquidadas". Renaming the field does not affect
     * parsing, but changing the annotation value does.
     */
    @SerializedName("liquidadas")
    @Expose
    private List<ConsumoLiquidado> liquidados;
    @SerializedName("transacciones")
    @Expose
    private List<History> transacciones;

    public List<Pharmacy> getFarmacias() {
        return farmacias;
    }

    /**
     * Gson leaves this null when the key is absent, since no default list is assigned.
     */
    public List<ConsumoLiquidado> getLiquidados() {
        return liquidados;
    }

    public List<History> getTransacciones() {
        return transacciones;
    }
}
