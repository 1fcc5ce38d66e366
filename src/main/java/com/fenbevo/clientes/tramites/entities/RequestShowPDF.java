/*
 * Request body holding nro_sucu and nro_auto, both boxed Integers that stay null until set.
 */
package com.fenbevo.clientes.tramites.entities;

public class RequestShowPDF {

    private Integer nro_sucu;
    private Integer nro_auto;

    public void setNroAuto(Integer nro_auto) {
        this.nro_auto = nro_auto;
    }

    public void setNroSucu(Integer nro_sucu) {
        this.nro_sucu = nro_sucu;
    }
}
