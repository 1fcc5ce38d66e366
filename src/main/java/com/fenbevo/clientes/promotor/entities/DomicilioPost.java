/*
 * Holds the address part of a promotor request. The provincia, partido and localidad setters copy
 * a response DomicilioPromotorItem into a DomicilioPromotorItemPost, turning its string pk id into
 * an int.
 */
package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información pedida al momento de solicitar ser atendido por un promotor.
 */
public class DomicilioPost {
    public DomicilioPromotorItemPost localidad;
    public DomicilioPromotorItemPost partido;
    public DomicilioPromotorItemPost provincia;
    public String calle;
    public int numero;
    public String barrio;

    public void setBarrio(String barrio) {
        this.barrio = barrio;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public void setLocalidad(DomicilioPromotorItem localidad) {
        // Created on first use and then reused, so a second call overwrites the same object's id
        // and description.
        if (this.localidad == null) {
            this.localidad = new DomicilioPromotorItemPost();
        }
        // The id must be a decimal integer string. "12" becomes 12, while a null or non-numeric id
        // throws NumberFormatException after the holder was created, leaving its fields unchanged.
        this.localidad.setId(Integer.parseInt(localidad.getPk().getId()));
        this.localidad.setDescripcion(localidad.getDescripcion());
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    /**
     * Same conversion and failure cases as setLocalidad, applied to partido.
     */
    public void setPartido(DomicilioPromotorItem partido) {
        if (this.partido == null) {
            this.partido = new DomicilioPromotorItemPost();
        }
        this.partido.setId(Integer.parseInt(partido.getPk().getId()));
        this.partido.setDescripcion(partido.getDescripcion());
    }

    /**
     * Same conversion and failure cases as setLocalidad, applied to provincia.
     */
    public void setProvincia(DomicilioPromotorItem provincia) {
        if (this.provincia == null) {
            this.provincia = new DomicilioPromotorItemPost();
        }
        this.provincia.setId(Integer.parseInt(provincia.getPk().getId()));
        this.provincia.setDescripcion(provincia.getDescripcion());
    }
}
