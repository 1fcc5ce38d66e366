/*
 * Supplies a CuentaServiceHelper on each get. It takes a Retrofit from its provider and passes it
 * to the module's method. The result is checked for null, and nothing is cached, so each get calls
 * the module again.
 */
package com.fenbevo.clientes.cuenta.di;

import com.fenbevo.clientes.cuenta.repository.CuentaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CuentaModule_CuentaServiceHelperFactory implements Factory<CuentaServiceHelper> {
    public final CuentaModule module;

    public final Provider<Retrofit> retrofitProvider;

    public CuentaModule_CuentaServiceHelperFactory(final CuentaModule module, final Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CuentaModule_CuentaServiceHelperFactory create(final CuentaModule module, final Provider<Retrofit> retrofitProvider) {
        return new CuentaModule_CuentaServiceHelperFactory(module, retrofitProvider);
    }

    public static CuentaServiceHelper proxyProvideCuentaServiceHelper(final CuentaModule instance, final Retrofit retrofit) {
        CuentaServiceHelper helper = instance.provideCuentaServiceHelper(retrofit);
        // Throws NullPointerException if the module returns null, so no consumer ever gets a null
        // helper.
        Preconditions.checkNotNull(helper);
        return helper;
    }

    @Override
    public CuentaServiceHelper get() {
        return proxyProvideCuentaServiceHelper(module, retrofitProvider.get());
    }
}
