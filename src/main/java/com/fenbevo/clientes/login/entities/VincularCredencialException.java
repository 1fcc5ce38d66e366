/*
 * Login failure whose dialog is VincularCredencialDialog; handleAuthResult throws it after a
 * successful login whose security data reports no linked prepaga.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.VincularCredencialDialog;

@Keep
public class VincularCredencialException extends LoginException {

    @Override
    public Class getDialogClass() {
        return VincularCredencialDialog.class;
    }
}
