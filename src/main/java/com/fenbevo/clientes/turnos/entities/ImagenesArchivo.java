package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for the FileTurnoLab list sent in RequestTurnoLabGuardar; the list is
 * stored as given.
 */
public class ImagenesArchivo implements Serializable {

    private List<FileTurnoLab> items;

    public void setItems(List<FileTurnoLab> items) {
        this.items = items;
    }
}
