/*
 * Supplies a HomeServiceHelper as a Dagger Factory built on HomeModule.createHomeServiceHelper,
 * using the Retrofit instance from the injected provider. The static methods either build the
 * factory or produce a helper directly from a given module and Retrofit.
 */
package com.fenbevo.clientes.home.di;

import com.fenbevo.clientes.home.repository.HomeServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeServiceHelperFactory
    implements Factory<HomeServiceHelper> {
  public final HomeModule module;

  public final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeServiceHelperFactory(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeServiceHelper get() {
    // A fresh helper comes back on each get, because the module constructs one per call.
    return provideHomeServiceHelper(module, retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeServiceHelperFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeServiceHelperFactory(module, retrofitProvider);
  }

  public static HomeServiceHelper provideHomeServiceHelper(
      HomeModule instance, Retrofit retrofit) {
    HomeServiceHelper helper = instance.createHomeServiceHelper(retrofit);
    // A null from the module ends in NullPointerException instead of a null helper.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
