package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Booking reply that wraps the TicketTurno holding the consultation id.
 */
public class ResponseAltaTurno implements Serializable {

    private TicketTurno ticket;

    public TicketTurno getTicket() {
        return ticket;
    }
}
