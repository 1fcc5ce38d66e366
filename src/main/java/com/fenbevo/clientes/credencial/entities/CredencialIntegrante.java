/*
 * Pairs a CredencialProvisoria with a MiembroGrupoFamiliar in one object. Both are set and read
 * through plain accessors, and either stays null until set. Unlike CredencialResponse, it holds
 * the member as a full object rather than a String.
 */
package com.fenbevo.clientes.credencial.entities;

import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

public class CredencialIntegrante {

    private CredencialProvisoria credencialProvisoria;

    private MiembroGrupoFamiliar integrante;

    public CredencialProvisoria getCredencialProvisoria() {
        return credencialProvisoria;
    }

    public MiembroGrupoFamiliar getIntegrante() {
        return integrante;
    }

    public void setCredencialProvisoria(CredencialProvisoria credencialProvisoria) {
        this.credencialProvisoria = credencialProvisoria;
    }

    public void setIntegrante(MiembroGrupoFamiliar integrante) {
        this.integrante = integrante;
    }

}
