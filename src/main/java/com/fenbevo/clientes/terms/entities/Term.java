/*
 * Terms entry read by Gson from JSON, with id, date, version and text; only the id and the text,
 * which holds HTML, have getters.
 */
package com.fenbevo.clientes.terms.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Term and conditions
 */
public class Term {

    @SerializedName("id_terminos")
    @Expose
    private int idTerminos;

    @SerializedName("fecha")
    @Expose
    private String fecha;

    @SerializedName("version")
    @Expose
    private float version;

    @SerializedName("texto")
    @Expose
    private String texto;

    public int getIdTerminos() {
        return idTerminos;
    }

    public String getTexto() {
        return texto;
    }
}
