/*
 * Holds the Gson-mapped receta inside Pharmacy: a number, its Prescriptor and its list of
 * ItemPharmacy entries.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Receta implements Serializable
{

    @SerializedName("numero")
    @Expose
    private int numero;
    @SerializedName("prescriptor")
    @Expose
    private Prescriptor prescriptor;
    /**
     * Null when the items key is missing, so callers iterating getItems must check first.
     */
    @SerializedName("items")
    @Expose
    private List<ItemPharmacy> items = null;

    public List<ItemPharmacy> getItems()
    {
        return items;
    }

    public int getNumero() {
        return numero;
    }

    /**
     * Lets code build a Receta that carries only its number, of the kind Especifico.setReceta
     * accepts.
     */
    public void setNumero(int numero) {
        this.numero = numero;
    }
}
