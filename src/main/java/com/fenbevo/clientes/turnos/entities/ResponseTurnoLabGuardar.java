package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Save reply with the same fields as RequestTurnoLabGuardar; only the stored file list and the
 * PkResponse key can be read.
 */
public class ResponseTurnoLabGuardar implements Serializable {

    private String businessKey;
    private ImagenesArchivoResponse imagenesArchivo;
    private String observaciones;
    private String origen;
    private PkResponse pk;

    public ImagenesArchivoResponse getImagenesArchivo() {
        return imagenesArchivo;
    }

    public PkResponse getPk() {
        return pk;
    }
}
