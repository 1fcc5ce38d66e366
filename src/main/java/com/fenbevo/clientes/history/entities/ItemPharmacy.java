/*
 * Holds one Gson-parsed pharmacy item with many fields: survey and desconocido flags, a reason, a
 * score, a moneda, a prestacion, an expediente, a quantity, an amount and a brand. Getters read
 * the parsed values. setNumero and setDesconocido let code mark an item before passing it on, for
 * example through Especifico.setItem.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemPharmacy implements Serializable
{
    @SerializedName("encuestada")
    @Expose
    private boolean encuestada;
    @SerializedName("numero")
    @Expose
    private int numero;
    /**
     * Parsed from JSON but also settable. setDesconocido changes only this instance, not any list
     * that was parsed alongside it.
     */
    @SerializedName("desconocido")
    @Expose
    private boolean desconocido;
    @SerializedName("motivoDesconocimiento")
    @Expose
    private String motivoDesconocimiento;
    /**
     * A float score; it is 0.0 when the key is absent.
     */
    @SerializedName("puntuacion")
    @Expose
    private float puntuacion;
    @SerializedName("moneda")
    @Expose
    private Moneda moneda;
    @SerializedName("prestacion")
    @Expose
    private Prestacion prestacion;
    @SerializedName("expediente")
    @Expose
    private Expediente expediente;
    /**
     * A primitive int, so a missing cantidad reads as 0 rather than null.
     */
    @SerializedName("cantidad")
    @Expose
    private int cantidad;
    /**
     * montoTotal is kept as a string, so any numeric handling is left to the caller.
     */
    @SerializedName("montoTotal")
    @Expose
    private String montoTotal;
    @SerializedName("marca")
    @Expose
    private String marca;

    public int getCantidad()
    {
        return cantidad;
    }

    public boolean getDesconocido()
    {
        return desconocido;
    }

    public Expediente getExpediente()
    {
        return expediente;
    }

    public String getMotivoDesconocimiento()
    {
        return motivoDesconocimiento;
    }

    public int getNumero() {
        return numero;
    }

    public Prestacion getPrestacion()
    {
        return prestacion;
    }

    public float getPuntuacion()
    {
        return puntuacion;
    }

    public void setDesconocido(boolean desconocido) {
        this.desconocido = desconocido;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }
}
