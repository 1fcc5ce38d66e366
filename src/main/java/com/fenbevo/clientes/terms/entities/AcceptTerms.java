/*
 * Request body sent when accepting terms, pairing the terms id with the accepting device; Gson
 * writes each field under its SerializedName key.
 */
package com.fenbevo.clientes.terms.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity para aceptar los términos
 */
public class AcceptTerms {

    @SerializedName("id_terminos")
    @Expose
    private int idTerminos;

    @SerializedName("dispositivo")
    @Expose
    private Dispositivo dispositivo;

    public void setIdTerminos(int idTerminos) {
        this.idTerminos = idTerminos;
    }

    public void setDispositivo(Dispositivo dispositivo) {
        this.dispositivo = dispositivo;
    }
}
