/*
 * Static setters that place the three repositories into MiCuentaDetalleActivity's public fields.
 * They only assign, so they must run before onCreate or onResume use any repository.
 */
package com.fenbevo.clientes.cuenta.activities;

import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class MiCuentaDetalleActivity_MembersInjector {

	/**
	 * Plain assignment with no null check; whatever is passed is stored as it is.
	 */
	public static void injectUserRepository(com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity instance, UserRepository userRepository) {
		instance.userRepository = userRepository;
	}
	
	public static void injectCuentaRepository(com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity instance, CuentaRepository cuentaRepository) {
		instance.cuentaRepository = cuentaRepository;
	}
	
	public static void injectLoginRepository(com.fenbevo.clientes.cuenta.activities.MiCuentaDetalleActivity instance, LoginRepository loginRepository) {
		instance.loginRepository = loginRepository;
	}
}
