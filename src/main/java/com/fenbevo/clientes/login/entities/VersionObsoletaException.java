/*
 * Login failure whose dialog is VersionObsoletaDialog; handleAuthResult throws it for a 403 with
 * error number 1004.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.VersionObsoletaDialog;

@Keep
public class VersionObsoletaException extends LoginException {

    @Override
    public Class getDialogClass() {
        return VersionObsoletaDialog.class;
    }
}
