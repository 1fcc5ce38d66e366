/*
 * Builds the dependency chain: a Retrofit instance goes into a new EconsultaServiceHelper, and
 * that helper goes into a new EconsultaRepositoryImpl. Each call returns a fresh object, and
 * nothing is cached here.
 */
package com.fenbevo.clientes.econsulta.di;

import com.fenbevo.clientes.econsulta.repository.EconsultaRepository;
import com.fenbevo.clientes.econsulta.repository.EconsultaRepositoryImpl;
import com.fenbevo.clientes.econsulta.repository.EconsultaServiceHelper;

import retrofit2.Retrofit;

/**
 * A module to provide the repository in the DI graph.
 */
public class EconsultaModule {

    public EconsultaRepository provideEconsultaRepository(EconsultaServiceHelper helper) {
        return new EconsultaRepositoryImpl(helper);
    }

    public EconsultaServiceHelper provideEconsultaServiceHelper(Retrofit retrofit) {
        return new EconsultaServiceHelper(retrofit);
    }
}
