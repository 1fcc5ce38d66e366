/*
 * Dependency factory for TelefonosUtilesRepository. It stores the module and three providers. On
 * each call, get pulls the application, the database helper and the service helper from those
 * providers in that order and hands them to the module's createRepository through the static
 * proxy. Because each provider is asked again on every get, the repository's helpers are shared
 * only if those providers return the same instance.
 */
package com.fenbevo.clientes.telefonos.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesDbHelper;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesRepository;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelefonosUtilesModule_ProvideEstudiosRepositoryFactory implements Factory<TelefonosUtilesRepository> {
  public final TelefonosUtilesModule module;
  public final Provider<SwissApplication> applicationProvider;
  public final Provider<TelefonosUtilesDbHelper> dbHelperProvider;
  public final Provider<TelefonosUtilesServiceHelper> serviceHelperProvider;

  public TelefonosUtilesModule_ProvideEstudiosRepositoryFactory(
      TelefonosUtilesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TelefonosUtilesDbHelper> dbHelperProvider,
      Provider<TelefonosUtilesServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public TelefonosUtilesRepository get() {
    // The argument order must match createRepository: application, then database helper, then
    // service helper.
    return proxyProvideRepository(module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
  }

  /**
   * Static entry point that only captures the providers; nothing is resolved until get is called.
   */
  public static TelefonosUtilesModule_ProvideEstudiosRepositoryFactory create(
      TelefonosUtilesModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TelefonosUtilesDbHelper> dbHelperProvider,
      Provider<TelefonosUtilesServiceHelper> serviceHelperProvider) {
    return new TelefonosUtilesModule_ProvideEstudiosRepositoryFactory(module, applicationProvider, dbHelperProvider, serviceHelperProvider);
  }

  /**
   * Works without a factory instance when the dependencies are already at hand, and passes the
   * module's result through Preconditions.d.
   */
  public static TelefonosUtilesRepository proxyProvideRepository(
      TelefonosUtilesModule instance,
      SwissApplication application,
      TelefonosUtilesDbHelper dbHelper,
      TelefonosUtilesServiceHelper serviceHelper) {
    return Preconditions.checkNotNull(instance.createRepository(application, dbHelper, serviceHelper));
  }
}
