/*
 * Ticket data that AdmisionFragment sorts and then passes whole as an Intent extra, which relies
 * on this class being Serializable. Java serialization throws NotSerializableException if a
 * non-null integrante is not serializable itself, so MiembroGrupoFamiliar must stay serializable
 * for that hand-off to work.
 */
package com.fenbevo.clientes.admision.entities;

import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.io.Serializable;

public class Ticket implements Serializable {
    private long id;
    private long taskId;
    private MiembroGrupoFamiliar integrante;
    private String taskNum;
    private String organizationDescription;
    private long organizationId;
    private long serviceId;
    private String serviceDescription;
    private long actualizado;
    private int estimatedWaitTime;
    private int peopleAhead;
    private int state;

    private static final int ESTADO_ATENDIDO = 2;
    public long getActualizado() {
        return actualizado;
    }

    /**
     * Sort key in AdmisionFragment.showTickets, which places the lowest value first.
     */
    public int getEstimatedWaitTime() {
        return estimatedWaitTime;
    }

    public long getId() {
        return id;
    }

    public MiembroGrupoFamiliar getIntegrante() {
        return integrante;
    }

    public String getOrganizationDescription() {
        return organizationDescription;
    }

    /**
     * AdmisionFragment opens EsTuTurnoActivity when this is 0 or less, and FilaActivity otherwise.
     */
    public int getPeopleAhead() {
        return peopleAhead;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setActualizado(long actualizado) {
        this.actualizado = actualizado;
    }

    public void setIntegrante(MiembroGrupoFamiliar integrante) {
        this.integrante = integrante;
    }

    public boolean isAtendido() {
        return false;
    }
}
