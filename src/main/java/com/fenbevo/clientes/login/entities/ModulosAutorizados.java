/*
 * Gson target for the set of authorized modules. Each JSON key maps to a Boolean flag, except
 * cartilla and micuenta, which hold nested ModuloCartilla and ModuloMiCuenta objects. Flags and
 * nested objects stay null when their key is absent, so a null from a getter means the key was not
 * sent, which is distinct from false. The class only stores these values and makes no decision
 * itself.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ModulosAutorizados {

    @SerializedName("guardiaagil")
    private Boolean guardiaAgil;

    @SerializedName("telemedicina")
    private Boolean telemedicina;

    @SerializedName("contactenos")
    private Boolean contactenos;

    @SerializedName("misvacunas")
    private Boolean misVacunas;

    @SerializedName("misrecetas")
    private Boolean misRecetas;

    /**
     * Nested object that is null when the key is missing, so its flags can be read only after a
     * null check.
     */
    @SerializedName("cartilla")
    private ModuloCartilla cartilla;

    @SerializedName("estudios")
    private Boolean estudios;

    /**
     * The JSON key autoriz-presup fills the field tramites, whose name bears no relation to the
     * key.
     */
    @SerializedName("autoriz-presup")
    private Boolean tramites;

    @SerializedName("sucursales")
    private Boolean sucursales;

    @SerializedName("turnos")
    private Boolean turnos;

    @SerializedName("micobertura")
    private Boolean miCobertura;

    /**
     * Filled from the key creden-provisoria.
     */
    @SerializedName("creden-provisoria")
    private Boolean credencialProvisoria;

    /**
     * Filled from the key historial.
     */
    @SerializedName("historial")
    private Boolean historialAtenciones;

    /**
     * Nested object whose estaHabilitado combines its three flags.
     */
    @SerializedName("micuenta")
    private ModuloMiCuenta miCuenta;
    @SerializedName("emergencia")
    private Boolean emergencia;

    public ModuloCartilla getCartilla() {
        return cartilla;
    }

    public Boolean getContactenos() {
        return contactenos;
    }

    public Boolean getCredencialProvisoria() {
        return credencialProvisoria;
    }

    public Boolean getEmergencia() {
        return emergencia;
    }

    public Boolean getEstudios() {
        return estudios;
    }

    public Boolean getGuardiaAgil() {
        return guardiaAgil;
    }

    public Boolean getHistorialAtenciones() {
        return historialAtenciones;
    }

    public Boolean getMiCobertura() {
        return miCobertura;
    }

    public ModuloMiCuenta getMiCuenta() {
        return miCuenta;
    }

    public Boolean getMisRecetas() {
        return misRecetas;
    }

    public Boolean getMisVacunas() {
        return misVacunas;
    }

    public Boolean getSucursales() {
        return sucursales;
    }

    public Boolean getTelemedicina() {
        return telemedicina;
    }

    public Boolean getTramites() {
        return tramites;
    }

    public Boolean getTurnos() {
        return turnos;
    }

    public void setCartilla(ModuloCartilla cartilla) {
        this.cartilla = cartilla;
    }

    public void setContactenos(Boolean contactenos) {
        this.contactenos = contactenos;
    }

    public void setCredencialProvisoria(Boolean credencialProvisoria) {
        this.credencialProvisoria = credencialProvisoria;
    }

    public void setEmergencia(Boolean emergencia) {
        this.emergencia = emergencia;
    }

    public void setEstudios(Boolean estudios) {
        this.estudios = estudios;
    }

    public void setGuardiaAgil(Boolean guardiaAgil) {
        this.guardiaAgil = guardiaAgil;
    }

    public void setHistorialAtenciones(Boolean historialAtenciones) {
        this.historialAtenciones = historialAtenciones;
    }

    public void setMiCobertura(Boolean miCobertura) {
        this.miCobertura = miCobertura;
    }

    public void setMiCuenta(ModuloMiCuenta miCuenta) {
        this.miCuenta = miCuenta;
    }

    public void setMisRecetas(Boolean misRecetas) {
        this.misRecetas = misRecetas;
    }

    public void setMisVacunas(Boolean misVacunas) {
        this.misVacunas = misVacunas;
    }

    public void setSucursales(Boolean sucursales) {
        this.sucursales = sucursales;
    }

    public void setTelemedicina(Boolean telemedicina) {
        this.telemedicina = telemedicina;
    }

    public void setTramites(Boolean tramites) {
        this.tramites = tramites;
    }

    public void setTurnos(Boolean turnos) {
        this.turnos = turnos;
    }

}
