package com.fenbevo.clientes.econsulta.entity;

/**
 * Invitation response envelope.
 */
public class InvitacionEConsulta {

    public String signature;
    public DataInvitacion data;

    public DataInvitacion getData() {
        return data;
    }
}
