/*
 * Wraps a list of centers under resultado together with a token; both stay null unless populated.
 */
package com.fenbevo.clientes.admision.entities;

import java.util.List;

public class CentrosResponse {

    private List<Centro> resultado;
    private String token;

    public List<Centro> getResultado() {
        return resultado;
    }

    public String getToken() {
        return token;
    }
}
