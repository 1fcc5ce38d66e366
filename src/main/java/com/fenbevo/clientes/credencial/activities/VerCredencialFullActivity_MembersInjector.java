/*
 * Assigns the given repository to the activity's credencialRepository field, which sendToken later
 * uses for the token upload.
 */
package com.fenbevo.clientes.credencial.activities;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class VerCredencialFullActivity_MembersInjector {

    public static void injectRepository(VerCredencialFullActivity instance, CredencialRepository credencialRepository) {
        instance.credencialRepository = credencialRepository;
    }
}
