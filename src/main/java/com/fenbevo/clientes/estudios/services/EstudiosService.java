/*
 * Declares the study endpoints as a Retrofit interface. Each method's relative path is resolved
 * against the Retrofit base URL. POST methods send their request object as the JSON body. GET
 * methods fill the path placeholders and query parameters from their arguments. Every method
 * returns an RxJava Observable that runs the request when subscribed.
 */
package com.fenbevo.clientes.estudios.services;

import com.fenbevo.clientes.estudios.entities.AutorizacionEstudioRequest;
import com.fenbevo.clientes.estudios.entities.InformesMedicosRequest;
import com.fenbevo.clientes.estudios.entities.RequestUrlForImage;
import com.fenbevo.clientes.estudios.entities.RequestUrlForLaboratory;
import com.fenbevo.clientes.estudios.entities.ResponseEstudiosImagenes;
import com.fenbevo.clientes.estudios.entities.UrlImagenResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EstudiosService {

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v7/pacientes/informesMedicos")
    Observable<ResponseEstudiosImagenes> getInformesMedicos(@Body InformesMedicosRequest informesMedicosRequest);

    @GET("v0/pacientes/{contra}/integrantes;nacimiento={nacim};documento={documento}/{inte}/estudios/clinica/informes/{idinforme}/imagen/{idimagen}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ResponseBody> getInformeImage(
            @Path("contra") String contra,
            @Path("nacim") String nacim,
            @Path("documento") String documento,
            @Path("inte") String inte,
            @Path("idinforme") String idInforme,
            @Path("idimagen") String idImagen,
            @Query("fecha") String fecha,
            @Query("hora") String hora,
            @Query("acceso") String acceso);

    @GET("V4/pacientes/{Contra}/{tipoDocumento}/{documento}/integrantes/estudios/laboratorio/ordenes/origen/{nroEstudio}/{origen}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<ResponseBody> getLabOrders(
            @Path("Contra") String contra,
            @Path("tipoDocumento") String tipoInte,
            @Path("documento") String nroInte,
            @Path("nroEstudio") String nroEstudio,
            @Path("origen") String origen);

    /**
     * The Void body is discarded, so only the status and headers inside the Result reach the
     * caller.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1.0/pacientes/estudios/laboratorio/ordenes/autorizar")
    Observable<Result<Void>> authorizeLabOrder(@Body AutorizacionEstudioRequest autorizacionEstudioRequest);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/pacientes/imagenes/generar-url/token")
    Observable<UrlImagenResponse> postImageUrl(@Body RequestUrlForImage requestUrlForImage);

    /**
     * Returns the same UrlImagenResponse type as postImageUrl, but it takes a laboratory request
     * and uses a different path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v2/mobile/estudios/imagenes/laboratorio")
    Observable<UrlImagenResponse> postLabImageUrl(@Body RequestUrlForLaboratory requestUrlForLaboratory);
}
