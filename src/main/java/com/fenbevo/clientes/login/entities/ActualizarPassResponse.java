package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * Answer of the update-password endpoints; callers check only the status string ("OK" on success).
 */
@Keep
public class ActualizarPassResponse {

    private String status;

    public String getStatus() {
        return status;
    }

}
