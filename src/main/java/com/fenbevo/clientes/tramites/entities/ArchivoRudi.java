/*
 * File entry carrying a name, its content as a Base64 string and a byte size; ImagenArchivo holds
 * a list of these.
 */
package com.fenbevo.clientes.tramites.entities;

public class ArchivoRudi {
    private String fileName;
    private String base64Content;
    private long sizeInBytes;

    public void setBase64Content(String base64Content) {
        this.base64Content = base64Content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }
}
