/*
 * Dagger Factory that yields a RecetasServiceHelper by pulling a Retrofit from its provider and
 * passing it to RecetasModule through a static proxy. No instance is cached, so every get() builds
 * a new helper. A null from the module is rejected.
 */
package com.fenbevo.clientes.recetas.di;

import com.fenbevo.clientes.recetas.repository.RecetasServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecetasModule_ProvideRecetasServiceHelperFactory implements Factory<RecetasServiceHelper> {
  public final RecetasModule module;

  public final Provider<Retrofit> retrofitProvider;

  public RecetasModule_ProvideRecetasServiceHelperFactory(RecetasModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecetasServiceHelper get() {
    // The Retrofit provider is asked on every call.
    return proxyProvideRecetasServiceHelper(module, retrofitProvider.get());
  }

  public static RecetasModule_ProvideRecetasServiceHelperFactory create(RecetasModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RecetasModule_ProvideRecetasServiceHelperFactory(module, retrofitProvider);
  }

  public static RecetasServiceHelper proxyProvideRecetasServiceHelper(RecetasModule instance,
      Retrofit retrofit) {
    RecetasServiceHelper serviceHelper = instance.provideRecetasServiceHelper(retrofit);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(serviceHelper);
    return serviceHelper;
  }
}
