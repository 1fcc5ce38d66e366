/*
 * Adapts the module's database-helper method to Dagger's Factory interface. get() resolves the
 * SessionManager from its provider at call time and hands it to the module through the static
 * proxy, which refuses a null result.
 */
package com.fenbevo.clientes.sucursales.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.sucursales.repository.SucursalesDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SucursalesModule_ProvideSucursalesDbHelperFactory
    implements Factory<SucursalesDbHelper> {
  public final SucursalesModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  public SucursalesModule_ProvideSucursalesDbHelperFactory(
      SucursalesModule module, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SucursalesDbHelper get() {
    // Nothing is cached here: each get() asks the provider again, and the module builds a new
    // helper.
    return proxyProvideSucursalesDbHelper(module, sessionManagerProvider.get());
  }

  public static SucursalesModule_ProvideSucursalesDbHelperFactory create(
      SucursalesModule module, Provider<SessionManager> sessionManagerProvider) {
    return new SucursalesModule_ProvideSucursalesDbHelperFactory(module, sessionManagerProvider);
  }

  public static SucursalesDbHelper proxyProvideSucursalesDbHelper(
      SucursalesModule instance, SessionManager sessionManager) {
    SucursalesDbHelper dbHelper = instance.provideSucursalesDbHelper(sessionManager);
    // Throws NullPointerException if the module returned null, so get() never yields null.
    Preconditions.checkNotNull(dbHelper);
    return dbHelper;
  }
}
