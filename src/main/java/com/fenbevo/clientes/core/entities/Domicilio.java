/*
 * Mutable address record of ten string fields, from calle through provincia, each with a plain
 * getter and setter. Nothing is validated or formatted here.
 */
package com.fenbevo.clientes.core.entities;

public class Domicilio {
    private String calle;
    private String cp;
    private String depto;
    private String localidad;
    /**
     * Numeric-looking parts such as numero, piso and cp are kept as strings, so leading zeros and
     * letters survive, but no numeric check is made.
     */
    private String numero;
    private String pais;
    private String partido;
    private String piso;
    /**
     * Held apart from cp; setting one never changes the other.
     */
    private String postalCpa;
    private String provincia;

    public String getCalle() {
        return calle;
    }

    public String getCp() {
        return cp;
    }

    public String getDepto() {
        return depto;
    }

    public String getLocalidad() {
        return localidad;
    }

    public String getNumero() {
        return numero;
    }

    public String getPais() {
        return pais;
    }

    public String getPartido() {
        return partido;
    }

    public String getPiso() {
        return piso;
    }

    public String getPostalCpa() {
        return postalCpa;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setDepto(String depto) {
        this.depto = depto;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public void setPartido(String partido) {
        this.partido = partido;
    }

    public void setPiso(String piso) {
        this.piso = piso;
    }

    public void setPostalCpa(String postalCpa) {
        this.postalCpa = postalCpa;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }
}
