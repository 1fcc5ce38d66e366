/*
 * Serializable request body of six public string fields with write-only setters. The fields are
 * also public, so code can read or assign them directly without the setters.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class BaseRequestEntity implements Serializable {
    public String contra;
    public String email;
    public String inte;
    public String nombre;
    public String prepaga;
    public String telefono;

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
