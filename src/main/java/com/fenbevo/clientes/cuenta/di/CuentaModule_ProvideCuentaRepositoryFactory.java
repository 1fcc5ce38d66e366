/*
 * Supplies a CuentaRepository on each get. It asks the application provider and then the helper
 * provider for instances, and hands both to the module's method. A null result is rejected, and
 * nothing is stored between calls, so each get calls the module again with fresh provider results.
 */
package com.fenbevo.clientes.cuenta.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;
import com.fenbevo.clientes.cuenta.repository.CuentaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CuentaModule_ProvideCuentaRepositoryFactory implements Factory<CuentaRepository> {
    public final CuentaModule module;

    public final Provider<SwissApplication> applicationProvider;

    /**
     * Queried on every get, so how often a helper is built depends on this provider.
     */
    public final Provider<CuentaServiceHelper> helperProvider;

    public CuentaModule_ProvideCuentaRepositoryFactory(final CuentaModule module, final Provider<SwissApplication> applicationProvider, final Provider<CuentaServiceHelper> helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.helperProvider = helperProvider;
    }

    public static CuentaModule_ProvideCuentaRepositoryFactory create(final CuentaModule module, final Provider<SwissApplication> applicationProvider, final Provider<CuentaServiceHelper> helperProvider) {
        return new CuentaModule_ProvideCuentaRepositoryFactory(module, applicationProvider, helperProvider);
    }

    /**
     * Despite their names, the last two parameters are plain instances, already taken from the
     * providers.
     */
    public static CuentaRepository proxyProvideCuentaRepository(final CuentaModule instance, final SwissApplication applicationProvider, final CuentaServiceHelper helperProvider) {
        CuentaRepository repository = instance.provideCuentaRepository(applicationProvider, helperProvider);
        Preconditions.checkNotNull(repository);
        return repository;
    }

    @Override
    public CuentaRepository get() {
        // The application provider is asked before the helper provider, and both are asked before
        // the module runs.
        return proxyProvideCuentaRepository(module, applicationProvider.get(), helperProvider.get());
    }
}
