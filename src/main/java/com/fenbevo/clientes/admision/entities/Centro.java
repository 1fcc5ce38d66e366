/*
 * Service center as parsed by Gson: SerializedName maps the JSON keys description, address,
 * latitude, longitude, openTimeHour and closeTimeHour onto Spanish field names, while id, code and
 * services match by name.
 */
package com.fenbevo.clientes.admision.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Centro {

    private String id;
    private String code;
    @SerializedName("description")
    private String nombre;
    @SerializedName("address")
    private String direccion;
    @SerializedName("latitude")
    private float latitud;
    @SerializedName("longitude")
    private float longitud;
    /**
     * The hours are floats, so a value such as 8.5 keeps its fraction instead of being truncated.
     */
    @SerializedName("openTimeHour")
    private float abierto;
    @SerializedName("closeTimeHour")
    private float cerrado;
    private List<ServicioCentro> services;
    /**
     * Has no SerializedName, so Gson fills it only from a key with exactly this name; otherwise it
     * stays 0 until setDistanciaMetros stores a value.
     */
    private float distanciaMetros;

    public float getAbierto() {
        return abierto;
    }

    public float getCerrado() {
        return cerrado;
    }

    public String getDireccion() {
        return direccion;
    }

    public float getDistanciaMetros() {
        return distanciaMetros;
    }

    public String getId() {
        return id;
    }

    public float getLatitud() {
        return latitud;
    }

    public float getLongitud() {
        return longitud;
    }

    public String getNombre() {
        return nombre;
    }

    public List<ServicioCentro> getServices() {
        return services;
    }

    public void setDistanciaMetros(float distanciaMetros) {
        this.distanciaMetros = distanciaMetros;
    }
}
