/*
 * Supplies a FacturasRepository. get() resolves three providers, the application, the database
 * helper and the service helper, and hands them to FacturasModule.createRepository. A null result
 * fails Preconditions.checkNotNull and throws a NullPointerException. Nothing here stores the
 * repository, so each get() call asks the module for a new one. The helpers come from providers
 * and are not held as instances, so whether they are shared depends on what those providers
 * return.
 */
package com.fenbevo.clientes.facturas.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.facturas.repository.FacturasDbHelper;
import com.fenbevo.clientes.facturas.repository.FacturasRepository;
import com.fenbevo.clientes.facturas.repository.FacturasServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacturasModule_ProvideFacturasRepositoryFactory implements Factory<FacturasRepository> {
  public final FacturasModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<FacturasDbHelper> dbHelperProvider;

  public final Provider<FacturasServiceHelper> serviceHelperProvider;

  public FacturasModule_ProvideFacturasRepositoryFactory(FacturasModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<FacturasDbHelper> dbHelperProvider,
      Provider<FacturasServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public FacturasRepository get() {
    // The providers are called in the order of the parameters, once per get() call.
    return provideFacturasRepository(module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
  }

  public static FacturasModule_ProvideFacturasRepositoryFactory create(FacturasModule module,
      Provider<SwissApplication> applicationProvider, Provider<FacturasDbHelper> dbHelperProvider,
      Provider<FacturasServiceHelper> serviceHelperProvider) {
    // Does the same as the constructor; it takes the module and the three providers.
    return new FacturasModule_ProvideFacturasRepositoryFactory(module, applicationProvider, dbHelperProvider, serviceHelperProvider);
  }

  public static FacturasRepository provideFacturasRepository(FacturasModule instance,
      SwissApplication application, FacturasDbHelper dbHelper,
      FacturasServiceHelper serviceHelper) {
    // Static so the repository can be built directly from ready objects, without going through
    // providers.
    return Preconditions.checkNotNull(instance.createRepository(application, dbHelper, serviceHelper));
  }
}
