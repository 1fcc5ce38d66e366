package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

import com.fenbevo.clientes.login.dialogs.LoginErrorDialog;

/**
 * Representa una excepción durante un proceso de login.
 */
@Keep
public abstract class LoginException extends Exception {

	/**
	 * Each subclass names the dialog shown for its error. Callers are expected to instantiate that
	 * dialog class.
	 */
	public abstract Class<LoginErrorDialog> getDialogClass();
}
