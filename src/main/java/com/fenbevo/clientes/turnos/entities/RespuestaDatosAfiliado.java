package com.fenbevo.clientes.turnos.entities;

/**
 * Body of ResponseDatosAfiliado with a status block, fecha, idcliente and SocioInfo; only
 * SocioInfo is exposed.
 */
public class RespuestaDatosAfiliado {
    private DatosRespuestaDatosAfiliado datosrespuesta;
    private String fecha;
    private Integer idcliente;
    private SocioInfo socioInfo;

    public SocioInfo getSocioInfo() {
        return socioInfo;
    }
}
