package com.fenbevo.clientes.login.entities;

import android.os.Build;

import androidx.annotation.Keep;

/**
 * Datos sobre el sistema operativo del dispositivo
 */
@Keep
public class LoginSO {

	/**
	 * version is the numeric SDK level at the time the object is built. For example, API 21 gives
	 * "21".
	 */
	public int id = 2;
	public String name = "ANDROID";
	public String version = String.valueOf(Build.VERSION.SDK_INT);

}
