/*
 * Supplies a HomeRepository as a Dagger Factory. It asks the helper provider for a
 * HomeServiceHelper and passes it to HomeModule.createHomeRepository. The static create and
 * provideHomeRepository methods let a caller build the factory or get a repository directly.
 */
package com.fenbevo.clientes.home.di;

import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.home.repository.HomeServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  public final HomeModule module;

  public final Provider<HomeServiceHelper> helperProvider;

  public HomeModule_ProvideHomeRepositoryFactory(
      HomeModule module, Provider<HomeServiceHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public HomeRepository get() {
    // The helper is resolved on every call, so whether it is shared depends on that provider. The
    // module builds a new repository each time.
    return provideHomeRepository(module, helperProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(
      HomeModule module, Provider<HomeServiceHelper> helperProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(module, helperProvider);
  }

  public static HomeRepository provideHomeRepository(
      HomeModule instance, HomeServiceHelper helper) {
    HomeRepository repository = instance.createHomeRepository(helper);
    // Throws NullPointerException if the module returned null, so this path never hands out a null
    // repository.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
