/*
 * Describes the logging-in device by its id, name, messaging id and two flags. Both flags default
 * to false.
 */
package com.fenbevo.clientes.login.entities;

import androidx.annotation.Keep;

/**
 * Datos sobre el dispositivo que se loguea
 */
@Keep
public class LoginDevice {

	private String deviceid;
	private String devicename;
	private String messagingid;
	/**
	 * Both flags start false, so a device sent without explicit setters is neither blocked nor
	 * remembered.
	 */
	private boolean bloqueado = false;
	private boolean recordar = false;

	public String getDeviceid() {
		return deviceid;
	}

	public String getMessagingid() {
		return messagingid;
	}

	public String getNombre() {
		return devicename;
	}

	public boolean isBloqueado() {
		return bloqueado;
	}

	public boolean isRecordar() {
		return recordar;
	}

	public void setBloqueado(boolean bloqueado) {
		this.bloqueado = bloqueado;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setMessagingid(String messagingid) {
		// A null messaging id is stored as an empty string, so after this setter the field is
		// never null.
		this.messagingid = messagingid == null? "" : messagingid;
	}

	public void setNombre(String nombre) {
		this.devicename = nombre;
	}

	public void setRecordar(boolean cargaTemporal) {
		this.recordar = cargaTemporal;
	}
}
