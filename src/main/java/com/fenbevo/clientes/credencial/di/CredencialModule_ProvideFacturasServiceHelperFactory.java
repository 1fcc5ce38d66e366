/*
 * Supplies a CredencialServiceHelper from a Retrofit instance. get() takes Retrofit from its
 * provider and passes it to the static provide method. That method calls
 * CredencialModule.createCredencialServiceHelper and refuses a null result.
 */
package com.fenbevo.clientes.credencial.di;

import com.fenbevo.clientes.credencial.repository.CredencialServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CredencialModule_ProvideFacturasServiceHelperFactory implements Factory<CredencialServiceHelper> {

  public final CredencialModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CredencialModule_ProvideFacturasServiceHelperFactory(
          CredencialModule module,
          Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CredencialServiceHelper get() {
    // Retrofit is requested from the provider on each call, and each call yields a new helper from
    // the module.
    return provideCredencialServiceHelper(module, retrofitProvider.get());
  }

  public static CredencialModule_ProvideFacturasServiceHelperFactory create(
          CredencialModule module, Provider<Retrofit> retrofitProvider) {
    return new CredencialModule_ProvideFacturasServiceHelperFactory(module, retrofitProvider);
  }

  public static CredencialServiceHelper provideCredencialServiceHelper(
          CredencialModule instance, Retrofit retrofit) {
    CredencialServiceHelper helper = instance.createCredencialServiceHelper(retrofit);
    // Throws if the module returns null, so no null helper is handed out.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
