/*
 * Carries a list of member requests; messagingId has no setter, so it stays null unless assigned
 * reflectively.
 */
package com.fenbevo.clientes.admision.entities;

import java.util.List;

public class GetTicketsRequest {

    private String messagingId;
    private List<IntegranteRequest> integrantes;

    public void setIntegrantes(List<IntegranteRequest> integrantes) {
        this.integrantes = integrantes;
    }
}
