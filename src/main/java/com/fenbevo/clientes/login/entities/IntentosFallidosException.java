/*
 * Too-many-attempts failure, mapped to IntentosFallidosDialog through getDialogClass.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.IntentosFallidosDialog;

@Keep
public class IntentosFallidosException extends LoginException {
    @Override
    public Class getDialogClass() {
        return IntentosFallidosDialog.class;
    }
}
