/*
 * Dependency factory for TelefonosUtilesDbHelper. On each call, get resolves the SessionManager
 * provider and passes the result to the module's createDbHelper through the static proxy, whose
 * result goes through Preconditions.d. Because createDbHelper constructs a new helper, every get
 * returns a new object unless a caller caches it.
 */
package com.fenbevo.clientes.telefonos.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.telefonos.repository.TelefonosUtilesDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelefonosUtilesModule_ProvideEstudiosDbHelperFactory implements Factory<TelefonosUtilesDbHelper> {
  public final TelefonosUtilesModule module;
  public final Provider<SessionManager> sessionManagerProvider;

  public TelefonosUtilesModule_ProvideEstudiosDbHelperFactory(
      TelefonosUtilesModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TelefonosUtilesDbHelper get() {
    // The session manager is fetched when get is called, not when the factory is built, so it is
    // whatever the provider supplies at that moment.
    return proxyProvideDbHelper(module, sessionManagerProvider.get());
  }

  public static TelefonosUtilesModule_ProvideEstudiosDbHelperFactory create(
      TelefonosUtilesModule module, Provider<SessionManager> sessionManagerProvider) {
    return new TelefonosUtilesModule_ProvideEstudiosDbHelperFactory(module, sessionManagerProvider);
  }

  public static TelefonosUtilesDbHelper proxyProvideDbHelper(
      TelefonosUtilesModule instance, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.createDbHelper(sessionManager));
  }
}
