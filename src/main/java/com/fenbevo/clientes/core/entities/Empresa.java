/*
 * Serializable link from a company record to two CuentaMegaCuenta values, cuenta and megaCuenta,
 * each an id and description pair set and read independently.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class Empresa implements Serializable {
    private CuentaMegaCuenta cuenta;
    private CuentaMegaCuenta megaCuenta;

    public CuentaMegaCuenta getCuenta() {
        return cuenta;
    }

    public CuentaMegaCuenta getMegaCuenta() {
        return megaCuenta;
    }

    public void setCuenta(CuentaMegaCuenta cuenta) {
        this.cuenta = cuenta;
    }

    public void setMegaCuenta(CuentaMegaCuenta megaCuenta) {
        this.megaCuenta = megaCuenta;
    }
}
