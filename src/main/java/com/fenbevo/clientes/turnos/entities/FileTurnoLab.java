package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable file item listed in ImagenesArchivo, built only through setters.
 */
public class FileTurnoLab implements Serializable{
    private String base64Content;
    private String fileName;
    private String sizeInBytes;

    public void setBase64Content(String base64Content) {
        this.base64Content = base64Content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The size is a String here, while ItemsResponse stores sizeInBytes as an Integer.
     */
    public void setSizeInBytes(String sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }
}
