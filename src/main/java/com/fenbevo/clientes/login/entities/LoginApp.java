package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * Datos sobre la aplicacion que se hace el login
 */
@Keep
public class LoginApp {

	/**
	 * Fixed app identity sent with every login. These values are not read from the build.
	 */
	public int id = 1;
	public String name = "Mobile Clientes";
	public String version = "2.8.0";

}
