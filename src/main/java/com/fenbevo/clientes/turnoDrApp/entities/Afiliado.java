/*
 * Data holder for an affiliate's prepaga code, contra and inte values, email and phone, filled
 * either field by field after the no-argument constructor or all at once.
 */
package com.fenbevo.clientes.turnoDrApp.entities;

public class Afiliado {
    public int prepaga;
    public String contra;
    public String inte;
    public String email;
    public String telefono;

    public Afiliado() {
    }

    public Afiliado(int prepaga, String contra, String inte, String email, String telefono) {
        this.prepaga = prepaga;
        this.contra = contra;
        this.inte = inte;
        this.email = email;
        this.telefono = telefono;
    }
}
