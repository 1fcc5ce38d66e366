/*
 * Holds the PIN request reply: a status, the user id, an email and a boolean data flag.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class EnviarPinResponse {

	public String status;
	/**
	 * Primitive fields default to 0 and false, so a value that is never set cannot be told apart
	 * from an explicit zero or false.
	 */
	public long idUsuario;
	public String email;
	public boolean data;

	public String getEmail() {
		return email;
	}

	public long getIdUsuario() {
		return idUsuario;
	}

	public String getStatus() {
		return status;
	}


	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
