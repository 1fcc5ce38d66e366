/*
 * Payload holding a timestamp and the list of consultation reasons.
 */
package com.fenbevo.clientes.econsulta.entity;

import java.util.List;

public class DataMotivo {
    public String timestamp;
    public List<MotivoEconsulta> motivos;

    public List<MotivoEconsulta> getMotivos() {
        return motivos;
    }
}
