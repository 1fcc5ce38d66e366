/*
 * Collects five float ratings in memory, each starting at 0. isComplete reports whether all five
 * have been set to a non-zero value. None of its fields carry Gson annotations.
 */
package com.fenbevo.clientes.history.entities;

import java.io.Serializable;

public class ItemCalificacionPrestador implements Serializable{
    private float puntualidad = 0f;
    private float trato_cordialidad = 0f;
    private float atencion_medica = 0f;
    private float disponibilidad_turno = 0f;
    private float limpieza_confort = 0f;

    /**
     * 0f doubles as "not rated", so a rating of exactly 0 counts as missing. For example, four
     * ratings of 4 with one left unset gives false, and setting that fifth rating to 3 gives true.
     */
    public boolean isComplete(){
        return (puntualidad!=0f && trato_cordialidad!=0f && atencion_medica!=0f
                && disponibilidad_turno!=0f && limpieza_confort!=0f);
    }

    public void setAtencionMedica(float atencion_medica) {
        this.atencion_medica = atencion_medica;
    }

    public void setDisponibilidadTurno(float disponibilidad_turno) {
        this.disponibilidad_turno = disponibilidad_turno;
    }

    public void setLimpiezaConfort(float limpieza_confort) {
        this.limpieza_confort = limpieza_confort;
    }

    public void setPuntualidad(float puntualidad) {
        this.puntualidad = puntualidad;
    }

    public void setTratoCordialidad(float trato_cordialidad) {
        this.trato_cordialidad = trato_cordialidad;
    }
}
