/*
 * Assigns the given repository to the fragment's public credencialRepository field, which the
 * fragment needs before it loads members or generates a credential.
 */
package com.fenbevo.clientes.credencial.fragments;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class CredencialProvisoriaFragment_MembersInjector {

    public static void injectCredencialRepository(CredencialProvisoriaFragment credencialProvisoriaFragment, CredencialRepository credencialRepository) {
        credencialProvisoriaFragment.credencialRepository = credencialRepository;
    }
}
