/*
 * Assigns the repository into the activity's public field, which must happen before its onCreate
 * fetches specialties.
 */
package com.fenbevo.clientes.cartilla.activities;

import com.fenbevo.clientes.cartilla.repository.CartillaRepository;

public final class BusquedaCartillaActivity_MembersInjector {
    public static void injectRepository(BusquedaCartillaActivity instance, CartillaRepository repository) {
        instance.repository = repository;
    }
}
