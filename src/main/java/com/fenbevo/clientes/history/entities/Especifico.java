/*
 * Builds the especifico part of a PollPost body. The caller fills expediente, transaccion, item,
 * receta, farmacia and afiliado through setters, and Gson writes each one under its annotated key.
 * Object fields left unset stay null, and Gson omits null fields unless it is configured with
 * serializeNulls.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Especifico {


    @SerializedName("expediente")
    @Expose
    private Expediente expediente;
    /**
     * transaccion is a primitive int, so an unset value is sent as 0 rather than omitted.
     */
    @SerializedName("transaccion")
    @Expose
    private int transaccion;
    @SerializedName("item")
    @Expose
    private ItemPharmacy item;
    @SerializedName("receta")
    @Expose
    private Receta receta;
    @SerializedName("farmacia")
    @Expose
    private Farmacia farmacia;
    @SerializedName("afiliado")
    @Expose
    private Afiliado afiliado;

    public void setAfiliado(Afiliado afiliado) {
        this.afiliado = afiliado;
    }

    public void setExpediente(Expediente expediente) {
        this.expediente = expediente;
    }

    public void setFarmacia(Farmacia farmacia) {
        this.farmacia = farmacia;
    }

    public void setItem(ItemPharmacy item) {
        this.item = item;
    }

    public void setReceta(Receta receta) {
        this.receta = receta;
    }

    public void setTransaccion(int transaccion) {
        this.transaccion = transaccion;
    }
}
