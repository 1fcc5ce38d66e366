/*
 * Groups per-feature Permiso flags, checkinGuardia and historialAtenciones, with a terms-accepted
 * flag. DatosPersonales reads checkinGuardia through isCheckinGuardiaActivo.
 */
package com.fenbevo.clientes.core.entities;

public class Permisos {
    private Permiso checkinGuardia;
    private Permiso historialAtenciones;

    /**
     * Primitive, so it reads false when never set.
     */
    private boolean terminosAceptados;


    public Permiso getCheckinGuardia() {
        return checkinGuardia;
    }

    public Permiso getHistorialAtenciones() {
        return historialAtenciones;
    }

    public boolean isTerminosAceptados() {
        return terminosAceptados;
    }



    public void setCheckinGuardia(Permiso checkinGuardia) {
        this.checkinGuardia = checkinGuardia;
    }

    public void setHistorialAtenciones(Permiso historialAtenciones) {
        this.historialAtenciones = historialAtenciones;
    }
}
