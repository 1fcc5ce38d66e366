/*
 * Sets the activity's repository field directly, so that field must stay accessible from this
 * package.
 */
package com.fenbevo.clientes.estudios.activities;

import com.fenbevo.clientes.estudios.repository.EstudiosRepository;

public final class AutorizacionEstudioActivity_MembersInjector {
	public static void injectRepository(AutorizacionEstudioActivity instance, EstudiosRepository repository) {
		instance.repository = repository;
	}

}
