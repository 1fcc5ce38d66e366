/*
 * Holds one scored entry in Generico's items list. It pairs an int id with a puntuacion that is
 * sent as a JSON string, not a number.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item{
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("puntuacion")
    @Expose
    private String puntuacion;

    public void setId(int id) {
        this.id = id;
    }

    public void setPuntuacion(String puntuacion) {
        this.puntuacion = puntuacion;
    }
}
