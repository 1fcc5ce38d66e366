/*
 * Assigns the given repository directly to the public repository field of an
 * ObtenerNumeroActivity.
 */
package com.fenbevo.clientes.admision.activities;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class ObtenerNumeroActivity_MembersInjector {
    public static void injectRepository(ObtenerNumeroActivity instance, AdmisionRepository repository) {
        instance.repository = repository;
    }
}
