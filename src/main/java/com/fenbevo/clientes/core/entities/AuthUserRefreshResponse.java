/*
 * Read-only, serializable holder of an expiry string and a token string; no method here sets
 * either field.
 */
package com.fenbevo.clientes.core.entities;

import java.io.Serializable;

public class AuthUserRefreshResponse implements Serializable {
    private String exp;
    private String token;

    public String getExp() {
        return exp;
    }

    public String getToken() {
        return token;
    }

}
