/*
 * Gson fills each field from the JSON key named in its @SerializedName, for example vigenciaDesde
 * from vigen_desde. The validity dates stay Strings rather than parsed dates.
 */
package com.fenbevo.clientes.credencial.entities;

import com.google.gson.annotations.SerializedName;

public class CredencialProvisoria {

    @SerializedName("credencial")
    private String credencial;

    @SerializedName("vigen_desde")
    private String vigenciaDesde;

    @SerializedName("vigen_hasta")
    private String vigenciaHasta;

    @SerializedName("emi_fecha")
    private String emi_fecha;

    /**
     * secuenciaEmi is a primitive int, so a missing key leaves it 0.
     */
    @SerializedName("secuencia_emi")
    private int secuenciaEmi;

    @SerializedName("soli_origen")
    private String soliOrigen;

    public String getCredencial() {
        return credencial;
    }

    public String getVigenciaDesde() {
        return vigenciaDesde;
    }

    public String getVigenciaHasta() {
        return vigenciaHasta;
    }

}
