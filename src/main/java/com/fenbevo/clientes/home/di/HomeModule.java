/*
 * Builds the data objects behind the home and novedades features. Each service helper is made from
 * a Retrofit instance, and each repository wraps the helper it is given, so a helper must exist
 * before the repository that uses it. Every method returns a new object on each call, and the
 * class keeps no state or cache.
 */
package com.fenbevo.clientes.home.di;

import com.fenbevo.clientes.home.repository.HomeRepository;
import com.fenbevo.clientes.home.repository.HomeRepositoryImpl;
import com.fenbevo.clientes.home.repository.HomeServiceHelper;
import com.fenbevo.clientes.home.repository.NovedadesRepository;
import com.fenbevo.clientes.home.repository.NovedadesRepositoryImpl;
import com.fenbevo.clientes.home.repository.NovedadesServiceHelper;

import retrofit2.Retrofit;

public class HomeModule {

    public HomeRepository createHomeRepository(HomeServiceHelper helper) {
        return new HomeRepositoryImpl(helper);
    }

    public HomeServiceHelper createHomeServiceHelper(Retrofit retrofit) {
        return new HomeServiceHelper(retrofit);
    }

    public NovedadesRepository createNovedadesRepository(NovedadesServiceHelper helper) {
        return new NovedadesRepositoryImpl(helper);
    }

    public NovedadesServiceHelper createNovedadesServiceHelper(Retrofit retrofit) {
        return new NovedadesServiceHelper(retrofit);
    }

}
