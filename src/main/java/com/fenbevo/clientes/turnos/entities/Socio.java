package com.fenbevo.clientes.turnos.entities;

/**
 * Affiliate contact data; telefono2 is stored but, unlike in ResponseEbooking, it has no getter.
 */
public class Socio {

    private String email;
    private String telefono1;
    private String telefono2;

    public String getEmail() {
        return email;
    }

    public String getTelefono1() {
        return telefono1;
    }
}
