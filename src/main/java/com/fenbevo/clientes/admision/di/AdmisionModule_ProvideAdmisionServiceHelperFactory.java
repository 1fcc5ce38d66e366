/*
 * Mirrors the repository factory for AdmisionServiceHelper. get() takes a Retrofit from its
 * provider and hands it to the module, which builds a new helper on each call. The static proxy
 * path applies the same null check, so the module's result is verified whichever way it is
 * reached.
 */
package com.fenbevo.clientes.admision.di;

import com.fenbevo.clientes.admision.repository.AdmisionServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdmisionModule_ProvideAdmisionServiceHelperFactory implements Factory<AdmisionServiceHelper> {
  public final AdmisionModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AdmisionModule_ProvideAdmisionServiceHelperFactory(
      AdmisionModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdmisionServiceHelper get() {
    // The Retrofit provider is resolved on every call, not once in the constructor.
    return proxyProvideAdmisionServiceHelper(module, retrofitProvider.get());
  }

  public static AdmisionModule_ProvideAdmisionServiceHelperFactory create(
      AdmisionModule module, Provider<Retrofit> retrofitProvider) {
    return new AdmisionModule_ProvideAdmisionServiceHelperFactory(module, retrofitProvider);
  }

  public static AdmisionServiceHelper proxyProvideAdmisionServiceHelper(
      AdmisionModule instance, Retrofit retrofit) {
    AdmisionServiceHelper helper = instance.provideAdmisionServiceHelper(retrofit);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
