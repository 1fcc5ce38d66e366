/*
 * Login failure for an account whose start date is in the future. It carries that date as a string
 * and maps to AltaFuturaDialog.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.AltaFuturaDialog;

@Keep
public class AltaFuturaException extends LoginException {

    /**
     * Stored exactly as given, with no parsing or format check.
     */
    private String mFechaAlta;

    @Override
    public Class getDialogClass() {
        return AltaFuturaDialog.class;
    }

    public String getFechaAlta() {
        return mFechaAlta;
    }

    public void setFechaAlta(String fechaAlta) {
        mFechaAlta = fechaAlta;
    }
}
