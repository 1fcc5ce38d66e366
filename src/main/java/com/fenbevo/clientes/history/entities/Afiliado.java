/*
 * Holds affiliate data as JSON fields contra, inte and prepaga. It has only setters, so code fills
 * it and Gson reads the values back by reflection when it serializes.
 */
package com.fenbevo.clientes.history.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Afiliado
{
    @SerializedName("contra")
    @Expose
    private String contra;
    @SerializedName("inte")
    @Expose
    private String inte;
    @SerializedName("prepaga")
    @Expose
    private int prepaga;

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    /**
     * prepaga is a primitive int, so an instance that never calls this setter is written with 0.
     */
    public void setPrepaga(int prepaga) {
        this.prepaga = prepaga;
    }
}
