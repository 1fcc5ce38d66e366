/*
 * Aggregates an affiliate's profile: domicilios, email and phone lists, empresa, family grupo, the
 * inte member, permisos, plan and plan type. Most members are plain accessors. Two derived checks
 * read nested objects and return false instead of failing when a nested object is null:
 * isInteMenor consults the inte member, and isCheckinGuardiaActivo reads the check-in permission's
 * show flag.
 */
package com.fenbevo.clientes.core.entities;

import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.List;

public class DatosPersonales {
    /**
     * Boxed, so it can be null as well as true or false; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    private Boolean credencialActivada;
    private DomicilioUser domicilios;
    private List<SwissEmail> emails;
    /**
     * Typed as Object, so callers must cast it or check its runtime type before using its
     * contents.
     */
    private Object eConsulta;
    private Empresa empresa;
    private List<MiembroGrupoFamiliar> grupo;
    private MiembroGrupoFamiliar inte;
    private Permisos permisos;
    private PlanAfiliado plan;
    private List<SwissTelefono> telefonos;
    private TipoDePlanResponse tipoPlan;

    /**
     * False when inte is null; otherwise the answer is whatever esMenor returns for that member.
     */
    public boolean isInteMenor() {
        return inte != null && inte.esMenor();
    }

    public DomicilioUser getDomicilios() {
        return domicilios;
    }

    /**
     * E-consulta access of the affiliate; null when the affiliate has none.
     */
    public Object getEConsulta() {
        return eConsulta;
    }

    public List<SwissEmail> getEmails() {
        return emails;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public List<MiembroGrupoFamiliar> getGrupo() {
        return grupo;
    }

    public MiembroGrupoFamiliar getInte() {
        return inte;
    }

    public Permisos getPermisos() {
        return permisos;
    }

    public PlanAfiliado getPlan() {
        return plan;
    }

    public List<SwissTelefono> getTelefonos() {
        return telefonos;
    }
    public TipoDePlanResponse getTipoPlan(){
        return tipoPlan;
    }

    public boolean isCheckinGuardiaActivo() {
        // False when permisos is null or has no checkinGuardia entry; otherwise that entry's show
        // flag decides, so a missing permission counts as inactive.
        return (permisos != null && permisos.getCheckinGuardia() != null)? permisos.getCheckinGuardia().isShow() : false;
    }

    public Boolean getCredencialActivada() {
        return credencialActivada;
    }

    public void setDomicilios(DomicilioUser domicilios) {
        this.domicilios = domicilios;
    }

    public void setEmails(List<SwissEmail> emails) {
        this.emails = emails;
    }

    public void setEmpresa(Empresa empresa) {
        this.empresa = empresa;
    }

    public void setGrupo(List<MiembroGrupoFamiliar> grupo) {
        this.grupo = grupo;
    }

    public void setInte(MiembroGrupoFamiliar inte) {
        this.inte = inte;
    }

    public void setPermisos(Permisos permisos) {
        this.permisos = permisos;
    }

    public void setPlan(PlanAfiliado plan) {
        this.plan = plan;
    }

    public void setTelefonos(List<SwissTelefono> telefonos) {
        this.telefonos = telefonos;
    }

}
