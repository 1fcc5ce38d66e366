/*
 * Supplies a FacturasServiceHelper. get() takes a Retrofit instance from its provider and passes
 * it to FacturasModule.createServiceHelper. A null result fails Preconditions.checkNotNull and
 * throws a NullPointerException. Each call builds a new helper through the module, because the
 * factory keeps no result.
 */
package com.fenbevo.clientes.facturas.di;

import com.fenbevo.clientes.facturas.repository.FacturasServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FacturasModule_ProvideFacturasServiceHelperFactory implements Factory<FacturasServiceHelper> {
  public final FacturasModule module;

  public final Provider<Retrofit> retrofitProvider;

  public FacturasModule_ProvideFacturasServiceHelperFactory(FacturasModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FacturasServiceHelper get() {
    // The Retrofit instance is fetched from its provider on each call.
    return provideFacturasServiceHelper(module, retrofitProvider.get());
  }

  public static FacturasModule_ProvideFacturasServiceHelperFactory create(FacturasModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FacturasModule_ProvideFacturasServiceHelperFactory(module, retrofitProvider);
  }

  public static FacturasServiceHelper provideFacturasServiceHelper(FacturasModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createServiceHelper(retrofit));
  }
}
