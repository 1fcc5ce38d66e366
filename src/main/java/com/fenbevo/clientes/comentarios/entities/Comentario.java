/*
 * Request body for postComment, holding a comment text and a phone number that are set once in the
 * constructor.
 */
package com.fenbevo.clientes.comentarios.entities;

public class Comentario {

    private String comentario;
    private String telefono;

    public Comentario(String comentario, String telefono) {
        this.comentario = comentario;
        this.telefono = telefono;
    }
}
