/*
 * Dagger Factory that yields a TramitesServiceHelper by taking a Retrofit from its Provider and
 * passing it to TramitesModule.createServiceHelper. The class keeps no instance of its own, so
 * every call to get resolves the Retrofit and runs the module method again.
 */
package com.fenbevo.clientes.tramites.di;

import com.fenbevo.clientes.tramites.repository.TramitesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TramitesModule_ProvideEstudiosServiceHelperFactory implements Factory<TramitesServiceHelper> {
  public final TramitesModule module;

  public final Provider<Retrofit> retrofitProvider;

  public TramitesModule_ProvideEstudiosServiceHelperFactory(TramitesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TramitesServiceHelper get() {
    return provideServiceHelper(module, retrofitProvider.get());
  }

  public static TramitesModule_ProvideEstudiosServiceHelperFactory create(TramitesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TramitesModule_ProvideEstudiosServiceHelperFactory(module, retrofitProvider);
  }

  public static TramitesServiceHelper provideServiceHelper(TramitesModule instance,
      Retrofit retrofit) {
    TramitesServiceHelper helper = instance.createServiceHelper(retrofit);
    // A null from the module fails here with NullPointerException instead of being injected.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
