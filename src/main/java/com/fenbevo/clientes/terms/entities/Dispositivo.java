/*
 * Device data nested inside AcceptTerms, holding an id and a nombre that Gson serializes under
 * those same keys; it has only setters.
 */
package com.fenbevo.clientes.terms.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Dispositivo
 */
public class Dispositivo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("nombre")
    @Expose
    private String nombre;

    public void setId(String id) {
        this.id = id;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
