/*
 * One service group of a plan: its name, call text, priority and the list of its
 * DetalleEspecialidad entries, which the specialties adapter reads as a group row and its child
 * rows.
 */
package com.fenbevo.clientes.plan.entities;

import java.io.Serializable;
import java.util.List;

public class Especialidad implements Serializable{

    /**
     * The adapter indexes this list for child rows, so it must be non-null for any group the list
     * widget counts or expands.
     */
    private List<DetalleEspecialidad> especialidades;
    private String llamadaServ;
    private String prioridadServ;
    private String servicio;

    public Especialidad() {
    }

    public List<DetalleEspecialidad> getEspecialidades() {
        return especialidades;
    }

    public String getLlamadaServ() {
        return llamadaServ;
    }

    public String getPrioridadServ() {
        return prioridadServ;
    }

    public String getServicio() {
        return servicio;
    }

    public void setEspecialidades(List<DetalleEspecialidad> especialidades) {
        this.especialidades = especialidades;
    }

    public void setLlamadaServ(String llamadaServ) {
        this.llamadaServ = llamadaServ;
    }

    public void setPrioridadServ(String prioridadServ) {
        this.prioridadServ = prioridadServ;
    }

    public void setServicio(String servicio) {
        this.servicio = servicio;
    }
}
