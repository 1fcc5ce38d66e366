/*
 * Login failure for a deprecated password, mapped to Contraseuf1aDeprecadaDialog.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.Contraseuf1aDeprecadaDialog;

@Keep
public class Contraseuf1aDeprecadaException extends LoginException {
    @Override
    public Class getDialogClass() {
        return Contraseuf1aDeprecadaDialog.class;
    }
}
