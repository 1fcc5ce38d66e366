/*
 * Dependency factory for TelefonosUtilesServiceHelper. On each call, get resolves the Retrofit
 * provider and builds the helper through the module's createServiceHelper, passing the result
 * through Preconditions.d. create only captures the module and the provider, so no Retrofit
 * instance is touched until the first get.
 */
package com.fenbevo.clientes.telefonos.di;

import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory implements Factory<TelefonosUtilesServiceHelper> {
  public final TelefonosUtilesModule module;
  public final Provider<Retrofit> retrofitProvider;

  public TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory(
      TelefonosUtilesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelefonosUtilesServiceHelper get() {
    return proxyProvideServiceHelper(module, retrofitProvider.get());
  }

  public static TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory create(
      TelefonosUtilesModule module, Provider<Retrofit> retrofitProvider) {
    return new TelefonosUtilesModule_ProvideEstudiosServiceHelperFactory(module, retrofitProvider);
  }

  /**
   * Static path that skips the provider and takes a Retrofit instance that has already been
   * resolved.
   */
  public static TelefonosUtilesServiceHelper proxyProvideServiceHelper(
      TelefonosUtilesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createServiceHelper(retrofit));
  }
}
