/*
 * Wraps TurnosModule.provideTurnosServiceHelper as a Dagger Factory: get() pulls a Retrofit
 * instance from its provider each time and lets the module build a new TurnosServiceHelper from
 * it. The static methods build the factory or call the module directly.
 */
package com.fenbevo.clientes.turnos.di;

import com.fenbevo.clientes.turnos.repository.TurnosServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TurnosModule_ProvideTurnosServiceHelperFactory implements Factory<TurnosServiceHelper> {
  public final TurnosModule module;

  public final Provider<Retrofit> retrofitProvider;

  public TurnosModule_ProvideTurnosServiceHelperFactory(TurnosModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TurnosServiceHelper get() {
    return provideTurnosServiceHelper(module, retrofitProvider.get());
  }

  public static TurnosModule_ProvideTurnosServiceHelperFactory create(TurnosModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TurnosModule_ProvideTurnosServiceHelperFactory(module, retrofitProvider);
  }

  public static TurnosServiceHelper provideTurnosServiceHelper(TurnosModule instance,
      Retrofit retrofit) {
    // checkNotNull turns a null return from the module into an exception.
    return Preconditions.checkNotNull(instance.provideTurnosServiceHelper(retrofit));
  }
}
