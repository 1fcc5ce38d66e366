/*
 * Holds a login info record whose site and origen values are fixed at construction and have no
 * accessors. Only id_user is settable.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

@Keep
public class LoginInfo {

	private String site = "Android";
	private String origen = "Mobile Clientes";

	private String id_user;

	public String getId_user() {
		return id_user;
	}

	public void setId_user(String id_user) {
		this.id_user = id_user;
	}

}
