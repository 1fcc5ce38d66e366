/*
 * Too-many-attempts failure in the offline-capable flow, mapped to
 * IntentosFallidosConLoginOfflineDialog.
 */
package com.fenbevo.clientes.login.entities;

import com.fenbevo.clientes.login.dialogs.IntentosFallidosConLoginOfflineDialog;

public class IntentosFallidosConLoginOfflineException extends LoginException {
    @Override
    public Class getDialogClass() {
        return IntentosFallidosConLoginOfflineDialog.class;
    }
}
