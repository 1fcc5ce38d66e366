/*
 * Dagger factory for UserDbHelper. get() obtains a SessionManager from its provider and passes it
 * through provideUserDbHelper to UserModule.createUserDbHelper.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.core.repository.UserDbHelper;
import com.fenbevo.clientes.core.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserDbHelperFactory implements Factory<UserDbHelper> {
  public final UserModule module;

  public final Provider<SessionManager> managerProvider;

  public UserModule_ProvideUserDbHelperFactory(UserModule module,
      Provider<SessionManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public UserDbHelper get() {
    // The manager is fetched from the provider on each get(), so every new helper receives
    // whatever SessionManager the graph supplies at that moment.
    return provideUserDbHelper(module, managerProvider.get());
  }

  public static UserModule_ProvideUserDbHelperFactory create(UserModule module,
      Provider<SessionManager> managerProvider) {
    return new UserModule_ProvideUserDbHelperFactory(module, managerProvider);
  }

  public static UserDbHelper provideUserDbHelper(UserModule instance, SessionManager sessionManager) {
    UserDbHelper helper = instance.createUserDbHelper(sessionManager);
    // A null from the module fails here with NullPointerException.
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
