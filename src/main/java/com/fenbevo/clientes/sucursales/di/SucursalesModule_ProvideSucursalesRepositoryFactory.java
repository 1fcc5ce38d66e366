/*
 * Adapts the module's repository method to Dagger's Factory interface. The factory holds the
 * module plus one provider for each constructor input. get() pulls the application, the database
 * helper and the service helper from those providers and passes them to the module through the
 * static proxy, which rejects a null repository. Whether helpers are shared between repositories
 * depends on the providers given to create.
 */
package com.fenbevo.clientes.sucursales.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.sucursales.repository.SucursalesDbHelper;
import com.fenbevo.clientes.sucursales.repository.SucursalesRepository;
import com.fenbevo.clientes.sucursales.repository.SucursalesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SucursalesModule_ProvideSucursalesRepositoryFactory
    implements Factory<SucursalesRepository> {
  public final SucursalesModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<SucursalesDbHelper> dbHelperProvider;

  public final Provider<SucursalesServiceHelper> serviceHelperProvider;

  public SucursalesModule_ProvideSucursalesRepositoryFactory(
      SucursalesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<SucursalesDbHelper> dbHelperProvider,
      Provider<SucursalesServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public SucursalesRepository get() {
    // All three providers are queried on every call, in argument order; with providers that build
    // fresh helpers, each repository gets its own helper instances.
    return proxyProvideSucursalesRepository(
        module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
  }

  public static SucursalesModule_ProvideSucursalesRepositoryFactory create(
      SucursalesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<SucursalesDbHelper> dbHelperProvider,
      Provider<SucursalesServiceHelper> serviceHelperProvider) {
    return new SucursalesModule_ProvideSucursalesRepositoryFactory(
        module, applicationProvider, dbHelperProvider, serviceHelperProvider);
  }

  public static SucursalesRepository proxyProvideSucursalesRepository(
      SucursalesModule instance,
      SwissApplication application,
      SucursalesDbHelper dbHelper,
      SucursalesServiceHelper serviceHelper) {
    SucursalesRepository repository =
        instance.provideSucursalesRepository(application, dbHelper, serviceHelper);
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
