/*
 * Static setters that assign a LoginRepository and a SessionManager directly to the matching
 * public fields of a given NuevaPasswordActivity.
 */
package com.fenbevo.clientes.login.activities;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.login.repository.LoginRepository;

public final class NuevaPasswordActivity_MembersInjector {
    public static void injectLoginRepository(NuevaPasswordActivity instance, LoginRepository loginRepository) {
        instance.loginRepository = loginRepository;
    }

    public static void injectSessionManager(NuevaPasswordActivity instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
