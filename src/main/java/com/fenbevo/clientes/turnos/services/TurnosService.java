/*
 * Declares the appointment REST endpoints as a Retrofit interface. Retrofit generates the
 * implementation and joins each relative path to a base URL configured elsewhere. Every call
 * returns an RxJava Observable that sends the request when subscribed and emits the decoded body.
 * The calls cover catalogue lookups, availability search, booking, listing, detail and
 * cancellation of appointments, plus member data and counters. Each method sends JSON Accept and
 * Content-Type headers. Path arguments are URL-encoded into the braces and query arguments are
 * appended. A null boxed argument, such as Long codigoPractica, drops that parameter, while a
 * primitive is always sent.
 */
package com.fenbevo.clientes.turnos.services;

import com.google.gson.JsonObject;
import com.fenbevo.clientes.turnoDrApp.entities.RequestTomarTurno;
import com.fenbevo.clientes.turnoDrApp.entities.ResponseTurnosDisponibles;
import com.fenbevo.clientes.turnos.entities.AltaTurnoRequest;
import com.fenbevo.clientes.turnos.entities.AnularTurnoRequest;
import com.fenbevo.clientes.turnos.entities.CentroDisponibleTurno;
import com.fenbevo.clientes.turnos.entities.DetalleTurno;
import com.fenbevo.clientes.turnos.entities.EspecialidadTurnos;
import com.fenbevo.clientes.turnos.entities.MisTurnosRequest;
import com.fenbevo.clientes.turnos.entities.PracticaTurnos;
import com.fenbevo.clientes.turnos.entities.PreparacionResponse;
import com.fenbevo.clientes.turnos.entities.PrestadorListado;
import com.fenbevo.clientes.turnos.entities.RequestTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.RequestTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.ResponseAltaTurno;
import com.fenbevo.clientes.turnos.entities.ResponseAnulacionTurno;
import com.fenbevo.clientes.turnos.entities.ResponseDatosAfiliado;
import com.fenbevo.clientes.turnos.entities.ResponseEbooking;
import com.fenbevo.clientes.turnos.entities.ResponseTotalTurnos;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoGrabar;
import com.fenbevo.clientes.turnos.entities.ResponseTurnoLabGuardar;
import com.fenbevo.clientes.turnos.entities.Turno;
import com.fenbevo.clientes.turnos.entities.TurnoDisponibles;
import com.fenbevo.clientes.turnos.entities.TurnosDisponiblesConSexoPrestadorCriteria;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TurnosService {

    /**
     * edad and sexo are sent as plain strings exactly as passed, and a null for either leaves that
     * query parameter out of the URL.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/turnos/{id_aplicativo}/especialidades")
    Observable<List<EspecialidadTurnos>> getEspecialidades(
            @Path("id_aplicativo") String aplicativo, @Query("edad") String edad,
            @Query("sexo") String sexo);

    /**
     * idEspecialidad is a primitive long and so always appears in the query. A null codigoPractica
     * or codigoCentro omits practica or centro. The sexo argument goes out under the name
     * sexoPrestador.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/turnos/{id_aplicativo}/prestadores")
    Observable<List<PrestadorListado>> getPrestadores(
            @Path("id_aplicativo") String aplicativo, @Query("edad") String edad,
            @Query("sexoPrestador") String sexo, @Query("especialidad") long idEspecialidad,
            @Query("practica") Long codigoPractica, @Query("centro") String codigoCentro);

    /**
     * The member's criteria travel in the POST body rather than the URL, and the reply is decoded
     * as a list of Turno.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/turnos/mobileClientes/tomados")
    Observable<List<Turno>> getMisTurnos(@Body MisTurnosRequest body);

    /**
     * Uses the generic HTTP annotation because Retrofit rejects a body on its plain DELETE
     * annotation. hasBody = true lets AnularTurnoRequest be serialized as JSON next to the three
     * path segments.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", path = "v1/turnos/{id_aplicativo}/{id_turno}/{contra}", hasBody = true)
    Observable<ResponseAnulacionTurno> anularTurno(
            @Path("id_aplicativo") String aplicativo, @Path("id_turno") String idTurno,
            @Path("contra") String contra, @Body AnularTurnoRequest anularTurnoRequest);

    /**
     * Unlike the other catalogue calls, this one sits under v1.0 and takes prepaga, contra and
     * inte as query parameters. Here idEspecialidad is an int, whereas getPrestadores takes a
     * long.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v1.0/turnos/{id_aplicativo}/centros")
    Observable<List<CentroDisponibleTurno>> getCentros(
            @Path("id_aplicativo") String aplicativo, @Query("edad") String edad,
            @Query("especialidad") int idEspecialidad, @Query("practica") Long codigoPractica,
            @Query("prepaga") String prepaga, @Query("contra") String contra, @Query("inte")String inte);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/turnos/{id_aplicativo}/practicas")
    Observable<List<PracticaTurnos>> getPracticas(
            @Path("id_aplicativo") String aplicativo, @Query("edad") String edad,
            @Query("sexo") String sexo, @Query("especialidad") int idEspecialidad,
            @Query("contra") String contra, @Query("inte") String inte);

    /**
     * Returns a single PreparacionResponse object rather than a list, filtered by the prestacion
     * and filtro query values.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/turnos/{id_aplicativo}/preparaciones")
    Observable<PreparacionResponse> getPreparaciones(
            @Path("id_aplicativo") String aplicativo, @Query("prestacion") String idPrestacion,
            @Query("filtro") String filtro);

    /**
     * The path prefix is an uppercase V1, which Retrofit sends exactly as written.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("V1/archivos/rudi/guardar")
    Observable<ResponseTurnoLabGuardar> guardarTurnoLab(@Body RequestTurnoLabGuardar body);

    /**
     * The search criteria, including provider sex, are posted as the JSON body, and only
     * id_aplicativo goes into the URL.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v0/turnos/{id_aplicativo}/primerosDisponibles")
    Observable<List<TurnoDisponibles>> fetchPrimerosDisponibles(
            @Path("id_aplicativo") String aplicativo,
            @Body TurnosDisponiblesConSexoPrestadorCriteria rollo
    );

    /**
     * The fixed cliente=mobile query written into the path is sent on every call, after the three
     * encoded member segments.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v1.0/turnos/afiliados/{prepaga}/{contra}/integrantes/{inte}?cliente=mobile")
    Observable<ResponseDatosAfiliado> getDatosAfiliado(
            @Path("prepaga") String prepaga, @Path("contra") String contra,
            @Path("inte") String inte
    );

    /**
     * Posts the order as JSON under the same uppercase V1 prefix as guardarTurnoLab.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("V1/turnos/orden/grabar")
    Observable<ResponseTurnoGrabar> grabarOrdenTurno(@Body RequestTurnoGrabar body);

    /**
     * hasBody = false makes this a bodiless DELETE driven entirely by query parameters. Because
     * the type is Void, the subscriber only learns completion or error.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @HTTP(method = "DELETE", path = "v1/smmp-turnos/dr-app/cancelarTurno", hasBody = false)
    Observable<Void> cancelarTurno(
            @Query("usuario") String usuario, @Query("turnoId") String turnoId,
            @Query("database") String database, @Query("tokenCancelacion") String tokenCancelacion,
            @Query("contra") String contra);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v0/ebooking")
    Observable<ResponseEbooking> getEbooking(
            @Query("prepaga") String prepaga, @Query("contra") String contra,
            @Query("inte") String inte);

    /**
     * tipo fills the system segment of the path, and as in getDatosAfiliado the cliente=mobile
     * query is fixed in the path.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v1.0/turnos/sistemas/{tipo}/afiliados/{prepaga}/{contra}/integrantes/{inte}/totalTurnos?cliente=mobile")
    Observable<ResponseTotalTurnos> getTotalTurnos (
            @Path("tipo") String tipo, @Path("prepaga") String prepaga,
            @Path("contra") String contra, @Path("inte") String inte
    );

    /**
     * Same URL as getTotalTurnos, with especialidad appended after the fixed query. For example,
     * inte 3 and especialidad 12 end in
     * .../integrantes/3/totalTurnos?cliente=mobile&especialidad=12. The long is primitive, so the
     * parameter is always present.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v1.0/turnos/sistemas/{tipo}/afiliados/{prepaga}/{contra}/integrantes/{inte}/totalTurnos?cliente=mobile")
    Observable<ResponseTotalTurnos> getTotalTurnosByEspecialidad (
            @Path("tipo") String tipo, @Path("prepaga") String prepaga,
            @Path("contra") String contra, @Path("inte") String inte,
            @Query("especialidad") long idEspecialidad
    );

    /**
     * Returns a raw Gson JsonObject instead of a typed entity, so callers read its fields
     * themselves. usuario travels in the query and RequestTomarTurno in the body.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v1.0/smmp-turnos/dr-app/tomarTurno")
    Observable<JsonObject> tomarTurno(
            @Query("usuario") String usuario,
            @Body RequestTomarTurno body
    );

    /**
     * DrApp's free slots of a provider at one place of care, from the day of fecha on; the
     * provider and place are the Fenbevo ids that tomarTurno sends back in FenbeVo.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v1.0/smmp-turnos/dr-app/turnosDisponibles")
    Observable<List<ResponseTurnosDisponibles>> getTurnosDisponiblesDrApp(
            @Query("usuario") String usuario, @Query("prestador") String prestador,
            @Query("lugarAtencion") String lugarAtencion, @Query("fecha") String fecha
    );

    /**
     * Creates an appointment under the v3 prefix, posting AltaTurnoRequest and decoding the reply
     * as ResponseAltaTurno.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("v3/turnos/{id_aplicativo}/alta")
    Observable<ResponseAltaTurno> createAltaTurno(@Path("id_aplicativo") String aplicativo, @Body AltaTurnoRequest requestBody);

    /**
     * Reads one appointment by the same three path segments that anularTurno deletes, but under
     * the v2 prefix.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @GET("v2/turnos/{id_aplicativo}/{id_turno}/{contra}")
    Observable<DetalleTurno> getDetalleTurno(
            @Path("id_aplicativo") String idAplicativo,
            @Path("id_turno") String idTurno,
            @Path("contra") String contra);

}
