/*
 * Supplies EstudiosServiceHelper objects through Dagger's Factory interface by passing the
 * Retrofit instance from its provider to EstudiosModule.createServiceHelper. The constructor and
 * create only store the module and provider; building happens on each get.
 */
package com.fenbevo.clientes.estudios.di;

import com.fenbevo.clientes.estudios.repository.EstudiosServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EstudiosModule_ProvideEstudiosServiceHelperFactory implements Factory<EstudiosServiceHelper> {
  public final EstudiosModule module;

  public final Provider<Retrofit> retrofitProvider;

  public EstudiosModule_ProvideEstudiosServiceHelperFactory(EstudiosModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EstudiosServiceHelper get() {
    return provideInstance(module, retrofitProvider.get());
  }

  public static EstudiosModule_ProvideEstudiosServiceHelperFactory create(EstudiosModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EstudiosModule_ProvideEstudiosServiceHelperFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller with a Retrofit instance can build directly. A null from the module fails
   * at checkNotNull with NullPointerException.
   */
  public static EstudiosServiceHelper provideInstance(EstudiosModule module, Retrofit retrofit) {
    EstudiosServiceHelper helper = module.createServiceHelper(retrofit);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
