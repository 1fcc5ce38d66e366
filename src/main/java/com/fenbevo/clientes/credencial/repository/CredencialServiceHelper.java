/*
 * Wraps the Retrofit CredencialProvisoriaService, turning each repository call into one HTTP call
 * returned as an Observable. Every method creates the service proxy from the shared Retrofit
 * instance and forwards its arguments. Only generarCredencial builds its request body itself, from
 * four separate strings. With an RxJava call adapter, the request is sent when the Observable is
 * subscribed, not when the method returns.
 */
package com.fenbevo.clientes.credencial.repository;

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
import com.fenbevo.clientes.credencial.services.CredencialProvisoriaService;
import com.fenbevo.clientes.plan.entities.MiPlanInformacion;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Servicios de Credencial.
 */
public class CredencialServiceHelper {

    /**
     * Must hold an RxJava call adapter, because every service method used here returns an
     * Observable.
     */
    public final Retrofit retrofit;

    public CredencialServiceHelper(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Observable<CompartirCredencialResponse> shareCredencial(CompartirCredencialRequest request){
        // A new proxy is created on each call. Retrofit caches the parsed method metadata, so only
        // the proxy creation is repeated.
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.compartirCredencial(request);
    }

    /**
     * Packs the four values into a GenerarRequest body. The repository passes the application's
     * own prepaga and contra together with the target member's inte and full name.
     */
    public Observable<GenerarResponse> generarCredencial(String prepaga, String contra, String inte, String nombreCompleto) {

        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);

        GenerarRequest request = new GenerarRequest();
        request.setPrepaga(prepaga);
        request.setContra(contra);
        request.setInte(inte);
        request.setNombreCompleto(nombreCompleto);

        return service.generarCredencialProvisoria(request);
    }

    public Observable<CredencialDigitalResponse> getCredencialDigital(String prepaga, String contra, String inte){
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.getCredencialDigital(prepaga, contra, inte);
    }

    /**
     * inte may hold several comma-separated ids, as CredencialRepositoryImpl.getIntegrantes builds
     * it, and the Observable emits one list covering all of them.
     */
    public Observable<List<CredencialResponse>> getCredencialResponses(String prepaga, String contra, String inte) {
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);

        return service.getCredencialesProvisorias(prepaga, contra, inte);
    }

    public Observable<MiPlanInformacion> getPlanInformacion(String prepaga, String contra, String inte) {
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.getPlanInformacion(prepaga, contra, inte);
    }

    public Observable<CredencialResponseConafilmed> generateCredencialConafilmed(GenerarCredencialDigitalBody body, String prepaga, String contra, String inte){
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.generarCredencialConafilmed(body, prepaga, contra, inte);
    }

    public Observable<ResponseBody> updateSelfieDigital(EditarSelfieDigitalBody body, String prepaga, String contra, String inte){
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.editarSelfieDigital(body, prepaga, contra, inte);
    }

    /**
     * Sends the token node through the service's guardarToken call and emits the raw response
     * body.
     */
    public Observable<ResponseBody> downloadCredencial(CredencialDigitalToken node){
        CredencialProvisoriaService service = this.retrofit.create(CredencialProvisoriaService.class);
        return service.guardarToken(node);
    }

}
