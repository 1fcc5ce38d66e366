/*
 * Supplies a CredencialDbHelper through Dagger's Factory interface. get() takes a SessionManager
 * from its provider and hands it to the static provide method, which asks
 * CredencialModule.createCredencialDbHelper for the helper. Callers that already hold a
 * SessionManager can call that static method directly.
 */
package com.fenbevo.clientes.credencial.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.credencial.repository.CredencialDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredencialModule_ProvideCredencialDbHelperFactory implements Factory<CredencialDbHelper> {

  public final CredencialModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  public CredencialModule_ProvideCredencialDbHelperFactory(
          CredencialModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CredencialDbHelper get() {
    // The session manager is fetched from its provider on every call, and the module builds a
    // fresh helper each time.
    return provideCredencialDbHelper(module, sessionManagerProvider.get());
  }

  /**
   * Only stores the module and the provider; nothing is resolved until get() runs.
   */
  public static CredencialModule_ProvideCredencialDbHelperFactory create(
          CredencialModule module, Provider<SessionManager> sessionManagerProvider) {
    return new CredencialModule_ProvideCredencialDbHelperFactory(module, sessionManagerProvider);
  }

  public static CredencialDbHelper provideCredencialDbHelper(
          CredencialModule instance, SessionManager sessionManager) {
    CredencialDbHelper helper = instance.createCredencialDbHelper(sessionManager);
    // Preconditions.checkNotNull rejects a null return from the module, so the graph never holds a null
    // helper.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
