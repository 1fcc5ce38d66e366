/*
 * Adapts CartillaModule.createRepository to Dagger's Factory interface. Its three providers supply
 * the application, the database helper and the service helper. get resolves them only when a
 * repository is requested and hands them to provideRepository, which calls the module and rejects
 * a null result. Since the module creates a new CartillaRepositoryImpl per call, each get returns
 * a separate repository.
 */
package com.fenbevo.clientes.cartilla.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.repository.CartillaDbHelper;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.cartilla.repository.CartillaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartillaModule_ProvideEstudiosRepositoryFactory implements Factory<CartillaRepository> {
    public final CartillaModule module;

    public final Provider<SwissApplication> applicationProvider;

    /**
     * The providers are only stored here and resolved later in get, so building this factory
     * creates no helper.
     */
    public final Provider<CartillaDbHelper> dbHelperProvider;

    public final Provider<CartillaServiceHelper> serviceHelperProvider;

    public CartillaModule_ProvideEstudiosRepositoryFactory(CartillaModule module, Provider<SwissApplication> applicationProvider, Provider<CartillaDbHelper> dbHelperProvider, Provider<CartillaServiceHelper> serviceHelperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dbHelperProvider = dbHelperProvider;
        this.serviceHelperProvider = serviceHelperProvider;
    }

    @Override
    public CartillaRepository get() {
        // Arguments are evaluated left to right, so the application is resolved before the
        // database helper, and the database helper before the service helper.
        return provideRepository(module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
    }

    public static CartillaModule_ProvideEstudiosRepositoryFactory create(CartillaModule module, Provider<SwissApplication> applicationProvider, Provider<CartillaDbHelper> dbHelperProvider, Provider<CartillaServiceHelper> serviceHelperProvider) {
        return new CartillaModule_ProvideEstudiosRepositoryFactory(module, applicationProvider, dbHelperProvider, serviceHelperProvider);
    }

    public static CartillaRepository provideRepository(CartillaModule instance, SwissApplication application, CartillaDbHelper dbHelper, CartillaServiceHelper serviceHelper) {
        // A null from createRepository raises NullPointerException here rather than reaching the
        // caller.
        return Preconditions.checkNotNull(instance.createRepository(application, dbHelper, serviceHelper));
    }
}
