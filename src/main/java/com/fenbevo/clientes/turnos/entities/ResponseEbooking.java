package com.fenbevo.clientes.turnos.entities;

/**
 * Contact data returned as one email and two phone numbers, the same three fields that Socio
 * holds.
 */
public class ResponseEbooking {

    private String email;
    private String telefono1;
    private String telefono2;

    public String getEmail() {
        return email;
    }

    public String getTelefono1() {
        return telefono1;
    }

    public String getTelefono2() {
        return telefono2;
    }
}
