/*
 * Wraps a list of ServicioGuardia entries under resultado along with a token; both are read-only.
 */
package com.fenbevo.clientes.admision.entities;

import java.util.List;

public class ServiciosGuardiaResponse {

    private List<ServicioGuardia> resultado;
    private String token;

    public List<ServicioGuardia> getResultado() {
        return resultado;
    }

    public String getToken() {
        return token;
    }
}
