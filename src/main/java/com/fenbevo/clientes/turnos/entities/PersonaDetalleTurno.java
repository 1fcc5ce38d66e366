package com.fenbevo.clientes.turnos.entities;

/**
 * Person referenced by DetalleTurno as titular or reemplazo; getApeRazon reads the ape_razon
 * field.
 */
public class PersonaDetalleTurno {

    private String ape_razon, nombreAbre;

    public String getApeRazon() {
        return ape_razon;
    }

    public String getNombreAbre() {
        return nombreAbre;
    }
}
