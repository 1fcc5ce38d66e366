/*
 * Holds extra plan coverages as text values plus one Boolean flag; the class has no setters and
 * exposes getters for six of its nine fields.
 */
package com.fenbevo.clientes.plan.entities;

public class CoberturaExtra {

    private String coberturaBlueMax;
    private String coberturaBlueMaxDescripcion;
    /**
     * A boxed Boolean, so the getter can return null as well as true or false, and unboxing a null
     * into a boolean throws.
     */
    private Boolean descuentoRes310;
    private String mcc;
    private String ops;
    private String planOdonto;
    private String rentaDiaria;
    private String seguroInternacional;
    private String sepelio;

    public CoberturaExtra() {
    }

    public String getCoberturaBlueMax() {
        return coberturaBlueMax;
    }

    public Boolean getDescuentoRes310() {
        return descuentoRes310;
    }

    public String getOps() {
        return ops;
    }

    public String getRentaDiaria() {
        return rentaDiaria;
    }

    public String getSeguroInternacional() {
        return seguroInternacional;
    }

    public String getSepelio() {
        return sepelio;
    }
}
