/*
 * Request body for asking a promotor to attend, joining the address, phone and affiliate parts
 * with an email and an observation. Every field starts null, and each setter stores the given
 * reference as is.
 */
package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información pedida al momento de solicitar ser atendido por un promotor.
 */
public class SolicitudAsesor {
    public DomicilioPost domicilio;
    public TelefonoPost telefono;
    public AfiliadoPost afiliado;
    public String email;
    public String observacion;

    public void setAfiliado(AfiliadoPost afiliado) {
        this.afiliado = afiliado;
    }

    public void setDomicilio(DomicilioPost domicilio) {
        this.domicilio = domicilio;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setTelefono(TelefonoPost telefono) {
        this.telefono = telefono;
    }
}
