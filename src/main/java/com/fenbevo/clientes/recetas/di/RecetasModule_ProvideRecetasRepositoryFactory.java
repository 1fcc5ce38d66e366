/*
 * Dagger Factory that yields a RecetasRepository. The constructor and create only store the module
 * and the two providers, so nothing is fetched until get(). get() then pulls the application and
 * the service helper, in that argument order, and passes them through the static proxy to
 * RecetasModule. Nothing is cached here, so each get() asks both providers again and builds a new
 * repository. The proxy rejects a null result.
 */
package com.fenbevo.clientes.recetas.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.recetas.repository.RecetasRepository;
import com.fenbevo.clientes.recetas.repository.RecetasServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecetasModule_ProvideRecetasRepositoryFactory implements Factory<RecetasRepository> {
  public final RecetasModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<RecetasServiceHelper> serviceHelperProvider;

  public RecetasModule_ProvideRecetasRepositoryFactory(RecetasModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<RecetasServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public RecetasRepository get() {
    // Both providers are queried on every call, so their own scoping decides whether the
    // dependencies are shared.
    return proxyProvideRecetasRepository(module, applicationProvider.get(), serviceHelperProvider.get());
  }

  public static RecetasModule_ProvideRecetasRepositoryFactory create(RecetasModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<RecetasServiceHelper> serviceHelperProvider) {
    return new RecetasModule_ProvideRecetasRepositoryFactory(module, applicationProvider, serviceHelperProvider);
  }

  // Static, so code that already has the module and both dependencies can build a repository
  // without going through providers.
  public static RecetasRepository proxyProvideRecetasRepository(RecetasModule instance,
      SwissApplication application, RecetasServiceHelper serviceHelper) {
    RecetasRepository repository = instance.provideRecetasRepository(application, serviceHelper);
    // Throws NullPointerException if the module method returned null, so callers never receive a
    // null repository.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
