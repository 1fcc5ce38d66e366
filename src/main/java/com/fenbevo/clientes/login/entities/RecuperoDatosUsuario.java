/*
 * Bean with public fields and matching accessors for a user's inte, contra, nombre and apellido,
 * plus a nested RecuperoPrepaga. contra is returned exactly as stored, unlike
 * MiembroGrupoFamiliar.getContra, which strips spaces. Writing a field directly and calling its
 * setter have the same effect.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class RecuperoDatosUsuario {

    public String apellido;
    public String contra;
    public String inte;
    public String nombre;
    public RecuperoPrepaga prepaga;

    public String getApellido() {
        return apellido;
    }

    public String getContra() {
        return contra;
    }

    public String getInte() {
        return inte;
    }

    public String getNombre() {
        return nombre;
    }

    public RecuperoPrepaga getPrepaga() {
        return prepaga;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPrepaga(RecuperoPrepaga prepaga) {
        this.prepaga = prepaga;
    }

}
