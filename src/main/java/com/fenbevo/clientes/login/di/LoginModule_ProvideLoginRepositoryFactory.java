/*
 * Dagger factory that produces a LoginRepository from LoginModule. get pulls a fresh value from
 * each of its three providers and hands them to the static provideLoginRepository, which calls the
 * module and rejects a null result. create and the constructor are equivalent ways to assemble the
 * factory.
 */
package com.fenbevo.clientes.login.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.login.repository.LoginServiceHelper;
import com.fenbevo.clientes.login.repository.PasswordServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  public final LoginModule module;

  public final Provider<SwissApplication> applicationProvider;

  public final Provider<LoginServiceHelper> serviceHelperProvider;

  public final Provider<PasswordServiceHelper> passwordHelperProvider;

  public LoginModule_ProvideLoginRepositoryFactory(LoginModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<LoginServiceHelper> serviceHelperProvider,
      Provider<PasswordServiceHelper> passwordHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceHelperProvider = serviceHelperProvider;
    this.passwordHelperProvider = passwordHelperProvider;
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(LoginModule module,
      Provider<SwissApplication> applicationProvider,
      Provider<LoginServiceHelper> serviceHelperProvider,
      Provider<PasswordServiceHelper> passwordHelperProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, applicationProvider, serviceHelperProvider, passwordHelperProvider);
  }

  /**
   * Usable without a factory instance; checkNotNull throws NullPointerException if the module
   * returns null, so callers never receive null.
   */
  public static LoginRepository provideLoginRepository(LoginModule instance,
      SwissApplication application, LoginServiceHelper serviceHelper,
      PasswordServiceHelper passwordServiceHelper) {
    LoginRepository repository = instance.provideLoginRepository(application, serviceHelper, passwordServiceHelper);
    Preconditions.checkNotNull(repository);
    return repository;
  }

  @Override
  public LoginRepository get() {
    // Each call asks the providers again, so unscoped dependencies yield new objects every time;
    // the application is read first, then the two helpers.
    return provideLoginRepository(module, applicationProvider.get(), serviceHelperProvider.get(), passwordHelperProvider.get());
  }
}
