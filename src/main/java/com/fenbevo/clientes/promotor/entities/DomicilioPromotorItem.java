/*
 * Describes one address item by description and pk. The partido and localidad fields can link to
 * other items of the same type.
 */
package com.fenbevo.clientes.promotor.entities;

/**
 * Contiene la información (Response) de Barrios, Localidades y Provincias.
 */
public class DomicilioPromotorItem {
    private String descripcion;
    private DomicilioPromotorPKResponse pk;
    public DomicilioPromotorItem partido;
    public DomicilioPromotorItem localidad;
	
	/**
	 * getPk() is non-null for an item built here, but its id starts null. Passing such an item to
	 * a DomicilioPost setter throws NumberFormatException.
	 */
	public DomicilioPromotorItem() {
        pk = new DomicilioPromotorPKResponse();
    }

    public String getDescripcion() {
        return descripcion;
    }

    public DomicilioPromotorItem getLocalidad(){
        return this.localidad;
    }

    public DomicilioPromotorItem getPartido(){
        return this.partido;
    }

    public DomicilioPromotorPKResponse getPk() {
        return pk;
    }
}
