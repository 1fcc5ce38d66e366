/*
 * Holds a specialty name and its number as they come from JSON: "Especialidad" maps through
 * @SerializedName, while nroespe matches a key spelled like the field. Only the name has a setter.
 */
package com.fenbevo.clientes.cartilla.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EspecialidadCartilla implements Serializable {

    @SerializedName("Especialidad") private String especialidad;
    private String nroespe;

    public String getEspecialidad() {
        return especialidad;
    }
    public String getNroespe() {
        return nroespe;
    }
    public void setEspecialidad(String especialidad) {
        this.especialidad = especialidad;
    }
}
