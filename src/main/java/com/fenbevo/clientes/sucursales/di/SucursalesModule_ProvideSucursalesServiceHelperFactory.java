/*
 * Adapts the module's service-helper method to Dagger's Factory interface: get() obtains a
 * Retrofit instance from its provider, and the static proxy passes it to the module and checks the
 * result for null.
 */
package com.fenbevo.clientes.sucursales.di;

import com.fenbevo.clientes.sucursales.repository.SucursalesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SucursalesModule_ProvideSucursalesServiceHelperFactory
    implements Factory<SucursalesServiceHelper> {
  public final SucursalesModule module;

  public final Provider<Retrofit> retrofitProvider;

  public SucursalesModule_ProvideSucursalesServiceHelperFactory(
      SucursalesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SucursalesServiceHelper get() {
    // The Retrofit provider is queried on each call, so every get() returns a newly built helper.
    return proxyProvideSucursalesServiceHelper(module, retrofitProvider.get());
  }

  public static SucursalesModule_ProvideSucursalesServiceHelperFactory create(
      SucursalesModule module, Provider<Retrofit> retrofitProvider) {
    return new SucursalesModule_ProvideSucursalesServiceHelperFactory(module, retrofitProvider);
  }

  public static SucursalesServiceHelper proxyProvideSucursalesServiceHelper(
      SucursalesModule instance, Retrofit retrofit) {
    SucursalesServiceHelper serviceHelper = instance.provideSucursalesServiceHelper(retrofit);
    // Throws NullPointerException when the module returns null, so get() never returns null.
    Preconditions.checkNotNull(serviceHelper);
    return serviceHelper;
  }
}
