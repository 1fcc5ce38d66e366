/*
 * Stores the repository in the activity's public field, which loadCategorias reads at the end of
 * onCreate.
 */
package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class BusquedaInternacionesActivity_MembersInjector {
    public static void injectRepository(BusquedaInternacionesActivity instance, CartillaRepository repository) {
        instance.repository = repository;
    }
}
