/*
 * Dagger factory for SessionManager. get() resolves the application from its provider, then calls
 * the static provideSessionManager, which delegates to SessionModule.createSessionManager and
 * checks the result.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  public final SessionModule module;

  public final Provider<SwissApplication> applicationProvider;

  public SessionModule_ProvideSessionManagerFactory(SessionModule module,
      Provider<SwissApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    // The application is resolved on every get(). Because the module constructs a SessionManager
    // each time, every call yields a new instance.
    return provideSessionManager(module, applicationProvider.get());
  }

  public static SessionModule_ProvideSessionManagerFactory create(SessionModule module,
      Provider<SwissApplication> applicationProvider) {
    return new SessionModule_ProvideSessionManagerFactory(module, applicationProvider);
  }

  public static SessionManager provideSessionManager(SessionModule instance,
      SwissApplication application) {
    SessionManager sessionManager = instance.createSessionManager(application);
    // A null result raises NullPointerException rather than reaching callers.
    Preconditions.checkNotNull(sessionManager);
    return sessionManager;
  }
}
