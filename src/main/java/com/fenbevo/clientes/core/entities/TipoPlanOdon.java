/*
 * Wraps one TipoPlanOdo, giving the two-level tipoPlanOdon.tipo path that PlanAfiliado exposes.
 */
package com.fenbevo.clientes.core.entities;

public class TipoPlanOdon {
    private TipoPlanOdo tipoPlanOdon;

    public TipoPlanOdo getTipoPlanOdon() {
        return tipoPlanOdon;
    }

}
