/*
 * Pairs a provider id with a place of care; the two-argument constructor stores ca as
 * lugarAtencion.
 */
package com.fenbevo.clientes.turnoDrApp.entities;

public class FenbeVo {
    public String prestador;
    public String lugarAtencion;

    public FenbeVo() {
    }

    public FenbeVo(String idPrestador, String ca) {
        this.prestador = idPrestador;
        this.lugarAtencion = ca;
    }
}
