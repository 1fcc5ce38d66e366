package com.fenbevo.clientes.promotor.entities;

import java.util.List;

/**
 * Contiene la información (Response - recibida) de Barrios.
 */
public class BarriosResponse {
    /**
     * Null when the response has no "barrios" list.
     */
    public List<DomicilioPromotorItem> barrios;

    public List<DomicilioPromotorItem> getBarrios() {
        return barrios;
    }
}
