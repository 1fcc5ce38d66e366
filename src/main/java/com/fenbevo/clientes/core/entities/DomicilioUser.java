/*
 * Pairs two independent Domicilio instances, a billing one and a personal one, each set on its
 * own; either may be null.
 */
package com.fenbevo.clientes.core.entities;

public class DomicilioUser {
    private Domicilio domicilioFacturacion;
    private Domicilio domicilioParticular;

    public Domicilio getDomicilioFacturacion() {
        return domicilioFacturacion;
    }

    public Domicilio getDomicilioParticular() {
        return domicilioParticular;
    }

    public void setDomicilioFacturacion(Domicilio domicilioFacturacion) {
        this.domicilioFacturacion = domicilioFacturacion;
    }

    public void setDomicilioParticular(Domicilio domicilioParticular) {
        this.domicilioParticular = domicilioParticular;
    }
}
