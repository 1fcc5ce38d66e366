/*
 * Holds three integer coverage values for an affiliate; only the pharmacy discount can be read,
 * and the class has no setters.
 */
package com.fenbevo.clientes.plan.entities;

public class CoberturaAfiliado {

    private int descuentoFarmacia;
    private int reduccionDescuentoFarmacia;
    private int seguroInternacional;

    public CoberturaAfiliado() {
    }

    public int getDescuentoFarmacia() {
        return descuentoFarmacia;
    }
}
