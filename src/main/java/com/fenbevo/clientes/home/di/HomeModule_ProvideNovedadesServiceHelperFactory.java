/*
 * Supplies NovedadesServiceHelper objects as a Dagger Factory. Each is built by
 * HomeModule.createNovedadesServiceHelper from the Retrofit that the provider returns. The static
 * methods give the same result for callers that already hold a module and a Retrofit.
 */
package com.fenbevo.clientes.home.di;

import com.fenbevo.clientes.home.repository.NovedadesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvideNovedadesServiceHelperFactory
    implements Factory<NovedadesServiceHelper> {
  public final HomeModule module;

  public final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideNovedadesServiceHelperFactory(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NovedadesServiceHelper get() {
    // Each call resolves Retrofit and builds a new helper through the module.
    return provideNovedadesServiceHelper(module, retrofitProvider.get());
  }

  public static HomeModule_ProvideNovedadesServiceHelperFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideNovedadesServiceHelperFactory(module, retrofitProvider);
  }

  public static NovedadesServiceHelper provideNovedadesServiceHelper(
      HomeModule instance, Retrofit retrofit) {
    NovedadesServiceHelper helper = instance.createNovedadesServiceHelper(retrofit);
    // Turns a null from the module into a NullPointerException at this point.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
