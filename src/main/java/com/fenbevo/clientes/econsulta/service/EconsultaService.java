/*
 * Declares the HTTP calls for the e-consulta flow as a Retrofit interface. Three GETs look up
 * specialties, reasons for a specialty and the member's current credential, and one POST sends an
 * invitation request. Each call returns an RxJava Observable, so no request is sent until a caller
 * subscribes.
 */
package com.fenbevo.clientes.econsulta.service;

import com.fenbevo.clientes.econsulta.entity.CredencialFull;
import com.fenbevo.clientes.econsulta.entity.EConsultaMotivo;
import com.fenbevo.clientes.econsulta.entity.EconsultaEspecialidad;
import com.fenbevo.clientes.econsulta.entity.EconsultaRequest;
import com.fenbevo.clientes.econsulta.entity.InvitacionEConsulta;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EconsultaService {

    @GET("V1/econsulta/doc24/especialidades")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<EconsultaEspecialidad> fetchEspecialidades(@Query("tipoConsulta") String tipoConsulta);

    /**
     * The three values fill the URL segments in the order prepaga, contra, inte, and Retrofit
     * escapes each value before it is inserted.
     */
    @GET("v1.1/credencial-vigente/{prepaga}/{contra}/{inte}")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<CredencialFull> fetchCredencialVigente(@Path("prepaga") String prepaga, @Path("contra") String contra, @Path("inte") String inte);

    @GET("V1/econsulta/doc24/motivos")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<EConsultaMotivo> fetchMotivos(@Query("idEspecialidad") String idEspecialidad);

    /**
     * EconsultaRequest becomes the request body through the converter registered on the Retrofit
     * instance that creates this interface.
     */
    @POST("V2/econsulta/doc24/invitacion")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Observable<InvitacionEConsulta> postInvitacion(@Body EconsultaRequest body);
}
