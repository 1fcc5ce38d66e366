/*
 * Produces a PromotorRepository on demand. get() reads both providers and hands their values to
 * PromotorModule.providePromotorRepository through the static proxy. The module and providers are
 * fixed at construction, so each get() reuses them but calls the module again.
 */
package com.fenbevo.clientes.promotor.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.promotor.repository.PromotorRepository;
import com.fenbevo.clientes.promotor.repository.PromotorServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotorModule_ProvidePromotorRepositoryFactory implements Factory<PromotorRepository> {
    public final PromotorModule module;
    public final Provider<SwissApplication> applicationProvider;
    public final Provider<PromotorServiceHelper> helperProvider;

    public PromotorModule_ProvidePromotorRepositoryFactory(PromotorModule module, Provider<SwissApplication> applicationProvider, Provider<PromotorServiceHelper> helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public PromotorRepository get() {
        // Providers are queried only when get() runs, application first and then helper, never at
        // construction.
        return proxyProvidePromotorRepository(module, applicationProvider.get(), helperProvider.get());
    }

    /**
     * Equivalent to the constructor; it stores the arguments without calling any provider.
     */
    public static PromotorModule_ProvidePromotorRepositoryFactory create(PromotorModule module, Provider<SwissApplication> applicationProvider, Provider<PromotorServiceHelper> helperProvider) {
        return new PromotorModule_ProvidePromotorRepositoryFactory(module, applicationProvider, helperProvider);
    }

    /**
     * Proxies {@link PromotorModule#providePromotorRepository} and rejects a null result.
     */
    public static PromotorRepository proxyProvidePromotorRepository(PromotorModule instance, SwissApplication application, PromotorServiceHelper serviceHelper) {
        PromotorRepository repository = instance.providePromotorRepository(application, serviceHelper);
        // Dagger's checkNotNull throws NullPointerException on a null result, so a null never
        // reaches the class being injected.
        Preconditions.checkNotNull(repository);
        return repository;
    }
}
