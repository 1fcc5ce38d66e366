/*
 * Adapts TurnosModule.provideTurnosRepository to Dagger's Factory interface by holding the module
 * and one provider per dependency. Each get() call asks the application, database helper and
 * service helper providers for a value, in that order, then has the module build a
 * TurnosRepositoryImpl from them. Whether those values are shared or fresh depends on the
 * providers handed to create.
 */
package com.fenbevo.clientes.turnos.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.turnos.repository.TurnosDbHelper;
import com.fenbevo.clientes.turnos.repository.TurnosRepository;
import com.fenbevo.clientes.turnos.repository.TurnosServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TurnosModule_ProvideTurnosRepositoryFactory implements Factory<TurnosRepository> {
  public final TurnosModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<TurnosDbHelper> dbHelperProvider;

  public final Provider<TurnosServiceHelper> serviceHelperProvider;

  public TurnosModule_ProvideTurnosRepositoryFactory(
      TurnosModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TurnosDbHelper> dbHelperProvider,
      Provider<TurnosServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public TurnosRepository get() {
    // Providers are resolved on every get() rather than in the constructor, so a dependency that
    // cannot be built only fails once a repository is requested.
    return provideTurnosRepository(
        module,
        applicationProvider.get(),
        dbHelperProvider.get(),
        serviceHelperProvider.get());
  }

  public static TurnosModule_ProvideTurnosRepositoryFactory create(
      TurnosModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<TurnosDbHelper> dbHelperProvider,
      Provider<TurnosServiceHelper> serviceHelperProvider) {
    return new TurnosModule_ProvideTurnosRepositoryFactory(
        module, applicationProvider, dbHelperProvider, serviceHelperProvider);
  }

  public static TurnosRepository provideTurnosRepository(
      TurnosModule instance,
      SwissApplication application,
      TurnosDbHelper dbHelper,
      TurnosServiceHelper serviceHelper) {
    // A null result from the module becomes an exception here instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideTurnosRepository(application, dbHelper, serviceHelper));
  }
}
