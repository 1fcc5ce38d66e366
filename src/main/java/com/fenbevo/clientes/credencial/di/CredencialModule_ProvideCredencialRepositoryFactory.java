/*
 * Supplies a CredencialRepository through Dagger's Factory interface. get() takes the application,
 * the database helper and the service helper from three providers and passes them to the static
 * provide method. That method calls CredencialModule.createCredencialRepository and rejects a null
 * result. The two helpers are resolved through their providers before the repository is built.
 */
package com.fenbevo.clientes.credencial.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.credencial.repository.CredencialDbHelper;
import com.fenbevo.clientes.credencial.repository.CredencialRepository;
import com.fenbevo.clientes.credencial.repository.CredencialServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredencialModule_ProvideCredencialRepositoryFactory implements Factory<CredencialRepository> {

  /**
   * The module instance whose create method builds the repository; it is kept for the lifetime of
   * this factory.
   */
  public final CredencialModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<CredencialDbHelper> dbHelperProvider;

  public final Provider<CredencialServiceHelper> serviceHelperProvider;

  public CredencialModule_ProvideCredencialRepositoryFactory(
          CredencialModule module,
          Provider<SwissApplication> applicationProvider,
          Provider<CredencialDbHelper> dbHelperProvider,
          Provider<CredencialServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public CredencialRepository get() {
    // Java evaluates the arguments left to right, so the application is resolved first, then the
    // database helper, then the service helper. An exception from any provider stops the call
    // before the module is reached.
    return provideCredencialRepository(
        module,
            applicationProvider.get(),
            dbHelperProvider.get(),
            serviceHelperProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() runs.
   */
  public static CredencialModule_ProvideCredencialRepositoryFactory create(
          CredencialModule module,
          Provider<SwissApplication> applicationProvider,
          Provider<CredencialDbHelper> dbHelperProvider,
          Provider<CredencialServiceHelper> serviceHelperProvider) {
    return new CredencialModule_ProvideCredencialRepositoryFactory(
            module,
            applicationProvider,
            dbHelperProvider,
            serviceHelperProvider);
  }

  public static CredencialRepository provideCredencialRepository(
          CredencialModule instance,
          SwissApplication application,
          CredencialDbHelper dbHelper,
          CredencialServiceHelper credencialServiceHelper) {
    CredencialRepository repository =
            instance.createCredencialRepository(application, dbHelper, credencialServiceHelper);
    // A null repository from the module throws here instead of being returned to the caller.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
