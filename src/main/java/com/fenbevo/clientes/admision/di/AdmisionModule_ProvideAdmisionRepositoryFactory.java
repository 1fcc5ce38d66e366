/*
 * Supplies AdmisionRepository instances through Dagger's Factory interface by delegating to
 * AdmisionModule.provideAdmisionRepository. Each get() pulls the application and the service
 * helper from their providers, and the module then builds a new repository, because it calls new
 * on every invocation. Nothing is cached here, so any scoping has to come from the providers
 * themselves. The static proxy method lets callers build a repository without a factory instance,
 * and both paths go through the same null check.
 */
package com.fenbevo.clientes.admision.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.admision.repository.AdmisionRepository;
import com.fenbevo.clientes.admision.repository.AdmisionServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdmisionModule_ProvideAdmisionRepositoryFactory implements Factory<AdmisionRepository> {
  public final AdmisionModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<AdmisionServiceHelper> serviceHelperProvider;

  public AdmisionModule_ProvideAdmisionRepositoryFactory(
      AdmisionModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<AdmisionServiceHelper> serviceHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  @Override
  public AdmisionRepository get() {
    return proxyProvideAdmisionRepository(module, applicationProvider.get(), serviceHelperProvider.get());
  }

  public static AdmisionModule_ProvideAdmisionRepositoryFactory create(
      AdmisionModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<AdmisionServiceHelper> serviceHelperProvider) {
    return new AdmisionModule_ProvideAdmisionRepositoryFactory(module, applicationProvider, serviceHelperProvider);
  }

  public static AdmisionRepository proxyProvideAdmisionRepository(AdmisionModule instance, SwissApplication application, AdmisionServiceHelper serviceHelper) {
    AdmisionRepository repository = instance.provideAdmisionRepository(application, serviceHelper);
    // Throws NullPointerException if the module returns null, so a null repository never reaches
    // an injection site.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
