/*
 * Top-level request body that pairs an Especifico and a Generico under the keys especifico and
 * generico. Either part left unset stays null and is omitted by default Gson.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollPost {

    @SerializedName("especifico")
    @Expose
    private Especifico especifico;

    @SerializedName("generico")
    @Expose
    private Generico generico;

    public void setEspecifico(Especifico especifico) {
        this.especifico = especifico;
    }

    public void setGenerico(Generico generico) {
        this.generico = generico;
    }
}
