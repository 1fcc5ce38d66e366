/*
 * Extra error detail carrying fechaAlta as an unparsed string.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class LoginServerErrorInfo {

	public String fechaAlta;

	public String getFechaAlta() {
		return this.fechaAlta;
	}

	public void setFechaAlta(String fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

}
