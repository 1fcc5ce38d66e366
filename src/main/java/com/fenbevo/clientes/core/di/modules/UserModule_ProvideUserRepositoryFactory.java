/*
 * Dagger factory for UserRepository. It holds three providers, and on each get() it resolves the
 * application, the UserDbHelper and a Retrofit. It then hands them to
 * UserModule.createUserRepository through the static provideUserRepository.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.repository.UserDbHelper;
import com.fenbevo.clientes.core.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  public final UserModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<UserDbHelper> helperProvider;

  /**
   * Which of the three NetModule Retrofit variants arrives here depends on how this provider is
   * wired into the component.
   */
  public final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideUserRepositoryFactory(UserModule module,
      Provider<SwissApplication> applicationProvider, Provider<UserDbHelper> helperProvider,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are resolved left to right on every call: application first, then helper, then
    // Retrofit.
    return provideUserRepository(module, applicationProvider.get(), helperProvider.get(), retrofitProvider.get());
  }

  public static UserModule_ProvideUserRepositoryFactory create(UserModule module,
      Provider<SwissApplication> applicationProvider, Provider<UserDbHelper> helperProvider,
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUserRepositoryFactory(module, applicationProvider, helperProvider, retrofitProvider);
  }

  public static UserRepository provideUserRepository(UserModule instance,
      SwissApplication application, UserDbHelper helper, Retrofit retrofit) {
    UserRepository repository = instance.createUserRepository(application, helper, retrofit);
    // A null repository raises NullPointerException here instead of being injected.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
