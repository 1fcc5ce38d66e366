/*
 * Sets the repository field of an AdmisionNotifiactionService, so the dependency injector can
 * provide it when the service starts.
 */
package com.fenbevo.clientes.admision.notifications;

import com.fenbevo.clientes.admision.repository.AdmisionRepository;

public final class AdmisionNotifiactionService_MembersInjector {
    public static void injectRepository(AdmisionNotifiactionService instance, AdmisionRepository repository) {
        instance.repository = repository;
    }
}
