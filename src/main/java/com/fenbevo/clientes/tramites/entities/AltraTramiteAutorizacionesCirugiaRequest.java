/*
 * Authorization request that adds a fechaCirugia string to the fields of
 * AltaTramiteAutorizacionesRequest.
 */
package com.fenbevo.clientes.tramites.entities;

public class AltraTramiteAutorizacionesCirugiaRequest extends AltaTramiteAutorizacionesRequest {
    private String fechaCirugia;

    public void setFechaCirugia(String fechaCirugia) {
        this.fechaCirugia = fechaCirugia;
    }
}
