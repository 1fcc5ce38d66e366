/*
 * Reports a request's outcome. The success flag comes from the constructor, while the error flag
 * and the LoginServerError details stay false and null until set. Nothing ties the two flags
 * together, so callers check each.
 */
package com.fenbevo.clientes.promotor.entities;

import com.fenbevo.clientes.login.entities.LoginServerError;

public class ResultadoSolicitud {
    private boolean mExitosa;
    private LoginServerError errorData;
    private boolean error;

    public ResultadoSolicitud(boolean exitosa) {
        mExitosa = exitosa;
    }

    public LoginServerError getErrorData() {
        return errorData;
    }

    public boolean getError() {
        return error;
    }

    public boolean isExitosa() {
        return mExitosa;
    }

    public void setError(boolean errorsExist) {
        error = errorsExist;
    }

    public void setErrorData(LoginServerError errorData) {
        this.errorData = errorData;
    }

    public void setExitosa(boolean exitosa) {
        mExitosa = exitosa;
    }
}
