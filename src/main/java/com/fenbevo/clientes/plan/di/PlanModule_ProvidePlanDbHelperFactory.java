/*
 * Dagger factory that yields a PlanDbHelper by fetching a SessionManager from its provider and
 * handing it to PlanModule.createPlanDbHelper. The factory keeps no instance, so each get() builds
 * a new helper.
 */
package com.fenbevo.clientes.plan.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.plan.repository.PlanDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanModule_ProvidePlanDbHelperFactory implements Factory<PlanDbHelper> {
    public final PlanModule module;

    public final Provider<SessionManager> sessionManagerProvider;

    public PlanModule_ProvidePlanDbHelperFactory(PlanModule module, Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public PlanDbHelper get() {
        // The session manager is fetched on each call, not when the factory is made.
        return providePlanDbHelper(module, sessionManagerProvider.get());
    }

    public static PlanModule_ProvidePlanDbHelperFactory create(PlanModule module, Provider<SessionManager> sessionManagerProvider) {
        return new PlanModule_ProvidePlanDbHelperFactory(module, sessionManagerProvider);
    }

    public static PlanDbHelper providePlanDbHelper(PlanModule instance, SessionManager sessionManager) {
        PlanDbHelper dbHelper = instance.createPlanDbHelper(sessionManager);
        // Dagger's checkNotNull throws a NullPointerException if the module returned null, so
        // callers never receive null.
        Preconditions.checkNotNull(dbHelper);
        return dbHelper;
    }
}
