/*
 * Retrofit declarations for the trámites API: fetching the autorizaciones PDF, listing available
 * trámites, uploading RUDI files, submitting several kinds of trámite and asking isAfiliadoVuc for
 * a member. Each method returns an unexecuted Call, so the caller chooses execute or enqueue and
 * handles the HTTP response itself. Request bodies go through the Retrofit converter. Responses
 * come back as typed objects, as a raw JsonObject, or for RUDI as a plain Object.
 */
package com.fenbevo.clientes.tramites.services;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.tramites.entities.AltaArchivosRudiRequest;
import com.fenbevo.clientes.tramites.entities.AltaRudiResponse;
import com.fenbevo.clientes.tramites.entities.AltaTramiteAutorizacionesPmiLechesRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramiteAutorizacionesRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramiteRudiRequest;
import com.fenbevo.clientes.tramites.entities.AltaTramitesAutorizacionesCTMDRequest;
import com.fenbevo.clientes.tramites.entities.AltraTramiteAutorizacionesCirugiaRequest;
import com.fenbevo.clientes.tramites.entities.RequestShowPDF;
import com.fenbevo.clientes.tramites.entities.TramitesDisponiblesResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TramitesService {

    /**
     * Solicita el PDF de autorizaciones del afiliado.
     * @param prepaga id_prepaga del paciente
     * @param contrato contrato del paciente
     * @param intes inte del paciente
     */
    @POST("v1/personas;param1={prepaga};param2={contra};param3={inte}/afiliado/autorizaciones")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<ResponseBody> showPdf(@Body RequestShowPDF requestData,
                               @Path("prepaga") String prepaga,
                               @Path("contra") String contrato,
                               @Path("inte") String intes,
                               @Query("tipo") String tipo);

    @GET("v1/tramites")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<TramitesDisponiblesResponse> getTramitesDisponibles();

    /**
     * Carga de archivos para el alta de trámite RUDI
     */
    @POST("v0/archivos")
    @Headers ("Content-Type: application/json")
    Call<AltaRudiResponse> altaArchivosRudi(@Body AltaArchivosRudiRequest requestData);

    /**
     * The response stays a raw JsonObject, so callers pick out the fields themselves.
     */
    @POST("v3/tramites/autorizaciones")
    @Headers ({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<JsonObject> altaTramiteAutorizaciones(@Body AltaTramiteAutorizacionesRequest requestData);


    /**
     * encoded = true inserts the caller's path verbatim, slashes included, so the full relative
     * endpoint is chosen at call time rather than fixed here.
     */
    @POST("{path}")
    @Headers ({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<JsonObject> altaTramiteCtmd(@Path(value = "path", encoded = true) String path, @Body AltaTramitesAutorizacionesCTMDRequest requestData);

    /**
     * Uses the same caller-chosen path as altaTramiteCtmd; the result is typed Object, so the
     * converter yields generic structures rather than a model class.
     */
    @POST("{path}")
    @Headers ({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<Object> altaTramiteRudi(@Path(value = "path", encoded = true) String path, @Body AltaTramiteRudiRequest requestData);

    @POST("v1/tramites/autorizaciones/mdc")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<JsonObject> altaTramiteCirugia(@Body AltraTramiteAutorizacionesCirugiaRequest requestData);

    @POST("v1.0/app-mobile-clientes/tramites/solicitud-web")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<JsonObject> altaTramitePmiLeches(@Body AltaTramiteAutorizacionesPmiLechesRequest requestData);

    /**
     * The member is identified by three path segments, fecha is a query parameter, and the
     * response body is parsed straight into a Boolean.
     */
    @GET("v2/afiliados/isafiliadovuc/{prepa}/{contra}/{inte}")
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    Call<Boolean> isAfiliadoVuc(@Path("prepa") String prepa,
                                @Path("contra") String contra,
                                @Path("inte") String inte,
                                @Query("fecha") String fecha);

}
