/*
 * Top-level booking request that pairs an Auditoria record, the origenAfiliado string and the
 * AltaTurno payload, each set through a setter.
 */
package com.fenbevo.clientes.turnos.entities;

public class AltaTurnoRequest {

    private Auditoria auditoria;
    private String origenAfiliado;
    private AltaTurno turno;

    public void setAuditoria(Auditoria auditoria) {
        this.auditoria = auditoria;
    }

    public void setOrigenAfiliado(String origenAfiliado) {
        this.origenAfiliado = origenAfiliado;
    }

    public void setTurno(AltaTurno turno) {
        this.turno = turno;
    }
}
