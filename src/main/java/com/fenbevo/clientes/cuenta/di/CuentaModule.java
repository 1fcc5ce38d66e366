/*
 * Builds the account objects: a service helper wrapping Retrofit, and a CuentaRepositoryImpl built
 * from the application and that helper. The generated factories call these methods.
 */
package com.fenbevo.clientes.cuenta.di;

import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.cuenta.repository.CuentaRepository;
import com.fenbevo.clientes.cuenta.repository.CuentaRepositoryImpl;
import com.fenbevo.clientes.cuenta.repository.CuentaServiceHelper;

import retrofit2.Retrofit;

public class CuentaModule {

    public CuentaServiceHelper provideCuentaServiceHelper(Retrofit retrofit) {
        return new CuentaServiceHelper(retrofit);
    }

    /**
     * Each call returns a new repository; nothing is cached here.
     */
    public CuentaRepository provideCuentaRepository(SwissApplication applicationProvider,CuentaServiceHelper cuentaServiceHelperProvider) {
        return new CuentaRepositoryImpl(applicationProvider,cuentaServiceHelperProvider);
    }
}
