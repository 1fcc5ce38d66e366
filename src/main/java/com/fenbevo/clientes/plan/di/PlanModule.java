/*
 * Tells Dagger how to build the plan feature's objects: a PlanServiceHelper from Retrofit, a
 * PlanDbHelper from the SessionManager, and a PlanRepositoryImpl from the application and those
 * two helpers. Each method constructs a new instance, and the repository is exposed only through
 * its PlanRepository interface.
 */
package com.fenbevo.clientes.plan.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.plan.repository.PlanDbHelper;
import com.fenbevo.clientes.plan.repository.PlanRepository;
import com.fenbevo.clientes.plan.repository.PlanRepositoryImpl;
import com.fenbevo.clientes.plan.repository.PlanServiceHelper;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class PlanModule {

    @Provides
    public PlanRepository createPlanRepository(SwissApplication application, PlanDbHelper dbHelper, PlanServiceHelper serviceHelper) {
        return new PlanRepositoryImpl(application, dbHelper, serviceHelper);
    }

    @Provides
    public PlanServiceHelper createPlanServiceHelper(Retrofit retrofit) {
        return new PlanServiceHelper(retrofit);
    }

    @Provides
    public PlanDbHelper createPlanDbHelper(SessionManager sessionManager) {
        return new PlanDbHelper(sessionManager);
    }
}
