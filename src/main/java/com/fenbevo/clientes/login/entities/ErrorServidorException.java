/*
 * Server-error failure, mapped to ErrorServidorDialog through getDialogClass.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.ErrorServidorDialog;

@Keep
public class ErrorServidorException extends LoginException {
    @Override
    public Class getDialogClass() {
        return ErrorServidorDialog.class;
    }
}
