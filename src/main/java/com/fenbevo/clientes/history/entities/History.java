/*
 * Holds one Gson-parsed transaction entry: survey flags, a date string, prestacion, efector,
 * prestador, a transaction number, a score and motivoDesconocimiento. It is Serializable, and each
 * nested object type is Serializable too, so a whole entry can go through Java serialization.
 * Getters expose the fields read-only.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class History implements Serializable
{
    /**
     * encuestable is parsed but has no getter here.
     */
    @SerializedName("encuestable")
    @Expose
    private boolean encuestable;
    @SerializedName("encuestada")
    @Expose
    private boolean encuestada;
    /**
     * fecha is kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("fecha")
    @Expose
    private String fecha;
    @SerializedName("prestacion")
    @Expose
    private Prestacion prestacion;
    @SerializedName("efector")
    @Expose
    private Efector efector;
    /**
     * Defaults to 0 when the transaccion key is absent.
     */
    @SerializedName("transaccion")
    @Expose
    private int transaccion;
    @SerializedName("prestador")
    @Expose
    private Prestador prestador;
    /**
     * A float, so a missing puntuacion key parses as 0.0.
     */
    @SerializedName("puntuacion")
    @Expose
    private float puntuacion;
    @SerializedName("motivoDesconocimiento")
    @Expose
    private String motivoDesconocimiento;
    private boolean isPharmacy;

    public Efector getEfector()
    {
        return efector;
    }

    public boolean getEncuestada()
    {
        return encuestada;
    }

    public String getFecha()
    {
        return fecha;
    }

    public String getMotivoDesconocimiento()
    {
        return motivoDesconocimiento;
    }

    public Prestacion getPrestacion()
    {
        return prestacion;
    }

    public Prestador getPrestador()
    {
        return prestador;
    }

    public float getPuntuacion()
    {
        return puntuacion;
    }

    public int getTransaccion()
    {
        return transaccion;
    }
}
