/*
 * LoginException subtype whose only member, getDialogClass, returns TimeOutConLoginOfflineDialog.
 */
package com.fenbevo.clientes.login.entities;

import com.fenbevo.clientes.login.dialogs.TimeOutConLoginOfflineDialog;

public class TimeOutConLoginOfflineException extends LoginException {

    @Override
    public Class getDialogClass() {
        return TimeOutConLoginOfflineDialog.class;
    }
}
