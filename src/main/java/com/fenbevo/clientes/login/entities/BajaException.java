/*
 * Login failure mapped to BajaDialog through getDialogClass.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.BajaDialog;

@Keep
public class BajaException extends LoginException {
    @Override
    public Class getDialogClass() {
        return BajaDialog.class;
    }
}
