/*
 * Serializable filter state for the appointment list. It holds an optional date range, show and
 * has flags for CMA, ODO and DrApp, the set of family-member ids to include, and a turnosType
 * number. The constructor seeds the member set from the family group; everything else is changed
 * through setters. Only the CMA and ODO flags have setters.
 */
package com.fenbevo.clientes.turnos.entities;

import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class FilterTurnos implements Serializable {

    private Date fechaDesde;
    private Date fechaHasta;
    /**
     * All six flags start true; showDrapp and hasDrApp have no accessors at all.
     */
    private boolean showCMA = true;
    private boolean showODO = true;
    private boolean hasCMA = true;
    private boolean hasODO = true;
    private boolean showDrapp = true;
    private boolean hasDrApp = true;
    private Set<Integer> filtroGrupoFamiliar;
    private int turnosType;

    /**
     * Converts each member's getInte() with Integer.valueOf into a LinkedHashSet, which keeps the
     * group's iteration order and stores a repeated id only once. A null group throws
     * NullPointerException in the loop.
     */
    public FilterTurnos(Set<MiembroGrupoFamiliar> grupoFamiliar) {
        filtroGrupoFamiliar = new LinkedHashSet<>();
        for (MiembroGrupoFamiliar miembro : grupoFamiliar)
            filtroGrupoFamiliar.add(Integer.valueOf(miembro.getInte()));
    }

    public Date getFechaDesde() {
        return fechaDesde;
    }

    public Date getFechaHasta() {
        return fechaHasta;
    }

    public Set<Integer> getFiltroGrupoFamiliar() {
        return filtroGrupoFamiliar;
    }


    public int getTurnosType() {
        return turnosType;
    }

    public boolean isShowCMA() {
        return showCMA;
    }

    public boolean isShowODO() {
        return showODO;
    }

    public void setFechaDesde(Date fechaDesde) {
        this.fechaDesde = fechaDesde;
    }

    public void setFechaHasta(Date fechaHasta) {
        this.fechaHasta = fechaHasta;
    }

    public void setHasCMA(boolean hasCMA) {
        this.hasCMA = hasCMA;
    }

    public void setHasODO(boolean hasODO) {
        this.hasODO = hasODO;
    }

    public void setShowCMA(boolean showCMA) {
        this.showCMA = showCMA;
    }

    public void setShowODO(boolean showODO) {
        this.showODO = showODO;
    }

    public void setTurnosType(int turnosType) {
        this.turnosType = turnosType;
    }
}
