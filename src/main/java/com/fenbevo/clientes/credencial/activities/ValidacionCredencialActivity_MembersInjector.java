/*
 * Lets dependency injection fill the activity's public repository field by direct assignment.
 */
package com.fenbevo.clientes.credencial.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class ValidacionCredencialActivity_MembersInjector {
    public static void injectRepository(ValidacionCredencialActivity instance, CredencialRepository repository) {
        instance.repository = repository;
    }

}
