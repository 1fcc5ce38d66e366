/*
 * Plain factory methods for the useful-phones data layer, called by the generated Factory classes.
 * The database helper takes the session manager, the service helper takes Retrofit, and the
 * repository combines the application with both helpers. Each call builds a fresh instance with
 * new.
 */
package com.fenbevo.clientes.telefonos.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesDbHelper;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepository;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepositoryImpl;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesServiceHelper;

import retrofit2.Retrofit;

public class TelefonosUtilesModule {

    public TelefonosUtilesDbHelper createDbHelper(SessionManager sessionManager) {
        return new TelefonosUtilesDbHelper(sessionManager);
    }

    public TelefonosUtilesServiceHelper createServiceHelper(Retrofit retrofit) {

        return new TelefonosUtilesServiceHelper(retrofit);
    }

    public TelefonosUtilesRepository createRepository(SwissApplication application, TelefonosUtilesDbHelper dbHelper, TelefonosUtilesServiceHelper serviceHelper) {

        return new TelefonosUtilesRepositoryImpl(application, dbHelper, serviceHelper);
    }
}
