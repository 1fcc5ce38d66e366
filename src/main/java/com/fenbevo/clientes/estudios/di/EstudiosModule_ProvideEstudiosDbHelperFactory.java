/*
 * Supplies EstudiosDbHelper objects through Dagger's Factory interface. It asks its SessionManager
 * provider for a session manager and passes it to EstudiosModule.createDbHelper. The constructor
 * and create only store the module and provider; nothing is built until get is called.
 */
package com.fenbevo.clientes.estudios.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.estudios.repository.EstudiosDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EstudiosModule_ProvideEstudiosDbHelperFactory implements Factory<EstudiosDbHelper> {
  public final EstudiosModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  public EstudiosModule_ProvideEstudiosDbHelperFactory(
      EstudiosModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public EstudiosDbHelper get() {
    return provideInstance(module, sessionManagerProvider.get());
  }

  public static EstudiosModule_ProvideEstudiosDbHelperFactory create(
      EstudiosModule module, Provider<SessionManager> sessionManagerProvider) {
    return new EstudiosModule_ProvideEstudiosDbHelperFactory(module, sessionManagerProvider);
  }

  /**
   * Static, so a caller that already has a SessionManager can build the helper without a provider.
   * checkNotNull turns a null from the module into a NullPointerException instead of passing null
   * on.
   */
  public static EstudiosDbHelper provideInstance(
      EstudiosModule module, SessionManager sessionManager) {
    EstudiosDbHelper helper = module.createDbHelper(sessionManager);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
