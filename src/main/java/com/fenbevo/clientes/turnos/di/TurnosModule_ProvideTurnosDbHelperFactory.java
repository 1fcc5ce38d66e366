/*
 * Wraps TurnosModule.provideTurnosDbHelper as a Dagger Factory: get() reads a SessionManager from
 * its provider at call time and passes it to the module. The static create and
 * provideTurnosDbHelper methods let callers build the factory or call the module directly with the
 * same null check.
 */
package com.fenbevo.clientes.turnos.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.turnos.repository.TurnosDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TurnosModule_ProvideTurnosDbHelperFactory implements Factory<TurnosDbHelper> {
  public final TurnosModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  public TurnosModule_ProvideTurnosDbHelperFactory(
      TurnosModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TurnosDbHelper get() {
    // The SessionManager is fetched on each get(), so this factory holds no helper of its own.
    return provideTurnosDbHelper(module, sessionManagerProvider.get());
  }

  public static TurnosModule_ProvideTurnosDbHelperFactory create(
      TurnosModule module, Provider<SessionManager> sessionManagerProvider) {
    return new TurnosModule_ProvideTurnosDbHelperFactory(module, sessionManagerProvider);
  }

  public static TurnosDbHelper provideTurnosDbHelper(
      TurnosModule instance, SessionManager sessionManager) {
    // Preconditions.checkNotNull throws if the module returns null, so a helper from this path is
    // never null.
    return Preconditions.checkNotNull(instance.provideTurnosDbHelper(sessionManager));
  }
}
