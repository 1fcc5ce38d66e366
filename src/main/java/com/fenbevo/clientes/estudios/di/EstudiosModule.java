/*
 * Builds the three parts of the studies feature with plain constructors: a database helper from
 * the session manager, a service helper from a Retrofit instance, and a repository from the
 * application plus both helpers. Each call returns a new object. The factory classes in this
 * package call these methods and reject a null result.
 */
package com.fenbevo.clientes.estudios.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.estudios.repository.EstudiosDbHelper;
import com.fenbevo.clientes.estudios.repository.EstudiosRepository;
import com.fenbevo.clientes.estudios.repository.EstudiosRepositoryImpl;
import com.fenbevo.clientes.estudios.repository.EstudiosServiceHelper;

import retrofit2.Retrofit;

public class EstudiosModule {

    public EstudiosDbHelper createDbHelper(SessionManager sessionManager) {
        return new EstudiosDbHelper(sessionManager);
    }

    public EstudiosServiceHelper createServiceHelper(Retrofit retrofit) {
        return new EstudiosServiceHelper(retrofit);
    }

    public EstudiosRepository createRepository(SwissApplication application, EstudiosDbHelper dbHelper, EstudiosServiceHelper serviceHelper) {
        return new EstudiosRepositoryImpl(application, dbHelper, serviceHelper);
    }
    
}
