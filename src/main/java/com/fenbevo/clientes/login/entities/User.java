/*
 * Serializable bean carrying a user's identity, contact, document and login data as strings, with
 * one getter and one setter per field. Nothing is parsed, validated or defaulted, so each getter
 * returns what was last set, or null. It keeps two document pairs, docu_tipo with docu_nro and
 * loginTipoDoc with loginNumeroDoc, and two password fields, contra and passNew; nothing here ties
 * either pair together. It does not override equals or hashCode, so two instances compare by
 * identity.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class User implements Serializable
{
    /**
     * Underscored names are used as they stand. Because the class is Serializable, field names are
     * part of its serialized form, so renaming a field breaks reading instances serialized before
     * the change.
     */
    private String id_user;
    private String nombre;
    private String apellido;
    private String email;
    /**
     * Birth date text stored as given. Unlike MiembroGrupoFamiliar.fechaNacimiento, nothing here
     * parses it or derives an age from it.
     */
    private String nacimiento;
    private String sexo;
    private String docu_tipo;
    private String docu_nro;
    private String estado;
    /**
     * Held separately from contra; setting one never changes the other.
     */
    private String passNew;
    private String contra;
    private String prepaga;
    private String inte;
    /**
     * Kept apart from docu_tipo and docu_nro, and no method copies values between the two pairs.
     */
    private String loginTipoDoc;
    private String loginNumeroDoc;
    private String polizaLife;
    private String polizaSeguros;

    public String getApellido() {
        return apellido;
    }

    public String getContra() {
        return contra;
    }

    public String getDocu_nro() {
        return docu_nro;
    }

    public String getDocu_tipo() {
        return docu_tipo;
    }

    public String getEmail() {
        return email;
    }

    public String getEstado() {
        return estado;
    }

    public String getId_user() {
        return id_user;
    }

    public String getInte() {
        return inte;
    }

    public String getLoginNumeroDoc() {
        return loginNumeroDoc;
    }

    public String getLoginTipoDoc() {
        return loginTipoDoc;
    }

    public String getNacimiento() {
        return nacimiento;
    }

    public String getNombre() {
        return nombre;
    }

    public String getPassNew() {
        return passNew;
    }

    public String getPolizaLife() {
        return polizaLife;
    }

    public String getPolizaSeguros() {
        return polizaSeguros;
    }

    public String getPrepaga() {
        return prepaga;
    }

    public String getSexo() {
        return sexo;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public void setContra(String contra) {
        this.contra = contra;
    }

    public void setDocu_nro(String docu_nro) {
        this.docu_nro = docu_nro;
    }

    public void setDocu_tipo(String docu_tipo) {
        this.docu_tipo = docu_tipo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public void setInte(String inte) {
        this.inte = inte;
    }

    public void setLoginNumeroDoc(String loginNumeroDoc) {
        this.loginNumeroDoc = loginNumeroDoc;
    }

    public void setLoginTipoDoc(String loginTipoDoc) {
        this.loginTipoDoc = loginTipoDoc;
    }

    public void setNacimiento(String nacimiento) {
        this.nacimiento = nacimiento;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setPassNew(String passNew) {
        this.passNew = passNew;
    }

    public void setPolizaLife(String polizaLife) {
        this.polizaLife = polizaLife;
    }

    public void setPolizaSeguros(String polizaSeguros) {
        this.polizaSeguros = polizaSeguros;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
}
