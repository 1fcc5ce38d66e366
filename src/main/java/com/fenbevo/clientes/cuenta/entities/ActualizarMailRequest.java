/*
 * Holds the new e-mail address, set through setMail, for a mail update request.
 */
package com.fenbevo.clientes.cuenta.entities;

public class ActualizarMailRequest {

    private String mail;

    public void setMail(String mail) {
        this.mail = mail;
    }
}
