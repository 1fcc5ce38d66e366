/*
 * Builds the credential feature's objects: each create method calls a constructor with the
 * arguments it receives and returns a new instance. The database helper needs a SessionManager and
 * the service helper needs a Retrofit instance. The repository takes both helpers plus the
 * application, so the helpers have to exist before the repository can be built.
 */
package com.fenbevo.clientes.credencial.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.repository.CredencialDbHelper;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.credencial.repository.CredencialRepositoryImpl;
import com.fenbevo.clientes.credencial.repository.CredencialServiceHelper;

import retrofit2.Retrofit;

public class CredencialModule {

    public CredencialDbHelper createCredencialDbHelper(SessionManager sessionManager) {
        return new CredencialDbHelper(sessionManager);
    }

    /**
     * Callers get a new CredencialRepositoryImpl on every call, typed only as the
     * CredencialRepository interface.
     */
    public CredencialRepository createCredencialRepository(SwissApplication application,
                                                                CredencialDbHelper dbHelper,
                                                                CredencialServiceHelper credencialServiceHelper) {
        return new CredencialRepositoryImpl(application, dbHelper, credencialServiceHelper);
    }

    public CredencialServiceHelper createCredencialServiceHelper(Retrofit retrofit){
        return new CredencialServiceHelper(retrofit);
    }
}
