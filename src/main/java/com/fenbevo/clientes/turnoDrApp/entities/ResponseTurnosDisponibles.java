/*
 * One available slot as parsed by Gson: fecha holds the date-time string, and the JSON key drapp
 * is mapped onto the field dr through SerializedName.
 */
package com.fenbevo.clientes.turnoDrApp.entities;

import com.google.gson.annotations.SerializedName;
import com.fenbevo.clientes.turnoDrApp.adapters.DrApp;

public class ResponseTurnosDisponibles {
    public String fecha;
    public String minutos;
    @SerializedName("drapp")
    public DrApp dr;

    public DrApp getDr() {
        return dr;
    }

    public String getFecha() {
        return fecha;
    }

}
