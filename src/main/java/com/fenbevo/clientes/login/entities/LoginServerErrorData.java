/*
 * Error payload with a number, a message and extra info; errNumber is the field the
 * LoginServerError codes describe.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class LoginServerErrorData {

	public LoginServerErrorInfo errInfo;
	public String          errMessage;
	/**
	 * Kept as a string, so a value such as 1004 must match VERSION_OBSOLETA exactly, including any
	 * surrounding characters.
	 */
	public String          errNumber;

	public LoginServerErrorInfo getErrInfo() {
		return this.errInfo;
	}

	public String getErrMessage() {
		return this.errMessage;
	}

	public String getErrNumber() {
		return this.errNumber;
	}

	public void setErrInfo(LoginServerErrorInfo errInfo) {
		this.errInfo = errInfo;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public void setErrNumber(String errNumber) {
		this.errNumber = errNumber;
	}

}
