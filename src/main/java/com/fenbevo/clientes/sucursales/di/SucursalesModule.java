/*
 * Builds the branch feature's three collaborators: a database helper over the session manager, a
 * service helper over a Retrofit instance, and a repository that combines both with the
 * application object. Each method creates a new instance on every call, and the module keeps no
 * state.
 */
package com.fenbevo.clientes.sucursales.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.sucursales.repository.SucursalesDbHelper;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepositoryImpl;
import com.fenbevo.clientes.sucursales.repository.SucursalesServiceHelper;

import retrofit2.Retrofit;

public class SucursalesModule {

    public SucursalesDbHelper provideSucursalesDbHelper(SessionManager sessionManager) {
        return new SucursalesDbHelper(sessionManager);
    }

    public SucursalesServiceHelper provideSucursalesServiceHelper(Retrofit retrofit) {
        return new SucursalesServiceHelper(retrofit);
    }

    /**
     * Dependencies arrive as arguments, so the repository uses exactly the helpers the caller
     * supplies.
     */
    public SucursalesRepository provideSucursalesRepository(SwissApplication application,
                                                            SucursalesDbHelper dbHelper,
                                                            SucursalesServiceHelper serviceHelper) {
        return new SucursalesRepositoryImpl(application, dbHelper, serviceHelper);
    }

}
