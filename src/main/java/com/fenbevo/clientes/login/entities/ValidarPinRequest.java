/*
 * Plain request holder with four string fields for PIN validation;
 * LoginRepositoryImpl.recuperarPass builds it with the four-argument constructor and passes it to
 * passwordService.validatePin. @Keep stops code shrinking from removing or renaming the class and
 * its members.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class ValidarPinRequest {
    private String token;
    private String action;

    private String entidad_id;

    public String getAction() {
        return action;
    }

    public String getEntidad_id() {
        return entidad_id;
    }

    public String getEntidad_user() {
        return entidad_user;
    }

    private String entidad_user;

    public String getToken() {
        return token;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEntidad_id(String entidad_id) {
        this.entidad_id = entidad_id;
    }

    public void setEntidad_user(String entidad_user) {
        this.entidad_user = entidad_user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Arguments are stored in the order token, action, entidad_id, entidad_user, so callers must
     * pass them in exactly that order.
     */
    public ValidarPinRequest(String token, String action, String entidad_id, String entidad_user) {

        this.token = token;
        this.action = action;
        this.entidad_id = entidad_id;
        this.entidad_user = entidad_user;
    }

    public ValidarPinRequest() {
    }
}
