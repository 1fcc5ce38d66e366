package com.fenbevo.clientes.turnos.entities;

/**
 * Full appointment detail that groups the affiliate, the centre, the titular and reemplazo persons
 * and a Preparacion, plus speciality and observation text.
 */
public class DetalleTurno {
    private AfiliadoDetalleTurno afiliado;
    private CentroDetalleTurno centro;
    private String descEspecialidad, fechaHora, mensaje, observacion;
    private Preparacion preparacion;
    private PersonaDetalleTurno reemplazo;
    /**
     * fechaHora, mensaje and requiereAutorizacionPrevia have no getters here, so they cannot be
     * read through this class.
     */
    private boolean requiereAutorizacionPrevia;
    private PersonaDetalleTurno titular;

    public AfiliadoDetalleTurno getAfiliado() {
        return afiliado;
    }

    public CentroDetalleTurno getCentro() {
        return centro;
    }

    public String getDescEspecialidad() {
        return descEspecialidad;
    }

    public String getObservacion() {
        return observacion;
    }

    public Preparacion getPreparacion() {
        return preparacion;
    }

    public PersonaDetalleTurno getReemplazo() {
        return reemplazo;
    }

    public PersonaDetalleTurno getTitular() {
        return titular;
    }
}
