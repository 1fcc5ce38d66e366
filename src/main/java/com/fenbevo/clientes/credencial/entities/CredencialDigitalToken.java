/*
 * Collects a token, an app version and the creden, contra, prepaga, inte, docuTipo and docuNro
 * values into one object. Each field is public and also has a setter.
 */
package com.fenbevo.clientes.credencial.entities;

public class CredencialDigitalToken {

    public String token;
    public String appVersion;
    public String creden;
    public String contra;
    /**
     * prepaga is a primitive int and reads 0 when never set. Every other field is a String that
     * stays null.
     */
    public int prepaga;
    public String inte;
    public String docuTipo;
    public String docuNro;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setCreden(String creden) {
        this.creden = creden;
    }

    public void setDocuNro(String docuNro) {
        this.docuNro = docuNro;
    }

    public void setDocuTipo(String docuTipo) {
        this.docuTipo = docuTipo;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setPrepaga(int prepaga) {
        this.prepaga = prepaga;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
