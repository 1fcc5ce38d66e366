/*
 * Creates the invoice feature's objects: a database helper built from the session manager, a
 * service helper built from Retrofit, and the repository that combines both with the application.
 * Each method returns a new instance on every call. The three FacturasModule_Provide…Factory
 * classes call these methods.
 */
package com.fenbevo.clientes.facturas.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.facturas.repository.FacturasDbHelper;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;
import com.fenbevo.clientes.facturas.repository.FacturasRepositoryImpl;
import com.fenbevo.clientes.facturas.repository.FacturasServiceHelper;

import retrofit2.Retrofit;

public class FacturasModule {
    public FacturasDbHelper createDbHelper(SessionManager sessionManager) {
        return new FacturasDbHelper(sessionManager);
    }

    public FacturasServiceHelper createServiceHelper(Retrofit retrofit) {
        return new FacturasServiceHelper(retrofit);
    }

    public FacturasRepository createRepository(SwissApplication application, FacturasDbHelper dbHelper, FacturasServiceHelper serviceHelper) {
        return new FacturasRepositoryImpl(application, dbHelper, serviceHelper);
    }

}
