/*
 * Gson target for two enabled-module flags, read from the keys whatsapp and credencialDigital.
 * Each stays null, not false, when its key is missing.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModulosHabilitados {

    @SerializedName("whatsapp")
    private Boolean whatsapp;

    @SerializedName("credencialDigital")
    private Boolean credencialDigital;

    public Boolean getCredencialDigital() {
        return credencialDigital;
    }

    public Boolean getWhatsapp() {
        return whatsapp;
    }

    public void setCredencialDigital(Boolean credencialDigital) {
        this.credencialDigital = credencialDigital;
    }

    public void setWhatsapp(Boolean whatsapp) {
        this.whatsapp = whatsapp;
    }

}
