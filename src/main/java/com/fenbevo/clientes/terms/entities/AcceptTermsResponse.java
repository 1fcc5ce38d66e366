/*
 * Response body for accepting terms, exposing only the resultado string that Gson fills from JSON.
 */
package com.fenbevo.clientes.terms.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response al aceptar los términos
 */
public class AcceptTermsResponse {

    @SerializedName("resultado")
    @Expose
    private String resultado;

    public String getResultado() {
        return resultado;
    }
}
