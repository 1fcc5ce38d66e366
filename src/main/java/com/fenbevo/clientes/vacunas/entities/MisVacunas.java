/*
 * Holds one vaccine record that is read through getters only; demandante has none.
 */
package com.fenbevo.clientes.vacunas.entities;

public class MisVacunas {

    private String demandante;

    private Long fecha;

    private String prestacion;

    private String prestador;

    private String sinonimo;

    public Long getFecha(){
        return this.fecha;
    }

    public String getPrestacion(){
        return this.prestacion;
    }

    public String getPrestador(){
        return this.prestador;
    }

    public String getSinonimo(){
        return this.sinonimo;
    }
}
