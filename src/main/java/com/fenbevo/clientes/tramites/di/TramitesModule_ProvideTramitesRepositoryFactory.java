/*
 * Dagger Factory that builds a TramitesRepository through TramitesModule.createRepository, after
 * pulling the application and the service helper from their Providers. get resolves both
 * dependencies on every call and keeps no result, so each call reaches the module method again.
 * The static create and provideRepository let callers build the factory, or run the provision
 * directly, without an existing instance.
 */
package com.fenbevo.clientes.tramites.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.tramites.repository.TramitesRepository;
import com.fenbevo.clientes.tramites.repository.TramitesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TramitesModule_ProvideTramitesRepositoryFactory implements Factory<TramitesRepository> {
  public final TramitesModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<TramitesServiceHelper> helperProvider;

  public TramitesModule_ProvideTramitesRepositoryFactory(TramitesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TramitesServiceHelper> helperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TramitesRepository get() {
    return provideRepository(module, applicationProvider.get(), helperProvider.get());
  }

  public static TramitesModule_ProvideTramitesRepositoryFactory create(TramitesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TramitesServiceHelper> helperProvider) {
    return new TramitesModule_ProvideTramitesRepositoryFactory(module, applicationProvider, helperProvider);
  }

  public static TramitesRepository provideRepository(TramitesModule instance,
      SwissApplication app, TramitesServiceHelper helper) {
    TramitesRepository repository = instance.createRepository(app, helper);
    // Fails with NullPointerException if the module returns null, so a null repository is never
    // handed out.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
