/*
 * Supplies a FacturasDbHelper. get() takes a SessionManager from its provider and passes it to
 * FacturasModule.createDbHelper. A null result fails Preconditions.checkNotNull, which throws a
 * NullPointerException. Nothing here caches the helper, so each get() call makes a new one through
 * the module.
 */
package com.fenbevo.clientes.facturas.di;

import com.fenbevo.clientes.core.session.SessionManager;
import com.fenbevo.clientes.facturas.repository.FacturasDbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacturasModule_ProvideFacturasDbHelperFactory implements Factory<FacturasDbHelper> {
  public final FacturasModule module;

  public final Provider<SessionManager> sessionManagerProvider;

  public FacturasModule_ProvideFacturasDbHelperFactory(FacturasModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FacturasDbHelper get() {
    // The SessionManager is fetched from its provider again on every call, not once at
    // construction.
    return provideFacturasDbHelper(module, sessionManagerProvider.get());
  }

  public static FacturasModule_ProvideFacturasDbHelperFactory create(FacturasModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new FacturasModule_ProvideFacturasDbHelperFactory(module, sessionManagerProvider);
  }

  /**
   * Static so the helper can be built from a module and a SessionManager without a factory
   * instance.
   */
  public static FacturasDbHelper provideFacturasDbHelper(FacturasModule instance,
      SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.createDbHelper(sessionManager));
  }
}
