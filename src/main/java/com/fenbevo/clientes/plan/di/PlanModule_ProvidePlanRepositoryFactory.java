/*
 * Dagger factory for PlanRepository: on each get() it pulls the application, a PlanDbHelper and a
 * PlanServiceHelper from their providers and passes them to PlanModule.createPlanRepository. The
 * static create method builds the factory, while the static providePlanRepository performs the
 * module call plus a null check and can be used without a factory instance. No result is cached
 * here, so each get() yields a fresh PlanRepositoryImpl.
 */
package com.fenbevo.clientes.plan.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.plan.repository.PlanDbHelper;
import com.fenbevo.clientes.plan.repository.PlanRepository;
import com.fenbevo.clientes.plan.repository.PlanServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanModule_ProvidePlanRepositoryFactory implements Factory<PlanRepository> {
    public final PlanModule module;

    public final Provider<SwissApplication> applicationProvider;

    public final Provider<PlanDbHelper> dbHelperProvider;

    public final Provider<PlanServiceHelper> serviceHelperProvider;

    public PlanModule_ProvidePlanRepositoryFactory(PlanModule module, Provider<SwissApplication> applicationProvider, Provider<PlanDbHelper> dbHelperProvider, Provider<PlanServiceHelper> serviceHelperProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.dbHelperProvider = dbHelperProvider;
      this.serviceHelperProvider = serviceHelperProvider;
    }

    @Override
    public PlanRepository get() {
      // Providers are called in argument order: application, database helper, then service helper;
      // a provider that throws stops construction before the module is reached.
      return providePlanRepository(module, applicationProvider.get(), dbHelperProvider.get(), serviceHelperProvider.get());
    }

    public static PlanModule_ProvidePlanRepositoryFactory create(PlanModule module, Provider<SwissApplication> applicationProvider, Provider<PlanDbHelper> dbHelperProvider, Provider<PlanServiceHelper> serviceHelperProvider) {
      return new PlanModule_ProvidePlanRepositoryFactory(module, applicationProvider, dbHelperProvider, serviceHelperProvider);
    }

    public static PlanRepository providePlanRepository(PlanModule instance, SwissApplication application, PlanDbHelper dbHelper, PlanServiceHelper serviceHelper) {
      PlanRepository repository = instance.createPlanRepository(application, dbHelper, serviceHelper);
      // Rejects a null from the module with a NullPointerException rather than returning it.
      Preconditions.checkNotNull(repository);
      return repository;
    }
}
