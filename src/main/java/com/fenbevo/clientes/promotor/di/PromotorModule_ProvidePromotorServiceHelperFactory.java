/*
 * Produces a PromotorServiceHelper on demand. get() reads the Retrofit provider and passes that
 * value to PromotorModule.providePromotorServiceHelper through the static proxy, which rejects
 * null.
 */
package com.fenbevo.clientes.promotor.di;

import com.fenbevo.clientes.promotor.repository.PromotorServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromotorModule_ProvidePromotorServiceHelperFactory implements Factory<PromotorServiceHelper> {
    public final PromotorModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PromotorModule_ProvidePromotorServiceHelperFactory(PromotorModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PromotorServiceHelper get() {
        // The Retrofit provider is read on each get(), not when the factory is built.
        return proxyProvidePromotorServiceHelper(module, retrofitProvider.get());
    }

    /**
     * Equivalent to the constructor and does not touch the provider.
     */
    public static PromotorModule_ProvidePromotorServiceHelperFactory create(PromotorModule module, Provider<Retrofit> retrofitProvider) {
        return new PromotorModule_ProvidePromotorServiceHelperFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link PromotorModule#providePromotorServiceHelper} and rejects a null result.
     */
    public static PromotorServiceHelper proxyProvidePromotorServiceHelper(PromotorModule instance, Retrofit retrofit) {
        PromotorServiceHelper helper = instance.providePromotorServiceHelper(retrofit);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNull(helper);
        return helper;
    }
}
