/*
 * Gson fills secuencia_emi by its annotation and credencial by its field name; only credencial has
 * a getter.
 */
package com.fenbevo.clientes.credencial.entities;

import com.google.gson.annotations.SerializedName;

public class  GenerarBundleResponse {

    @SerializedName("secuencia_emi")
    public int secuencia_emi;
    public String credencial;

    public String getCredencial() {
        return credencial;
    }

}
