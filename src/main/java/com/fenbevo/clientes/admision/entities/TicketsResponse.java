/*
 * Groups a list of tickets with a single integrante string and a token; every field is read-only.
 */
package com.fenbevo.clientes.admision.entities;

import java.util.List;

public class TicketsResponse {

    private String integrante;
    private List<Ticket> tickets;
    private String token;

    public String getIntegrante() {
        return integrante;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public String getToken() {
        return token;
    }
}
