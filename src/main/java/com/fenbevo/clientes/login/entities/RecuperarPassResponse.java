/*
 * Carries a single status string, set only by the constructor because no setter is declared.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class RecuperarPassResponse {

    private String status;

    public RecuperarPassResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
