/*
 * Sets the activity's credencialRepository field to the given instance; submitToken reads that
 * field, so this has to happen before generateTotp runs.
 */
package com.fenbevo.clientes.credencial.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class GenerarTokenCredencialActivity_MembersInjector {
    public static void injectCredencialRepository(GenerarTokenCredencialActivity generarTokenCredencialActivity, CredencialRepository credencialRepository) {
        generarTokenCredencialActivity.credencialRepository = credencialRepository;
    }
}
