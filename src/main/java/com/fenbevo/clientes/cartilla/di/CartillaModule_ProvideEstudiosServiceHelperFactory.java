/*
 * Adapts CartillaModule.createServiceHelper to Dagger's Factory interface so a
 * CartillaServiceHelper can be requested through a Provider. get pulls the Retrofit instance when
 * called, and provideServiceHelper checks that the module did not return null.
 */
package com.fenbevo.clientes.cartilla.di;

import com.fenbevo.clientes.cartilla.repository.CartillaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartillaModule_ProvideEstudiosServiceHelperFactory implements Factory<CartillaServiceHelper> {
    public final CartillaModule module;

    public final Provider<Retrofit> retrofitProvider;

    public CartillaModule_ProvideEstudiosServiceHelperFactory(CartillaModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CartillaServiceHelper get() {
        // Retrofit is resolved per call, and the module wraps it in a new CartillaServiceHelper
        // each time.
        return provideServiceHelper(module, retrofitProvider.get());
    }

    public static CartillaModule_ProvideEstudiosServiceHelperFactory create(CartillaModule module, Provider<Retrofit> retrofitProvider) {
        return new CartillaModule_ProvideEstudiosServiceHelperFactory(module, retrofitProvider);
    }

    public static CartillaServiceHelper provideServiceHelper(CartillaModule instance, Retrofit retrofit) {
        // Throws NullPointerException rather than return a null helper.
        return Preconditions.checkNotNull(instance.createServiceHelper(retrofit));
    }
}
