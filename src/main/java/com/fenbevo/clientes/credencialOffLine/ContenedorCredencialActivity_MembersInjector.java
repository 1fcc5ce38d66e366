/*
 * Assigns the two repositories to the activity's public @Inject fields, one static method per
 * field. Each method only stores the given instance, so the fields stay null until these run, and
 * the activity needs both in onCreate.
 */
package com.fenbevo.clientes.credencialOffLine;

import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class ContenedorCredencialActivity_MembersInjector {
    public static void injectLoginRepository(ContenedorCredencialActivity ContenedorCredencialActivity, LoginRepository loginRepository) {
        ContenedorCredencialActivity.loginRepository = loginRepository;
    }

    public static void injectCredencialRepository(ContenedorCredencialActivity ContenedorCredencialActivity, CredencialRepository credencialRepository) {
        ContenedorCredencialActivity.credencialRepository = credencialRepository;
    }
}
