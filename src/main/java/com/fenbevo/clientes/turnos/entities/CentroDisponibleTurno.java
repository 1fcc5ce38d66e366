package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * A centre offered for booking. Only centro, domicilio and idcentro have getters.
 * DatosConsultaPrestadores.getCentroIds joins the idcentro values into its comma-separated string.
 */
public class CentroDisponibleTurno implements Serializable {
    private String centro;
    private int cod__presmed;
    private String domicilio, mensaje, mensaje__edad, telefono, visualiza;
    private int idcentro;

    public String getCentro() {
        return centro;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public int getIdcentro() {
        return idcentro;
    }

}
