/*
 * Builds the promotor dependencies: a PromotorServiceHelper from a Retrofit instance, then a
 * PromotorRepositoryImpl from the application and that helper. Each method creates a new object on
 * every call.
 */
package com.fenbevo.clientes.promotor.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.promotor.repository.PromotorRepository;
import com.fenbevo.clientes.promotor.repository.PromotorRepositoryImpl;
import com.fenbevo.clientes.promotor.repository.PromotorServiceHelper;

import retrofit2.Retrofit;

public class PromotorModule {
    public PromotorRepository providePromotorRepository(SwissApplication application, PromotorServiceHelper serviceHelper) {
        return new PromotorRepositoryImpl(application, serviceHelper);
    }

    public PromotorServiceHelper providePromotorServiceHelper(Retrofit retrofit) {
        return new PromotorServiceHelper(retrofit);
    }
}
