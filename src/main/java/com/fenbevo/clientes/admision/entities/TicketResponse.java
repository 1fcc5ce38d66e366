/*
 * Maps the JSON key resultado onto a single Ticket via SerializedName; the token has no getter.
 */
package com.fenbevo.clientes.admision.entities;

import com.google.gson.annotations.SerializedName;

public class TicketResponse {

    @SerializedName("resultado")
    private Ticket ticket;
    private String token;

    public Ticket getTicket() {
        return ticket;
    }
}
