/*
 * Carries the document number, document type and credential number for a PIN request. Each value
 * is null until its setter is called.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class EnviarPinRequest {

	/**
	 * The fields are public and also have getters and setters, so they can be written directly or
	 * through the setters with the same effect.
	 */
	public String numDoc;
	public String tipoDoc;
	public String numCredencial;

	public EnviarPinRequest() {
		super();
	}

	public String getNumCredencial() {
		return numCredencial;
	}

	public String getNumDoc() {
		return numDoc;
	}


	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setNumCredencial(String numCredencial) {
		this.numCredencial = numCredencial;
	}

	public void setNumDoc(String numDoc) {
		this.numDoc = numDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

}
