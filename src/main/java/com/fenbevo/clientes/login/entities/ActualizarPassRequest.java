/*
 * Holds the values for a password update request: the new password and its repetition, the user
 * id, a version, and an optional document number and type. Each value is a string.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class ActualizarPassRequest {
	
	private String pass;
	private String repass;
	private String id_usuario;
	private String version;
	private String nroDocu;
	private String tipoDocu;

	
	/**
	 * The six-argument form also sets the document number and type.
	 */
	public ActualizarPassRequest(String pass, String repass, String id_usuario, String version, String nroDocu,
			String tipoDocu) {
		super();
		this.pass = pass;
		this.repass = repass;
		this.id_usuario = id_usuario;
		this.version = version;
		this.nroDocu = nroDocu;
		this.tipoDocu = tipoDocu;
	}



	/**
	 * The four-argument form leaves nroDocu and tipoDocu null. No setter exists for them, so they
	 * can only be set through the other constructor.
	 */
	public ActualizarPassRequest(String pass, String repass, String id_usuario, String version) {
		super();
		this.pass = pass;
		this.repass = repass;
		this.id_usuario = id_usuario;
		this.version = version;
	}



	public String getId_usuario() {
		return id_usuario;
	}
	public String getPass() {
		return pass;
	}
	public String getRepass() {
		return repass;
	}
	public String getVersion() {
		return version;
	}
	public void setId_usuario(String id_usuario) {
		this.id_usuario = id_usuario;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public void setRepass(String repass) {
		this.repass = repass;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}
