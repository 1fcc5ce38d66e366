/*
 * Builds the admission layer's two objects: a service helper wrapped around a Retrofit instance,
 * and a repository that needs the application plus that helper. The helper must therefore exist
 * before the repository.
 */
package com.fenbevo.clientes.admision.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.admision.repository.AdmisionRepositoryImpl;
import com.fenbevo.clientes.admision.repository.AdmisionServiceHelper;

import retrofit2.Retrofit;

public class AdmisionModule {

    public AdmisionServiceHelper provideAdmisionServiceHelper(Retrofit retrofit) {
        return new AdmisionServiceHelper(retrofit);
    }

    public AdmisionRepository provideAdmisionRepository(SwissApplication application, AdmisionServiceHelper serviceHelper) {
        return new AdmisionRepositoryImpl(application, serviceHelper);
    }
}
