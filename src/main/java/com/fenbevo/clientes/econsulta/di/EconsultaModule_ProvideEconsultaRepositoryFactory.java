/*
 * Lets Dagger build an EconsultaRepository: get() pulls a helper from helperProvider and hands it
 * to the module's provideEconsultaRepository. That module method constructs a new
 * EconsultaRepositoryImpl on each call, and this factory caches nothing. The static method works
 * without a factory instance and turns a null result into a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.fenbevo.clientes.econsulta.di;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.econsulta.repository.EconsultaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EconsultaModule_ProvideEconsultaRepositoryFactory implements Factory<EconsultaRepository> {
  public final EconsultaModule module;

  public final Provider<EconsultaServiceHelper> helperProvider;

  public EconsultaModule_ProvideEconsultaRepositoryFactory(EconsultaModule module, Provider<EconsultaServiceHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public EconsultaRepository get() {
    // The helper is pulled anew on each get, so whether it is shared depends on the provider.
    return provideEconsultaRepository(module, helperProvider.get());
  }

  public static EconsultaModule_ProvideEconsultaRepositoryFactory create(EconsultaModule module, Provider<EconsultaServiceHelper> helperProvider) {
    return new EconsultaModule_ProvideEconsultaRepositoryFactory(module, helperProvider);
  }

  public static EconsultaRepository provideEconsultaRepository(EconsultaModule instance, EconsultaServiceHelper helper) {
    EconsultaRepository repository = instance.provideEconsultaRepository(helper);
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
