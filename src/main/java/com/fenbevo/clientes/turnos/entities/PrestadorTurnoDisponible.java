package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable provider entry with apeRazon, nombreAbre and prestador strings and plain accessors.
 * Its field names differ from those in PrestadorListado (aperazon, nombre, prestad) and in
 * PersonaDetalleTurno (ape_razon), so the three classes do not share field names.
 */
public class PrestadorTurnoDisponible implements Serializable {
    private String apeRazon;
    private String nombreAbre;
    private String prestador;

    public String getApeRazon() {
        return apeRazon;
    }

    public String getNombreAbre() {
        return nombreAbre;
    }

    public String getPrestador() {
        return prestador;
    }

    public void setApeRazon(String apeRazon) {
        this.apeRazon = apeRazon;
    }

    public void setNombreAbre(String nombreAbre) {
        this.nombreAbre = nombreAbre;
    }

    public void setPrestador(String prestador) {
        this.prestador = prestador;
    }
}
