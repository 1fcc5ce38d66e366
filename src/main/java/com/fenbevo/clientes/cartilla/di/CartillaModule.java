/*
 * Builds the cartilla data layer: a CartillaDbHelper from the session manager, a
 * CartillaServiceHelper from a Retrofit instance, and a CartillaRepositoryImpl that joins both
 * with the application. The helpers must exist before createRepository is called, and each method
 * returns a new instance per call.
 */
package com.fenbevo.clientes.cartilla.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cartilla.repository.CartillaDbHelper;
import com.fenbevo.clientes.cartilla.repository.CartillaRepository;
import com.fenbevo.clientes.cartilla.repository.CartillaRepositoryImpl;
import com.fenbevo.clientes.cartilla.repository.CartillaServiceHelper;
import com.fenbevo.clientes.core.session.SessionManager;

import retrofit2.Retrofit;

public class CartillaModule {

    public CartillaDbHelper createDbHelper(SessionManager sessionManager) {
        return new CartillaDbHelper(sessionManager);
    }

    public CartillaServiceHelper createServiceHelper(Retrofit retrofit) {
        return new CartillaServiceHelper(retrofit);
    }

    public CartillaRepository createRepository(SwissApplication application, CartillaDbHelper dbHelper, CartillaServiceHelper serviceHelper) {
        return new CartillaRepositoryImpl(application, dbHelper, serviceHelper);
    }
}
