package com.fenbevo.clientes.promotor.entities;

import java.util.List;

/**
 * Contiene la información (Response) de Provincias.
 */
public class ProvinciasResponse {
    /**
     * Null when the response has no "provincias" list.
     */
    public List<DomicilioPromotorItem> provincias;

    public List<DomicilioPromotorItem> getProvincias() {
        return provincias;
    }
}
