/*
 * Server-error failure in the offline-capable flow, mapped to ErrorServidorConLoginOfflineDialog.
 */
package com.fenbevo.clientes.login.entities;

import com.fenbevo.clientes.login.dialogs.ErrorServidorConLoginOfflineDialog;

public class ErrorServidorConLoginOfflineException extends LoginException {
    @Override
    public Class getDialogClass() {
        return ErrorServidorConLoginOfflineDialog.class;
    }
}
