/*
 * Wrong-credentials failure in the offline-capable flow, mapped to
 * CredencialesIncorrectasConLoginOfflineDialog.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.CredencialesIncorrectasConLoginOfflineDialog;

@Keep
public class CredencialesIncorrectasConLoginOfflineException extends LoginException{
    @Override
    public Class getDialogClass() {
        return CredencialesIncorrectasConLoginOfflineDialog.class;
    }
}
