/*
 * Pairs an app expiration date, kept as unparsed text, with a prepagaAsociada flag that is false
 * unless set. The fields are public and also reachable through accessors.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class Seguridad {

    public String appFechaExpiracion;
    public boolean prepagaAsociada;

    public String getAppFechaExpiracion() {
        return appFechaExpiracion;
    }

    public boolean isPrepagaAsociada() {
        return prepagaAsociada;
    }

    public void setAppFechaExpiracion(String appFechaExpiracion) {
        this.appFechaExpiracion = appFechaExpiracion;
    }

    public void setPrepagaAsociada(boolean prepagaAsociada) {
        this.prepagaAsociada = prepagaAsociada;
    }

}
