/*
 * Declares the Retrofit endpoints for plan data, provisional credentials, digital credentials,
 * credential sharing and token saving. Each method returns an RxJava Observable that makes its
 * HTTP call when subscribed, emits one converted body, and reports HTTP error statuses through
 * onError. Every call sends fixed JSON Accept and Content-Type headers. Path values are
 * URL-encoded into the relative URLs, so the Retrofit instance that builds this interface supplies
 * the base URL. The digital-credential calls address an affiliate by the prepaga, contra and inte
 * path segments, while the provisional-credential list takes the same kind of values as query
 * parameters.
 */
package com.fenbevo.clientes.credencial.services;

import com.fenbevo.clientes.credencial.entities.CompartirCredencialRequest;
import com.fenbevo.clientes.credencial.entities.CompartirCredencialResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalResponse;
import com.fenbevo.clientes.credencial.entities.CredencialDigitalToken;
import com.fenbevo.clientes.credencial.entities.CredencialResponse;
import com.fenbevo.clientes.credencial.entities.CredencialResponseConafilmed;
import com.fenbevo.clientes.credencial.entities.EditarSelfieDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarCredencialDigitalBody;
import com.fenbevo.clientes.credencial.entities.GenerarRequest;
import com.fenbevo.clientes.credencial.entities.GenerarResponse;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface CredencialProvisoriaService {

    /**
     * Each argument fills the path segment of the same name, and a null path value makes Retrofit
     * reject the call with IllegalArgumentException.
     */
    @GET("v0/afiliados/prepaga/{prepaga}/contrato/{contrato}/cobertura/{cobertura}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<MiPlanInformacion> getPlanInformacion(
            @Path("prepaga") String prepaga,
            @Path("contrato") String contrato,
            @Path("cobertura") String cobertura);

    /**
     * The request object is serialized as the JSON body, and the created credential comes back as
     * a single GenerarResponse.
     */
    @POST("v0/credenciales/provisorias")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<GenerarResponse> generarCredencialProvisoria(@Body GenerarRequest generarRequest);

    /**
     * The query keys are contra and intes, not the inte used by the path-based calls, and Retrofit
     * leaves a null argument out of the query string.
     */
    @GET("v0/credenciales/provisorias")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<List<CredencialResponse>> getCredencialesProvisorias(
            @Query("prepaga") String prepaga,
            @Query("contra") String contra,
            @Query("intes") String intes);

    @PUT("v1/credenciales-digitales/{prepaga}/{contra}/{inte}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @Streaming
    Observable<ResponseBody> editarSelfieDigital(
            @Body EditarSelfieDigitalBody body,
            @Path("prepaga") String prepaga,
            @Path("contra") String contra,
            @Path("inte") String inte);
    /**
     * This call uses the v7 path while the selfie edit and generation use v1 and v2 under the same
     * three segments, so changing one version does not move the others.
     */
    @GET("v7/credenciales-digitales/{prepaga}/{contra}/{inte}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CredencialDigitalResponse> getCredencialDigital(
            @Path("prepaga") String prepaga,
            @Path("contra") String contra,
            @Path("inte") String inte);

    /**
     * Takes no path or query values, so everything the server needs goes in the request body.
     */
    @POST("v1/afiliados/credenciales/compartir3")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<CompartirCredencialResponse> compartirCredencial(
            @Body CompartirCredencialRequest body);

    @POST("v2/credenciales-digitales/{prepaga}/{contra}/{inte}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @Streaming
    Observable<CredencialResponseConafilmed> generarCredencialConafilmed(
            @Body GenerarCredencialDigitalBody body,
            @Path("prepaga") String prepaga,
            @Path("contra") String contra,
            @Path("inte") String inte);

    @POST("v2/afiliados/credencialdigital/token/guardar")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ResponseBody> guardarToken(@Body CredencialDigitalToken token);

}
