/*
 * Extends History with one Gson-mapped expediente object; all inherited History fields are read
 * from the same JSON object.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumoLiquidado extends History
{
    @SerializedName("expediente")
    @Expose
    private Expediente expediente;

    public Expediente getExpediente() {
        return expediente;
    }
}
