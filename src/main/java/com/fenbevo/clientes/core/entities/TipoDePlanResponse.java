/*
 * Read-only wrapper for a single plan string, returned by DatosPersonales.getTipoPlan.
 */
package com.fenbevo.clientes.core.entities;

public class TipoDePlanResponse {
    private String plan;

    public String getPlan() {
        return plan;
    }

}
