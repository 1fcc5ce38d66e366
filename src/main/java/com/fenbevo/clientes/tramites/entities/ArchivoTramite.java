/*
 * File entry for AltaTramiteAutorizacionesRequest, with a name, Base64 content and a size held as
 * a long.
 */
package com.fenbevo.clientes.tramites.entities;

public class ArchivoTramite {

    private String nombre;
    private String base64;
    private long sizeInBytes;

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }
}
