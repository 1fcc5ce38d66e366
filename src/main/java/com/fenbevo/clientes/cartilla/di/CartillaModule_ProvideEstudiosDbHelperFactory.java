/*
 * Adapts CartillaModule.createDbHelper to Dagger's Factory interface so a CartillaDbHelper can be
 * obtained through a Provider. get resolves the SessionManager from its provider at call time, and
 * the static provideDbHelper rejects a null result.
 */
package com.fenbevo.clientes.cartilla.di;

import com.fenbevo.clientes.cartilla.repository.CartillaDbHelper;
import com.fenbevo.clientes.core.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartillaModule_ProvideEstudiosDbHelperFactory implements Factory<CartillaDbHelper> {
    public final CartillaModule module;

    public final Provider<SessionManager> sessionManagerProvider;

    public CartillaModule_ProvideEstudiosDbHelperFactory(CartillaModule module, Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public CartillaDbHelper get() {
        // The session manager is fetched on every get, and the module builds a fresh helper each
        // time.
        return provideDbHelper(module, sessionManagerProvider.get());
    }

    public static CartillaModule_ProvideEstudiosDbHelperFactory create(CartillaModule module, Provider<SessionManager> sessionManagerProvider) {
        return new CartillaModule_ProvideEstudiosDbHelperFactory(module, sessionManagerProvider);
    }

    public static CartillaDbHelper provideDbHelper(CartillaModule instance, SessionManager sessionManager) {
        // checkNotNull throws NullPointerException if createDbHelper returns null, instead of
        // passing null on.
        return Preconditions.checkNotNull(instance.createDbHelper(sessionManager));
    }
}
