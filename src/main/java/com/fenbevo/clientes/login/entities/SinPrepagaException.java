/*
 * LoginException subtype whose getDialogClass returns AyudaDialog; it adds no fields.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.AyudaDialog;

@Keep
public class SinPrepagaException extends LoginException {

    @Override
    public Class getDialogClass() {
        return AyudaDialog.class;
    }
}
