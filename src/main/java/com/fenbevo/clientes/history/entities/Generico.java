/*
 * Builds the generico part of a PollPost body. It holds usuario, canal and entidad, a list of Item
 * scores, a motivoDesconoc code and an observacion. Gson writes each field under its key.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Generico {

    @SerializedName("usuario")
    @Expose
    private String usuario;
    @SerializedName("canal")
    @Expose
    private String canal;
    @SerializedName("entidad")
    @Expose
    private String entidad;

    /**
     * An explicit null, so items is left out of the output until setItems supplies a list.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    /**
     * Defaults to 1, so Gson writes 1 unless setMotivoDesconoc is called. Because it is an int,
     * this field is always present in the output.
     */
    @SerializedName("motivoDesconoc")
    @Expose
    private int motivoDesconoc = 1;

    /**
     * observacion has no setter, so it stays null and default Gson leaves it out.
     */
    @SerializedName("observacion")
    @Expose
    private String observacion;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setEntidad(String entidad) {
        this.entidad = entidad;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMotivoDesconoc(int motivoDesconoc) {
        this.motivoDesconoc = motivoDesconoc;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
