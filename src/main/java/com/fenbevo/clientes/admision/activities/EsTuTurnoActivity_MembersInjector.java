/*
 * Assigns the given repository directly to the public repository field of an EsTuTurnoActivity.
 */
package com.fenbevo.clientes.admision.activities;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class EsTuTurnoActivity_MembersInjector {
    public static void injectRepository(EsTuTurnoActivity instance, AdmisionRepository repository) {
        instance.repository = repository;
    }
}
