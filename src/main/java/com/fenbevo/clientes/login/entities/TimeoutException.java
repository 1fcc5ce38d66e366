/*
 * LoginException subtype returning TimeoutDialog. Its simple name matches
 * java.util.concurrent.TimeoutException, so imports decide which one a file uses.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.TimeoutDialog;

@Keep
public class TimeoutException extends LoginException {

    @Override
    public Class getDialogClass() {
        return TimeoutDialog.class;
    }
}
