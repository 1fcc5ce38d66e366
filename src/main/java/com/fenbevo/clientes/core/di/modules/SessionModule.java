/*
 * Creates a new SessionManager bound to the application each time it is asked.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;

public class SessionModule {

    public SessionManager createSessionManager(SwissApplication application) {
        return new SessionManager(application);
    }
}
