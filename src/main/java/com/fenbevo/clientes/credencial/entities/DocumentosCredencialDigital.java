/*
 * Wraps a list of CredencialDigitalImage items; the setter stores the given list itself, not a
 * copy.
 */
package com.fenbevo.clientes.credencial.entities;

import java.util.ArrayList;

public class DocumentosCredencialDigital {

    public ArrayList<CredencialDigitalImage> items;

    public void setItems(ArrayList<CredencialDigitalImage> items) {
        this.items = items;
    }

}
