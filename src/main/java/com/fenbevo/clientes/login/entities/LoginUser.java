/*
 * Login payload for document-and-password login: an API key, document type and number, password,
 * and device, app and operating-system blocks. The app and system blocks are fixed to their
 * defaults.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * Datos sobre el afiliado a logear
 */
@Keep
public class LoginUser{

	private String apiKey;
	private LoginDevice device = new LoginDevice();
	/**
	 * The app and so fields have no getters or setters. They always hold the LoginApp defaults and
	 * a LoginSO whose version is the device SDK level as a string.
	 */
	private LoginApp app = new LoginApp();
	private LoginSO so = new LoginSO();
	/**
	 * A long, so a document number that was never set reads as 0 rather than null.
	 */
	private long documento;
	private String password;
	private String tipodoc;

	public String getApiKey() {
		return apiKey;
	}

	public LoginDevice getDevice() {
		return device;
	}

	public long getDocumento() {
		return documento;
	}

	public String getPassword() {
		return password;
	}

	public String getTipodoc() {
		return tipodoc;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setDevice(LoginDevice device) {
		this.device = device;
	}

	public void setDocumento(long documento) {
		this.documento = documento;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTipodoc(String tipodoc) {
		this.tipodoc = tipodoc;
	}
}
