/*
 * Lets Dagger build an EconsultaServiceHelper: get() pulls a Retrofit instance from
 * retrofitProvider and passes it to the module's provideEconsultaServiceHelper. That method
 * creates a new helper on every call, and this factory keeps no instance. The static method can be
 * called without a factory and throws NullPointerException through Preconditions.checkNotNull if
 * the module returns null.
 */
package com.fenbevo.clientes.econsulta.di;

import com.fenbevo.clientes.econsulta.repository.EconsultaServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EconsultaModule_ProvideEconsultaServiceHelperFactory implements Factory<EconsultaServiceHelper> {
  public final EconsultaModule module;

  public final Provider<Retrofit> retrofitProvider;

  public EconsultaModule_ProvideEconsultaServiceHelperFactory(EconsultaModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EconsultaServiceHelper get() {
    return provideEconsultaServiceHelper(module, retrofitProvider.get());
  }

  public static EconsultaModule_ProvideEconsultaServiceHelperFactory create(EconsultaModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EconsultaModule_ProvideEconsultaServiceHelperFactory(module, retrofitProvider);
  }

  public static EconsultaServiceHelper provideEconsultaServiceHelper(EconsultaModule instance,
      Retrofit retrofit) {
    EconsultaServiceHelper helper = instance.provideEconsultaServiceHelper(retrofit);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
