package com.fenbevo.clientes.promotor.entities;

import java.util.List;

/**
 * Contiene la información (Response) de Partidos.
 */
public class PartidosResponse {
    /**
     * Null when the response has no "partidos" list.
     */
    public List<DomicilioPromotorItem> partidos;
	
	public List<DomicilioPromotorItem> getPartidos() {
        return partidos;
    }
}
