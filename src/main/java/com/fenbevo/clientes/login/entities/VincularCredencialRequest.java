/*
 * Mutable holder for credential-linking data: contra, inte, document number and type, and an
 * integer user id that stays 0 until set. Every field is public and also has a getter and setter,
 * so callers may use either way.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class VincularCredencialRequest {

    public String getInte() {
        return inte;
    }

    public String contra;
    public String inte;

    public String getContra() {
        return contra;
    }

    public String getNroDoc() {
        return nroDoc;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public int getUserId() {
        return userId;
    }

    public String nroDoc;
    public String tipoDoc;
    public int userId;

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setNroDoc(String nroDoc) {
        this.nroDoc = nroDoc;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
