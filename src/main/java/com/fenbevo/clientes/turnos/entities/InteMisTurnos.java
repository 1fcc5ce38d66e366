package com.fenbevo.clientes.turnos.entities;

/**
 * A single inte value inside the list that MisTurnosCriteria carries.
 */
public class InteMisTurnos {
    private String inte;

    public void setInte(String inte) {
        this. inte = inte;
    }
}
