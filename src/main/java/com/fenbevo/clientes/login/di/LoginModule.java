/*
 * Dagger module describing how the login repository and its two service helpers are built. The
 * repository is made from the application and both helpers, and each helper wraps Retrofit. With
 * no scope annotation, each provision creates new objects.
 */
package com.fenbevo.clientes.login.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.login.repository.LoginRepository;
import com.fenbevo.clientes.login.repository.LoginRepositoryImpl;
import com.fenbevo.clientes.login.repository.LoginServiceHelper;
import com.fenbevo.clientes.login.repository.PasswordServiceHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class LoginModule {

    @Provides
    public LoginRepository provideLoginRepository(SwissApplication application, LoginServiceHelper serviceHelper,
                                          PasswordServiceHelper passwordServiceHelper) {
        // The repository receives the helpers rather than building them, so Dagger resolves them
        // through the methods below first.
        return new LoginRepositoryImpl(application, serviceHelper, passwordServiceHelper);
    }

    @Provides
    public LoginServiceHelper createLoginServiceHelper(Retrofit retrofit,
                                                       Retrofit ficticioRetrofit) {
        return new LoginServiceHelper(retrofit, ficticioRetrofit);
    }

    @Provides
    public PasswordServiceHelper createPasswordServiceHelper(Retrofit retrofit) {
        return new PasswordServiceHelper(retrofit);
    }
}
