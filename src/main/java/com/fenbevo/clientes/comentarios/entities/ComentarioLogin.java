/*
 * Request body for postLoginIssue, built from the four login-form fields. email may be an empty
 * string, because validateEmail accepts a blank address.
 */
package com.fenbevo.clientes.comentarios.entities;

public class ComentarioLogin {

    private String nombreApellido;
    private String dni;
    private String email;
    private String comentarios;

    public ComentarioLogin(String nombreApellido, String dni, String email, String comentarios) {
        this.nombreApellido = nombreApellido;
        this.dni = dni;
        this.email = email;
        this.comentarios = comentarios;
    }
}
