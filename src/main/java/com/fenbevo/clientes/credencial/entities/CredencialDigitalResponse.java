/*
 * Wraps a CredencialDigital together with fechaAntiguedad, a credencialDigital flag, a
 * modification count and a Selfie. It is Serializable and so is every type it holds, so the whole
 * response can be Java-serialized.
 */
package com.fenbevo.clientes.credencial.entities;

import java.io.Serializable;

public class CredencialDigitalResponse implements Serializable {

    private CredencialDigital credencial;
    private String fechaAntiguedad;
    /**
     * These are a boxed Boolean and Integer, so both read as null when absent rather than false or
     * 0.
     */
    private Boolean credencialDigital;
    private Integer cantidadModificaciones;
    private Selfie selfie;

    public Integer getCantidadModificaciones() {
        return cantidadModificaciones;
    }

    public CredencialDigital getCredencial() {
        return credencial;
    }

    public Boolean getCredencialDigital() {
        return credencialDigital;
    }

    public String getFechaAntiguedad() {
        return fechaAntiguedad;
    }

    public Selfie getSelfie() {
        return selfie;
    }

    public void setCredencial(CredencialDigital credencial) {
        this.credencial = credencial;
    }

    public void setSelfie(Selfie selfie) {
        this.selfie = selfie;
    }

}
