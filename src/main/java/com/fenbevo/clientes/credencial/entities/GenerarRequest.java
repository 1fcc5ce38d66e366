/*
 * Gathers nombreCompleto, inte, contra and prepaga as Strings through setters only. Here prepaga
 * is a String, while CredencialDigitalToken and CompartirCredencialRequest hold their prepaga
 * values as int.
 */
package com.fenbevo.clientes.credencial.entities;

public class GenerarRequest {

    private String nombreCompleto;
    private String inte;
    private String contra;
    private String prepaga;

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

}
