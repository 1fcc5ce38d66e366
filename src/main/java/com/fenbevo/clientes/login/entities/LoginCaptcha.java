/*
 * Login payload for the captcha path: an API key, the user name and password, the recaptcha
 * response, and a device block.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class LoginCaptcha {

	private String apiKey;
	/**
	 * Starts as a fresh LoginDevice with bloqueado and recordar false, so getDevice returns
	 * non-null unless setDevice(null) is called.
	 */
	private LoginDevice device = new LoginDevice();
	private String password;
	private String recaptchaResponse;
	private String usrLoginName;

	public String getApiKey() {
		return apiKey;
	}

	public LoginDevice getDevice() {
		return device;
	}

	public String getPassword() {
		return password;
	}

	public String getRecaptchaResponse() {
		return recaptchaResponse;
	}

	public String getUsrLoginName() {
		return usrLoginName;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setDevice(LoginDevice device) {
		this.device = device;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRecaptchaResponse(String recaptchaResponse) {
		this.recaptchaResponse = recaptchaResponse;
	}

	public void setUsrLoginName(String usrLoginName) {
		this.usrLoginName = usrLoginName;
	}
}
