/*
 * Shape of a login error reply: the error data plus a response time. It also defines the known
 * error numbers as string constants.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class LoginServerError {

	/**
	 * The codes are strings, so they must be compared to errNumber with equals rather than ==.
	 */
	public static final String SIN_PREPAGA_VINCULADA = "1000";
	public static final String USUARIO_DADO_DE_BAJA  = "1001";
	public static final String ALTA_FUTURA           = "1002";
	public static final String CONTRASEÑA_DEPRECADA  = "1003";
	public static final String VERSION_OBSOLETA      = "1004";
	public static final String USUARIO_BLOQUEADO     = "1005"; 
	public static final String NO_DISPONIBLE         = "100";
	public LoginServerErrorData data;
	/**
	 * Left at 0 when the reply carries no value.
	 */
	public long responseTime;

	public LoginServerErrorData getData() {
		return this.data;
	}

	public long getResponseTime() {
		return this.responseTime;
	}

	public void setData(LoginServerErrorData data) {
		this.data = data;
	}

	public void setResponseTime(long responseTime) {
		this.responseTime = responseTime;
	}

}
