package com.fenbevo.clientes.turnos.entities;

/**
 * Body of ResponseTotalTurnos; only datosrespuesta is exposed, so fecha, idcliente and idmensaje
 * cannot be read through this class.
 */
public class RespuestaTotalTurnos {
    private DatosRespuestaTotalTurnos datosrespuesta;
    private String fecha;
    private Integer idcliente;
    private String idmensaje;

    public DatosRespuestaTotalTurnos getDatosrespuesta() {
        return datosrespuesta;
    }
}
