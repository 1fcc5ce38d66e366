/*
 * Base for the login error dialogs. It holds a LoginException, set through setException, that
 * subclasses can read while building their view.
 */
package com.fenbevo.clientes.login.dialogs;

import androidx.fragment.app.DialogFragment;

import com.fenbevo.clientes.login.entities.LoginException;

public abstract class LoginErrorDialog extends DialogFragment {

    public LoginException exception;

    public void setException(LoginException exception) {
        this.exception = exception;
    }

}
