package com.fenbevo.clientes.turnos.entities;

import java.io.Serializable;

/**
 * Serializable request carrying consultaId, idArchivo, idRudi with tipoRudi, and a url. Every
 * field is written only through its setter, and none of them can be read back through this class.
 */
public class RequestTurnoGrabar implements Serializable {

    private int consultaId;
    private int idArchivo;
    private int idRudi;
    private String tipoRudi;
    private String url;

    public void setConsultaId(int consultaId) {
        this.consultaId = consultaId;
    }

    public void setIdArchivo(int idArchivo) {
        this.idArchivo = idArchivo;
    }

    public void setIdRudi(int idRudi) {
        this.idRudi = idRudi;
    }

    public void setTipoRudi(String tipoRudi) {
        this.tipoRudi = tipoRudi;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
