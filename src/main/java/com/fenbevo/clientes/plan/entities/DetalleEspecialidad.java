/*
 * One child entry of a service: its specialty name, call texts, priority, and a value for closed
 * and for open mode, all strings with plain getters and setters. It is Serializable so it can
 * travel inside a serialized Especialidad.
 */
package com.fenbevo.clientes.plan.entities;

import java.io.Serializable;

public class DetalleEspecialidad implements Serializable {

    private String especialidad;
    private String llamadaAbierto;
    private String llamadaCerrado;
    /**
     * The specialties adapter shows this with a leading space and joins it to the specialty name
     * for the reference screen; when null, the adapter shows empty text.
     */
    private String llamadaEsp;
    private String prioridadEsp;
    /**
     * Shown in the open column, which the adapter hides when its state is "Cerrado"; valorCerrado
     * is shown in either state.
     */
    private String valorAbierto;
    private String valorCerrado;

    public DetalleEspecialidad() {
    }

    public String getEspecialidad() {
        return especialidad;
    }

    public String getLlamadaAbierto() {
        return llamadaAbierto;
    }

    public String getLlamadaCerrado() {
        return llamadaCerrado;
    }

    public String getLlamadaEsp() {
        return llamadaEsp;
    }

    public String getPrioridadEsp() {
        return prioridadEsp;
    }

    public String getValorAbierto() {
        return valorAbierto;
    }

    public String getValorCerrado() {
        return valorCerrado;
    }

    public void setEspecialidad(String especialidad) {
        this.especialidad = especialidad;
    }

    public void setLlamadaAbierto(String llamadaAbierto) {
        this.llamadaAbierto = llamadaAbierto;
    }

    public void setLlamadaCerrado(String llamadaCerrado) {
        this.llamadaCerrado = llamadaCerrado;
    }

    public void setLlamadaEsp(String llamadaEsp) {
        this.llamadaEsp = llamadaEsp;
    }

    public void setPrioridadEsp(String prioridadEsp) {
        this.prioridadEsp = prioridadEsp;
    }

    public void setValorAbierto(String valorAbierto) {
        this.valorAbierto = valorAbierto;
    }

    public void setValorCerrado(String valorCerrado) {
        this.valorCerrado = valorCerrado;
    }
}
