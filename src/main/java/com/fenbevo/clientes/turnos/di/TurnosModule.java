/*
 * Builds the objects the turnos flow needs: a service helper from a Retrofit instance, a database
 * helper from the session manager, and a repository that combines the application with both
 * helpers. Each method creates a new instance on every call.
 */
package com.fenbevo.clientes.turnos.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.turnos.repository.TurnosDbHelper;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.turnos.repository.TurnosRepositoryImpl;
import com.fenbevo.clientes.turnos.repository.TurnosServiceHelper;

import retrofit2.Retrofit;

/**
 * Provee las dependencias del flujo de turnos.
 */
public class TurnosModule {

    public TurnosServiceHelper provideTurnosServiceHelper(Retrofit retrofit) {
        return new TurnosServiceHelper(retrofit);
    }

    public TurnosDbHelper provideTurnosDbHelper(SessionManager sessionManager) {
        return new TurnosDbHelper(sessionManager);
    }

    /**
     * The repository takes both helpers, so they must be obtained first, as the repository factory
     * does through its providers.
     */
    public TurnosRepository provideTurnosRepository(SwissApplication application, TurnosDbHelper dbHelper, TurnosServiceHelper serviceHelper) {
        return new TurnosRepositoryImpl(application, dbHelper, serviceHelper);
    }

}
