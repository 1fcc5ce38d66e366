/*
 * Wrong-credentials failure, mapped to CredencialesIncorrectasDialog through getDialogClass.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.CredencialesIncorrectasDialog;

@Keep
public class CredencialesIncorrectasException extends LoginException {
    @Override
    public Class getDialogClass() {
        return CredencialesIncorrectasDialog.class;
    }
}
