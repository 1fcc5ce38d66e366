/*
 * Holds one link string; with no setter, only reflection can fill it.
 */
package com.fenbevo.clientes.credencial.entities;

public class CompartirCredencialResponse {
    private String link;

    public String getLink() {
        return link;
    }
}
