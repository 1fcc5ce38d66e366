/*
 * Holds a CredencialProvisoria next to an integrante given as a plain String; both are read-only.
 */
package com.fenbevo.clientes.credencial.entities;

public class CredencialResponse {

    private CredencialProvisoria credencialProvisoria;

    private String integrante;

    public CredencialProvisoria getCredencialProvisoria() {
        return credencialProvisoria;
    }

    public String getIntegrante() {
        return integrante;
    }
}
