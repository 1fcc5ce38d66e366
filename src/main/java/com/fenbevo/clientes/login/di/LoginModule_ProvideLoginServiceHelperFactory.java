/*
 * Dagger factory for LoginServiceHelper: get reads both Retrofit providers and passes the values
 * through the static provideLoginServiceHelper to the module, whose result must not be null.
 */
package com.fenbevo.clientes.login.di;

import com.fenbevo.clientes.login.repository.LoginServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideLoginServiceHelperFactory implements Factory<LoginServiceHelper> {
  public final LoginModule module;

  public final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the second Retrofit argument, passed to the module as ficticioRetrofit.
   */
  public final Provider<Retrofit> retrofitProvider2;

  public LoginModule_ProvideLoginServiceHelperFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitProvider2) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.retrofitProvider2 = retrofitProvider2;
  }

  public static LoginModule_ProvideLoginServiceHelperFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> retrofitProvider2) {
    return new LoginModule_ProvideLoginServiceHelperFactory(module, retrofitProvider, retrofitProvider2);
  }

  public static LoginServiceHelper provideLoginServiceHelper(LoginModule instance,
      Retrofit retrofit, Retrofit ficticioRetrofit) {
    LoginServiceHelper helper = instance.createLoginServiceHelper(retrofit, ficticioRetrofit);
    // A null helper from the module stops here with a NullPointerException instead of reaching the
    // caller.
    Preconditions.checkNotNull(helper);
    return helper;
  }

  @Override
  public LoginServiceHelper get() {
    // The first provider fills the retrofit parameter and the second fills ficticioRetrofit, so
    // their order must match the constructor's.
    return provideLoginServiceHelper(module, retrofitProvider.get(), retrofitProvider2.get());
  }
}
