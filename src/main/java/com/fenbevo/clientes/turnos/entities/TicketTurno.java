package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable booking ticket inside ResponseAltaTurno; getConsultaId returns the consulta_id
 * field as a String, and requiereAdjuntarOrden is a separate boolean flag.
 */
public class TicketTurno implements Serializable {

    private String consulta_id;
    private boolean requiereAdjuntarOrden;

    public String getConsultaId() {
        return consulta_id;
    }

    public boolean isRequiereAdjuntarOrden() {
        return requiereAdjuntarOrden;
    }
}
