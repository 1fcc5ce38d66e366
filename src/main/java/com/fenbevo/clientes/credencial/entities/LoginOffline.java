/*
 * Holds a document number, a document type and a password as public fields with full accessors. It
 * is Serializable, so the object can be written out with Java serialization.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class LoginOffline implements Serializable {

    public String doc;
    public String tipoDoc;
    public String password;

    public String getDoc() {
        return doc;
    }

    public String getPassword() {
        return password;
    }

    public String getTipoDoc() {
        return tipoDoc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTipoDoc(String tipoDoc) {
        this.tipoDoc = tipoDoc;
    }
}
