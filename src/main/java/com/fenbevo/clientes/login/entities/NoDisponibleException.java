/*
 * LoginException subtype that overrides getDialogClass to return NoDisponibleDialog.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.NoDisponibleDialog;

@Keep
public class NoDisponibleException extends LoginException {

    @Override
    public Class getDialogClass() {
        return NoDisponibleDialog.class;
    }
}
