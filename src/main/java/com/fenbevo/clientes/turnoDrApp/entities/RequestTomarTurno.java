/*
 * Bundles a DrApp record, a FenbeVo provider and place pair, a date, a specialty and an Afiliado
 * into one booking request; the constructor fixes usuario to the literal smgmobile, so callers
 * cannot set it through it.
 */
package com.fenbevo.clientes.turnoDrApp.entities;

import com.fenbevo.clientes.turnoDrApp.adapters.DrApp;

public class RequestTomarTurno {
    public String usuario;
    public DrApp drapp;
    public FenbeVo fenbevo;
    public String fecha;
    public String especialidad;
    public Afiliado afiliado;

    public RequestTomarTurno(DrApp drapp, FenbeVo fenbevo, String date, String especialidad, Afiliado afiliado) {
        this.drapp = drapp;
        this.fenbevo = fenbevo;
        this.fecha = date;
        this.especialidad = especialidad;
        this.afiliado = afiliado;
        this.usuario = "smgmobile";
    }
}
