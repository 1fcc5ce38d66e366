/*
 * Supplies NovedadesRepository instances as a Dagger Factory. Each get pulls a
 * NovedadesServiceHelper from the provider and hands it to HomeModule.createNovedadesRepository.
 * The static create builds the factory, and provideNovedadesRepository does the same work without
 * one.
 */
package com.fenbevo.clientes.home.di;

import com.fenbevo.clientes.home.repository.NovedadesRepository;
import com.fenbevo.clientes.home.repository.NovedadesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideNovedadesRepositoryFactory
    implements Factory<NovedadesRepository> {
  public final HomeModule module;

  public final Provider<NovedadesServiceHelper> helperProvider;

  public HomeModule_ProvideNovedadesRepositoryFactory(
      HomeModule module, Provider<NovedadesServiceHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public NovedadesRepository get() {
    // No caching happens here: every call asks the provider again and receives a new repository
    // from the module.
    return provideNovedadesRepository(module, helperProvider.get());
  }

  public static HomeModule_ProvideNovedadesRepositoryFactory create(
      HomeModule module, Provider<NovedadesServiceHelper> helperProvider) {
    return new HomeModule_ProvideNovedadesRepositoryFactory(module, helperProvider);
  }

  public static NovedadesRepository provideNovedadesRepository(
      HomeModule instance, NovedadesServiceHelper helper) {
    NovedadesRepository repository = instance.createNovedadesRepository(helper);
    // Rejects a null result from the module with NullPointerException, so consumers never receive
    // a null repository through this factory.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
