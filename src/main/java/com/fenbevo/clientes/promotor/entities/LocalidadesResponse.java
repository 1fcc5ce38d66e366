package com.fenbevo.clientes.promotor.entities;

import java.util.List;

/**
 * Contiene la información (Response) de Localidades.
 */
public class LocalidadesResponse {
    /**
     * Null when the response has no "localidades" list.
     */
    public List<DomicilioPromotorItem> localidades;
	
	public List<DomicilioPromotorItem> getLocalidades() {
        return localidades;
    }
}
