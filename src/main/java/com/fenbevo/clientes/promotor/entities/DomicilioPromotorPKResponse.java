package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información (Response) del PK de: Barrios, Localidades y Provincias.
 */
public class DomicilioPromotorPKResponse {
    /**
     * Numeric text, parsed with Integer.parseInt by DomicilioPost.
     */
    private String id;

    public String getId() {
        return id;
    }
}
