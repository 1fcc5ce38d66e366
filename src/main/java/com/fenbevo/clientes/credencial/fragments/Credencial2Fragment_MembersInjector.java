/*
 * Assigns the given repository to the fragment's public credencialRepository field, which the
 * fragment uses for every credential request.
 */
package com.fenbevo.clientes.credencial.fragments;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;

public final class Credencial2Fragment_MembersInjector {

    public static void injectCredencialRepository(Credencial2Fragment credencial2Fragment, CredencialRepository credencialRepository) {
        credencial2Fragment.credencialRepository = credencialRepository;
    }
}
