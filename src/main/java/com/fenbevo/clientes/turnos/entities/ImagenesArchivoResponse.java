package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Response counterpart of ImagenesArchivo, listing the ItemsResponse entries returned in
 * ResponseTurnoLabGuardar.
 */
public class ImagenesArchivoResponse implements Serializable {

    private List<ItemsResponse> items;

    public List<ItemsResponse> getItems() {
        return items;
    }
}
