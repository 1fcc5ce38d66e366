/*
 * Wrapper holding the list of ArchivoRudi files sent in AltaArchivosRudiRequest.
 */
package com.fenbevo.clientes.tramites.entities;

import java.util.List;

public class ImagenArchivo {

    private List<ArchivoRudi> items;

    public void setItems(List<ArchivoRudi> items) {
        this.items = items;
    }
}
