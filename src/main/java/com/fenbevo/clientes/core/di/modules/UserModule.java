/*
 * Builds the user data layer: a UserDbHelper from the session manager, and a UserRepositoryImpl
 * that combines the application, that helper and a Retrofit instance. Both methods construct a new
 * object on each call.
 */
package com.fenbevo.clientes.core.di.modules;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.repository.UserDbHelper;
import com.fenbevo.clientes.core.repository.UserRepository;
import com.fenbevo.clientes.core.repository.UserRepositoryImpl;
import com.fenbevo.clientes.core.session.SessionManager;

import retrofit2.Retrofit;

public class UserModule {

    public UserRepository createUserRepository(SwissApplication application,
                                        UserDbHelper helper,
                                        Retrofit retrofit) {
        return new UserRepositoryImpl(application, helper, retrofit);
    }

    public UserDbHelper createUserDbHelper(SessionManager sessionManager) {
        return new UserDbHelper(sessionManager);
    }
}
