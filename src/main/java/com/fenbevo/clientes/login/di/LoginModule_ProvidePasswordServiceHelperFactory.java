/*
 * Dagger factory for PasswordServiceHelper: each get call reads one Retrofit from its provider and
 * builds the helper through the module, rejecting a null result.
 */
package com.fenbevo.clientes.login.di;

import com.fenbevo.clientes.login.repository.PasswordServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvidePasswordServiceHelperFactory implements Factory<PasswordServiceHelper> {
  public final LoginModule module;

  /**
   * Queried on every get call; the factory keeps no Retrofit of its own.
   */
  public final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvidePasswordServiceHelperFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static LoginModule_ProvidePasswordServiceHelperFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    // Gives the same result as calling the constructor directly.
    return new LoginModule_ProvidePasswordServiceHelperFactory(module, retrofitProvider);
  }

  public static PasswordServiceHelper providePasswordServiceHelper(LoginModule instance,
      Retrofit retrofit) {
    PasswordServiceHelper helper = instance.createPasswordServiceHelper(retrofit);
    // Throws NullPointerException when the module returns null, so get never yields null.
    Preconditions.checkNotNull(helper);
    return helper;
  }

  @Override
  public PasswordServiceHelper get() {
    return providePasswordServiceHelper(module, retrofitProvider.get());
  }
}
