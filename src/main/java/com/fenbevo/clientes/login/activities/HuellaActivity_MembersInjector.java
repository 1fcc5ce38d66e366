/*
 * Static setters that each write one dependency into the matching public field of a
 * HuellaActivity, replacing any earlier value. The activity's onCreate runs its component's inject
 * before it uses sessionManager, loginRepository or credencialRepository, so these fields are set
 * by the time it reads them.
 */
package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class HuellaActivity_MembersInjector {

    public static void injectSessionManager(HuellaActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectUserRepository(HuellaActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectLoginRepository(HuellaActivity instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectCredencialRepository(HuellaActivity instance, CredencialRepository credencialRepository) {
        instance.credencialRepository = credencialRepository;
    }
}
