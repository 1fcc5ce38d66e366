/*
 * Dagger module that supplies the procedures service helper and repository, each as a singleton
 * within its component. The helper is built on the Retrofit instance qualified as "Workflow", and
 * the repository receives that helper along with the application.
 */
package com.fenbevo.clientes.tramites.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.tramites.repository.TramitesRepository;
import com.fenbevo.clientes.tramites.repository.TramitesRepositoryImpl;
import com.fenbevo.clientes.tramites.repository.TramitesServiceHelper;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

@Module
public class TramitesModule {



    @Provides
    @Singleton
    public TramitesServiceHelper createServiceHelper(@Named("Workflow") Retrofit retrofit){
        return new TramitesServiceHelper(retrofit);
    }

    @Provides
    @Singleton
    public TramitesRepository createRepository(SwissApplication app, TramitesServiceHelper helper){
        return new TramitesRepositoryImpl(app, helper);
    }

}
