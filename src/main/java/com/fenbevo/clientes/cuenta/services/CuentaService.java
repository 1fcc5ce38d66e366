/*
 * Retrofit interface describing the account HTTP endpoints. Retrofit generates the implementation,
 * and each call yields an Observable of the deserialized JSON body. Member-specific endpoints
 * carry prepaga, contra and inte as path segments. The CBU check uses a query parameter, while
 * saving and validating send a JSON body.
 */
package com.fenbevo.clientes.cuenta.services;

import com.fenbevo.clientes.cuenta.entities.ActualizarMailRequest;
import com.fenbevo.clientes.cuenta.entities.ActualizarMailResponse;
import com.fenbevo.clientes.cuenta.entities.CBU;
import com.fenbevo.clientes.cuenta.entities.ComprobarCbuResponse;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewRequest;
import com.fenbevo.clientes.cuenta.entities.EditarCbuNewResponse;
import com.fenbevo.clientes.cuenta.entities.ValidarCbuCuitRequest;
import com.fenbevo.clientes.cuenta.entities.ValidarCbuCuitResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CuentaService {
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v1/cliente/{prepaga}/{contra}/{inte}/cuenta/emails/2")
    Observable<ActualizarMailResponse> updateMail(@Body ActualizarMailRequest request, @Path("prepaga") String prepaga, @Path("contra") String contra, @Path("inte") String inte);

    /**
     * The cbu value is appended to the URL as the query parameter named cbu; a GET sends no body.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/afiliado/comprobar/cbu")
    Observable<ComprobarCbuResponse> checkCbu(@Query("cbu") String cbu);

    /**
     * Returns the CBU entity itself rather than a response wrapper, so CuentaRepositoryImpl passes
     * it through without mapping.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/afiliado/webclientes/consulta/cbu/prepaga/{prepaga}/contra/{contra}/inte/{inte}")
    Observable<CBU> getCbu(@Path("prepaga") String prepaga, @Path("contra") String contra, @Path("inte") String inte);

    /**
     * Answers with a message that CuentaRepositoryImpl compares against fixed text to decide
     * success.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/afiliado/guardar/cbu/cuit")
    Observable<EditarCbuNewResponse> editCbu(@Body EditarCbuNewRequest requestCbu);

    /**
     * Answers with a response code that CuentaRepositoryImpl treats as success only when it equals
     * CBU_OK.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/afiliado/validacion/cbu/cuit")
    Observable<ValidarCbuCuitResponse> validateCbuCuit(@Body ValidarCbuCuitRequest request);
}
