/*
 * Thin adapter between the repository and the Retrofit interface CuentaService. Each method
 * creates a service proxy from the shared Retrofit instance and returns the endpoint's Observable
 * unchanged. No mapping or error handling happens here, so responses reach CuentaRepositoryImpl
 * exactly as Retrofit deserializes them.
 */
package com.fenbevo.clientes.cuenta.repository;

import com.fenbevo.clientes.cuenta.entities.ActualizarMailRequest;
import com.fenbevo.clientes.cuenta.entities.ActualizarMailResponse;
import com.fenbevo.clientes.cuenta.entities.CBU;
import com.fenbevo.clientes.cuenta.entities.ComprobarCbuRequest;
import com.fenbevo.clientes.cuenta.entities.ComprobarCbuResponse;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewRequest;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewResponse;
import com.fenbevo.clientes.cuenta.entities.ValidarCbuCuitRequest;
import com.fenbevo.clientes.cuenta.entities.ValidarCbuCuitResponse;
import com.fenbevo.clientes.cuenta.services.CuentaService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class CuentaServiceHelper {
    public final Retrofit retrofit;

    public CuentaServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<ActualizarMailResponse> updateMail(ActualizarMailRequest request, String prepaga, String contra, String inte) {
        // retrofit.create builds a new proxy on every call. The returned Observable is cold, so
        // the HTTP request is made only when someone subscribes.
        CuentaService service = retrofit.create(CuentaService.class);
        return service.updateMail(request, prepaga, contra, inte);
    }

    public Observable<ComprobarCbuResponse> checkCbu(ComprobarCbuRequest request, String cbu) {
        CuentaService service = retrofit.create(CuentaService.class);
        return service.checkCbu(cbu);
    }

    public Observable<EditarCbuNewResponse> editCbu(EditarCbuNewRequest requestCbu) {
        CuentaService service = retrofit.create(CuentaService.class);
        return service.editCbu(requestCbu);
    }

    /**
     * The three identifiers become path segments of the lookup URL and must be passed in the order
     * prepaga, contra, inte.
     */
    public Observable<CBU> getCbu(String prepaga, String contra, String inte) {
        CuentaService service = retrofit.create(CuentaService.class);
        return service.getCbu(prepaga, contra, inte);
    }

    public Observable<ValidarCbuCuitResponse> validateCbuCuit(ValidarCbuCuitRequest request) {
        CuentaService service = retrofit.create(CuentaService.class);
        return service.validateCbuCuit(request);
    }
}
