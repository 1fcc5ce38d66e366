/*
 * Gson target for the micuenta section of ModulosAutorizados, holding the cbio-cbu, cbio-mail and
 * cbio-direccion flags.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModuloMiCuenta {

    @SerializedName("cbio-cbu")
    private Boolean cbu;

    @SerializedName("cbio-mail")
    private Boolean mail;

    @SerializedName("cbio-direccion")
    private Boolean direccion;

    /**
     * True if any flag is true. Evaluation stops at the first true, and a null flag reached before
     * that throws NullPointerException when it is unboxed.
     */
    public boolean estaHabilitado() {
        return cbu || mail || direccion;
    }

    public Boolean getCbu() {
        return cbu;
    }

    public Boolean getDireccion() {
        return direccion;
    }

    public Boolean getMail() {
        return mail;
    }

    public void setCbu(Boolean cbu) {
        this.cbu = cbu;
    }

    public void setDireccion(Boolean direccion) {
        this.direccion = direccion;
    }

    public void setMail(Boolean mail) {
        this.mail = mail;
    }

}
