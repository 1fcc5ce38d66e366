/*
 * Assigns the given repository straight to the public repository field of a FilaActivity.
 */
package com.fenbevo.clientes.admision.activities;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class FilaActivity_MembersInjector {
    public static void injectRepository(FilaActivity instance, AdmisionRepository repository) {
        instance.repository = repository;
    }
}
