/*
 * Dagger factory for the Retrofit variant that sends a bearer token but has no authenticator. Each
 * get() pulls the application from its provider and calls NetModule.provideRetrofitForToken, so
 * every call builds a new Retrofit.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitForTokenFactory implements Factory<Retrofit> {
  public final NetModule module;

  public final Provider<SwissApplication> applicationProvider;

  public NetModule_ProvideRetrofitForTokenFactory(NetModule module,
      Provider<SwissApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, applicationProvider.get());
  }

  public static NetModule_ProvideRetrofitForTokenFactory create(NetModule module,
      Provider<SwissApplication> applicationProvider) {
    return new NetModule_ProvideRetrofitForTokenFactory(module, applicationProvider);
  }

  public static Retrofit provideRetrofit(NetModule instance, SwissApplication application) {
    Retrofit retrofit = instance.provideRetrofitForToken(application);
    // Turns a null from the module into a NullPointerException at provision time.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }
}
