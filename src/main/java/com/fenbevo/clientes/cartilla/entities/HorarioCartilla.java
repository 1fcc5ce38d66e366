/*
 * Holds a day label and a schedule text, both set only in the constructor and read through
 * getters.
 */
package com.fenbevo.clientes.cartilla.entities;

public class HorarioCartilla {
    private String dia;
    private String horario;

    public HorarioCartilla(String dia, String horario){
        this.dia = dia;
        this.horario = horario;
    }


    public String getDia() {
        return dia;
    }
    public String getHorario() {
        return horario;
    }
}
