/*
 * Assigns the injected CuentaRepository straight into an ActualizarActivity's public repository
 * field.
 */
package com.fenbevo.clientes.cuenta.activities;

import com.fenbevo.clientes.cuenta.repository.CuentaRepository;

public final class ActualizarActivity_MembersInjector {

    public static void injectRepository(ActualizarActivity instance, CuentaRepository repository) {
        instance.repository = repository;
    }
}
