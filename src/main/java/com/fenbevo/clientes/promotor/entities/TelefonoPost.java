/*
 * Holds the phone part of a promotor request. codNacional is an int that is 0 until set, and the
 * number is kept as a String.
 */
package com.fenbevo.clientes.promotor.entities;

public class TelefonoPost {
    public int codNacional;
    public String numero;
	
	public TelefonoPost() {}

    public void setCodNacional(int codNacional) {
        this.codNacional = codNacional;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
