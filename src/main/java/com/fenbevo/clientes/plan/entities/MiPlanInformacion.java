/*
 * Carries a member's plan information as strings, such as plan id, system, notes, references, and
 * pharmacy discount code and percentage, plus the list of service groups. Every field has a getter
 * and a setter. The class is Serializable, which also requires the Especialidad and
 * DetalleEspecialidad objects in servicios to be serializable, as they are.
 */
package com.fenbevo.clientes.plan.entities;

import java.io.Serializable;
import java.util.List;

public class MiPlanInformacion implements Serializable {

    private String cartillaLinea;
    private String codigoDescuentoFarmacia;
    private String idPlan;
    private String notas;
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    private String porcentajeDescuentoFarmacia;
    private String prepaga;
    private String referencias;
    /**
     * Same element type the specialties adapter takes as its groups.
     */
    private List<Especialidad> servicios;
    private String sistema;
    /**
     * Kept as text rather than a boolean, so callers read its meaning from the string content.
     */
    private String soloCerrado;

    public MiPlanInformacion() {
    }

    public String getCartillaLinea() {
        // Returns the stored value unchanged, null included.
        if(cartillaLinea!=null)
            return cartillaLinea;
        return null;
    }

    public String getCodigoDescuentoFarmacia() {
        return codigoDescuentoFarmacia;
    }

    public String getIdPlan() {
        return idPlan;
    }

    public String getNotas() {
        return notas;
    }

    public String getPorcentajeDescuentoFarmacia() {
        return porcentajeDescuentoFarmacia;
    }

    public String getPrepaga() {
        return prepaga;
    }

    public String getReferencias() {
        return referencias;
    }

    public List<Especialidad> getServicios() {
        return servicios;
    }

    public String getSistema() {
        return sistema;
    }

    public String getSoloCerrado() {
        return soloCerrado;
    }

    public void setCartillaLinea(String cartillaLinea) {
        this.cartillaLinea = cartillaLinea;
    }

    public void setCodigoDescuentoFarmacia(String codigoDescuentoFarmacia) {
        this.codigoDescuentoFarmacia = codigoDescuentoFarmacia;
    }

    public void setIdPlan(String idPlan) {
        this.idPlan = idPlan;
    }

    public void setNotas(String notas) {
        this.notas = notas;
    }

    public void setPorcentajeDescuentoFarmacia(String porcentajeDescuentoFarmacia) {
        this.porcentajeDescuentoFarmacia = porcentajeDescuentoFarmacia;
    }

    public void setPrepaga(String prepaga) {
        this.prepaga = prepaga;
    }

    public void setReferencias(String referencias) {
        this.referencias = referencias;
    }

    public void setServicios(List<Especialidad> servicios) {
        this.servicios = servicios;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }

    public void setSoloCerrado(String soloCerrado) {
        this.soloCerrado = soloCerrado;
    }
}
