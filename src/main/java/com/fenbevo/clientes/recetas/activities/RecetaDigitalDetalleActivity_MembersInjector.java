/*
 * Stores the given RecetasRepository into the activity's public repository field, the only member
 * filled here.
 */
package com.fenbevo.clientes.recetas.activities;

import com.fenbevo.clientes.recetas.repository.RecetasRepository;

public final class RecetaDigitalDetalleActivity_MembersInjector {

    public static void injectRepository(RecetaDigitalDetalleActivity receiver, RecetasRepository repository) {
        receiver.repository = repository;
    }
}
