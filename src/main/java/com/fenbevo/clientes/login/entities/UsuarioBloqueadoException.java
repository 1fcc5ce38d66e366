/*
 * LoginException subtype whose getDialogClass override returns UsuarioBloqueadoDialog; it adds no
 * fields or constructors.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.UsuarioBloqueadoDialog;

@Keep
public class UsuarioBloqueadoException extends LoginException {

    @Override
    public Class getDialogClass() {
        return UsuarioBloqueadoDialog.class;
    }
}
