/*
 * Dagger factory that produces a PlanServiceHelper from a Retrofit instance obtained through its
 * provider, delegating construction to PlanModule.createPlanServiceHelper. Each get() asks the
 * provider again and builds a new helper.
 */
package com.fenbevo.clientes.plan.di;

import com.fenbevo.clientes.plan.repository.PlanServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PlanModule_ProvidePlanServiceHelperFactory implements Factory<PlanServiceHelper> {
  public final PlanModule module;

  public final Provider<Retrofit> retrofitProvider;

  public PlanModule_ProvidePlanServiceHelperFactory(PlanModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlanServiceHelper get() {
    // Whether the same Retrofit object comes back each time depends on how its provider is bound.
    return providePlanServiceHelper(module, retrofitProvider.get());
  }

  public static PlanModule_ProvidePlanServiceHelperFactory create(PlanModule module, Provider<Retrofit> retrofitProvider) {
    return new PlanModule_ProvidePlanServiceHelperFactory(module, retrofitProvider);
  }

  public static PlanServiceHelper providePlanServiceHelper(PlanModule instance, Retrofit retrofit) {
    PlanServiceHelper serviceHelper = instance.createPlanServiceHelper(retrofit);
    // Throws a NullPointerException if the module method returns null.
    Preconditions.checkNotNull(serviceHelper);
    return serviceHelper;
  }
}
