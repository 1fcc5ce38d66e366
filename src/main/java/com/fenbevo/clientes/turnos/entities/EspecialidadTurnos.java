package com.fenbevo.clientes.turnos.entities;

/**
 * Speciality entry identified by the int espe; exten is the only field without a getter.
 */
public class EspecialidadTurnos {
    private String abre, exten, mensaje, mensaje__edad, observacion, visualiza;
    private int espe;

    public String getAbre() {
        return abre;
    }

    public int getEspe() {
        return espe;
    }

    public String getMensaje() {
        return mensaje;
    }

    /**
     * Reads the mensaje__edad field; the getter name drops the double underscore.
     */
    public String getMensajeEdad() {
        return mensaje__edad;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getVisualiza() {
        return visualiza;
    }
}
