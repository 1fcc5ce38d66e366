/*
 * Holder for one phone number, exposed as telefono.
 */
package com.fenbevo.clientes.telefonos.entities;

public class Whatsapp {

    public String telefono;

    public String getTelefono() {
        return telefono;
    }
}
